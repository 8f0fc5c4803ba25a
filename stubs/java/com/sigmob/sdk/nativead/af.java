/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.nativead;

import android.animation.ValueAnimator;

public class af {
    public ValueAnimator d, c;

    public static void d(af view, ValueAnimator animation) { view.d = animation; }
    public static void c(af view, ValueAnimator animation) { view.c = animation; }
}
