/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.base.common;

import android.content.Context;

import com.sigmob.sdk.base.models.BaseAdUnit;

import java.io.File;

public class q {
    public static Object[] o, l;

    public static void o(Context context, BaseAdUnit unit) { o = new Object[]{context, unit}; }
    public static void l(Context context, File file, BaseAdUnit unit) { l = new Object[]{context, file, unit}; }
}
