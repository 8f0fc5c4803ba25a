/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.nova.logs;

import java.util.List;

public class a {
    public static List c;

    public static void c(List logs) { c = logs; }
}
