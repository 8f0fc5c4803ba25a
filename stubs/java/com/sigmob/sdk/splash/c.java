/* Stand-in for outside code: Sigmob SDK; a frame passes through unchanged. */
package com.sigmob.sdk.splash;

import android.graphics.Bitmap;

public class c {
    public Bitmap g, h;

    public static Bitmap g(c splash, Bitmap frame) { return splash.g = frame; }
    public static void h(c splash, Bitmap bitmap) { splash.h = bitmap; }
}
