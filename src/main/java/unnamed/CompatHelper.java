/*
 * Stateless one-call wrappers over platform setters and getters for animated drawables, audio,
 * accessibility headings, display cutouts and text line height.
 */
package unnamed;

import android.graphics.drawable.AnimatedImageDrawable;
import android.media.AudioManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public abstract class CompatHelper {
    public static void setRepeatInfinite(AnimatedImageDrawable drawable) {
        // -1 is AnimatedImageDrawable.REPEAT_INFINITE, so the animation loops forever.
        drawable.setRepeatCount(-1);
    }

    public static int getMinVolume(AudioManager audiomanager) {
        // Stream type 3 is AudioManager.STREAM_MUSIC.
        return audiomanager.getStreamMinVolume(3);
    }

    public static void setHeading(View view) {
        view.setAccessibilityHeading(true);
    }

    public static void resetCutoutMode(WindowManager.LayoutParams attributes) {
        // 0 is the default cutout mode.
        attributes.layoutInDisplayCutoutMode = 0;
    }

    public static void setCutoutMode(WindowManager.LayoutParams attributes, int cutoutMode) {
        attributes.layoutInDisplayCutoutMode = cutoutMode;
    }

    public static void setFixedLineHeight(TextView tv) {
        // Always sets 10 pixels; the caller cannot choose the height.
        tv.setLineHeight(10);
    }
}
