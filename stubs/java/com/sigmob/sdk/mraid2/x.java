/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.mraid2;

public class x {
    public String n;

    public static void n(x view, String message) { view.n = message; }
}
