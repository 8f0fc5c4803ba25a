/* Stand-in for outside code: Sigmob SDK QuickRewardVideoActivity. */
package com.sigmob.sdk.nova.ui.reward;

public class QuickRewardVideoActivity {
    public int s, v;

    public static void s(QuickRewardVideoActivity activity) { activity.s++; }
    public static void v(QuickRewardVideoActivity activity) { activity.v++; }
}
