/* Stand-in for outside code: Sigmob SDK AdActivity. */
package com.sigmob.sdk.base.common;

public class AdActivity {
    public int e;

    public static void e(AdActivity activity) { activity.e++; }
}
