/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.base.common;

import android.content.Context;

import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.downloader.f;

public class o {
    public static Object[] h;

    public static void h(Context context, f downloader, BaseAdUnit unit) { h = new Object[]{context, downloader, unit}; }
}
