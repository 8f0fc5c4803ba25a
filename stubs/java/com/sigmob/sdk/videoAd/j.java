/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.videoAd;

import android.graphics.Bitmap;
import android.view.View;

public class j {
    public Bitmap h0;
    public View j0, k0;

    public static void h0(j ad, Bitmap bitmap) { ad.h0 = bitmap; }
    public static void j0(j ad, View view) { ad.j0 = view; }
    public static void k0(j ad, View view) { ad.k0 = view; }
}
