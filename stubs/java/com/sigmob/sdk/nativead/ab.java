/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.nativead;

import android.view.ViewGroup;

public class ab {
    public ViewGroup V;

    public static void V(ab ad, ViewGroup container) { ad.V = container; }
}
