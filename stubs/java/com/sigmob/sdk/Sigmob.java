/* Stand-in for outside code: Sigmob SDK Sigmob. */
package com.sigmob.sdk;

public class Sigmob {
    public boolean m;

    public static void m(Sigmob sigmob, boolean updated) { sigmob.m = updated; }
}
