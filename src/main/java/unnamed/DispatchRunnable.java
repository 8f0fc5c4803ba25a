/*
 * Runnable that routes one deferred call by a tag byte. Tags 0 to 6 each call a different SDK
 * static method, passing the stored target and argument cast to the types that method takes. Any
 * other tag calls a view-group helper with a View argument. Target and argument are untyped, so a
 * tag paired with objects of the wrong types fails with ClassCastException only when run executes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.sdk.base.models.BaseAdUnit;

public final class DispatchRunnable implements Runnable {
    public final byte tag;
    public final Object target;
    public final Object argument;

    /**
     * No type check happens here; the tag alone decides how target and argument are cast later.
     */
    public DispatchRunnable(Object target, Object argument, byte tag) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                com.sigmob.sdk.mraid2.d.p((com.sigmob.sdk.mraid2.d) this.target, (String) this.argument);
                break;
            case 1:
                com.sigmob.sdk.splash.f.E((com.sigmob.sdk.splash.f) this.target, (String) this.argument);
                break;
            case 2:
                com.sigmob.sdk.mraid.h.D((com.sigmob.sdk.mraid.h) this.target, (Context) this.argument);
                break;
            case 3:
                com.sigmob.sdk.videoAd.j.h0((com.sigmob.sdk.videoAd.j) this.target, (Bitmap) this.argument);
                break;
            case 4:
                com.sigmob.sdk.videoplayer.j.A((com.sigmob.sdk.videoplayer.j) this.target, (MediaPlayer) this.argument);
                break;
            case 5:
                com.sigmob.sdk.base.common.q.o((Context) this.target, (BaseAdUnit) this.argument);
                break;
            case 6:
                com.sigmob.sdk.mraid2.x.n((com.sigmob.sdk.mraid2.x) this.target, (String) this.argument);
                break;
            // Every byte value outside 0 to 6, including negatives, lands here.
            default:
                com.sigmob.sdk.base.utils.x.f((ViewGroup) this.target, (View) this.argument);
                break;
        }
    }
}
