/* Stand-in for outside code: AndroidX core-ktx; runs the action. */
package androidx.core.view;

import kotlin.jvm.functions.Function0;

public final class ViewKt {
    public static void a(Function0 action) { action.invoke(); }
}
