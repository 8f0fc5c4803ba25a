/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.mraid;

import android.content.Context;

public class h {
    public Context D;

    public static void D(h controller, Context context) { controller.D = context; }
}
