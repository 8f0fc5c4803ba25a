/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.base.common;

import android.content.pm.PackageInfo;

import com.czhj.volley.VolleyError;

public class ad {
    public static Object[] h, e;

    public static void g(a listener, Object extra) { listener.onAddExtra(extra); }
    public static void h(VolleyError error, Object extra) { h = new Object[]{error, extra}; }
    public static void e(PackageInfo info, Object extra) { e = new Object[]{info, extra}; }

    public interface a {
        void onAddExtra(Object extra);
    }
}
