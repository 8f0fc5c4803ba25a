/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.mraid2;

import java.util.List;

public class d {
    public String p;
    public List r;

    public static void p(d bridge, String message) { bridge.p = message; }
    public static void r(d bridge, List list) { bridge.r = list; }
}
