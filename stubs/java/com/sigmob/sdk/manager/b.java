/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.manager;

import java.util.Map;

public class b {
    public static Object[] C;

    public static void C(Map map, Object extra) { C = new Object[]{map, extra}; }
}
