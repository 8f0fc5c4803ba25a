/* Stand-in for outside code: Sigmob SDK; adds the view to the group. */
package com.sigmob.sdk.base.utils;

import android.view.View;
import android.view.ViewGroup;

public class x {
    public static void f(ViewGroup group, View view) { group.addView(view); }
}
