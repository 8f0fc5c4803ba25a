/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.nova.help;

public class a {
    public int i;

    public static void i(a helper) { helper.i++; }

    public interface a_2 {
        void onTimeout();
    }
}
