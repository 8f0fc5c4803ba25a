/* Stand-in for outside code: AndroidX ResourcesCompat. */
package androidx.core.content.res;

import android.graphics.Typeface;

public final class ResourcesCompat {
    /**
     * Unlike AndroidX's abstract FontCallback, this one has no onFontRetrieved to override.
     */
    public static class FontCallback {
        public Typeface a;

        public static void a(FontCallback callback, Typeface typeface) { callback.a = typeface; }
    }
}
