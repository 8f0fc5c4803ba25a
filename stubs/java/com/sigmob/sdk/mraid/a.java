/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.mraid;

public class a {
    public Object[] d;

    public static void d(a bridge, String command, c view) { bridge.d = new Object[]{command, view}; }
}
