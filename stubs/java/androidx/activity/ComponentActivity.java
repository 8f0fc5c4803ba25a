/* Stand-in for outside code: AndroidX ComponentActivity; each helper records on the activity. */
package androidx.activity;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class ComponentActivity extends Activity {
    public Object d, c, l, g, i;
    public OnBackPressedDispatcher b;

    public static Object d(ComponentActivity a) { return a.d != null ? a.d : (a.d = new Object()); }
    public static Object c(ComponentActivity a) { return a.c != null ? a.c : (a.c = new Object()); }
    public static Object l(ComponentActivity a) { return a.l != null ? a.l : (a.l = new Object()); }
    public static Object g(ComponentActivity a) { return a.g != null ? a.g : (a.g = new Object()); }
    public static Object i(ComponentActivity a) { return a.i != null ? a.i : (a.i = new Object()); }

    public static void b(ComponentActivity a, OnBackPressedDispatcher dispatcher) {
        a.b = dispatcher;
    }

    public static void f(OnBackPressedDispatcher dispatcher, ComponentActivity a, LifecycleOwner owner, Lifecycle.Event event) {
        dispatcher.f = new Object[]{a, owner, event};
    }
}
