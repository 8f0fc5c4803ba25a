/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.mraid;

public class c {
    public boolean q;

    public static void q(c view, boolean visible) { view.q = visible; }
}
