/* Stand-in for outside code: AndroidX fragment-ktx; hands the result to the listener. */
package androidx.fragment.app;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class FragmentKt {
    public static void a(Function2 listener, String requestKey, Bundle bundle) {
        listener.invoke(requestKey, bundle);
    }
}
