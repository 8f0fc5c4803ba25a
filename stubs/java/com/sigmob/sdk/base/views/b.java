/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.base.views;

import android.graphics.Bitmap;

public class b {
    public String j;
    public Object[] l;

    public static void j(b view, String url) { view.j = url; }
    public static void l(b view, Bitmap bitmap, String url) { view.l = new Object[]{bitmap, url}; }
}
