/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.splash;

public class f {
    public String E;

    public static void E(f splash, String message) { splash.E = message; }
}
