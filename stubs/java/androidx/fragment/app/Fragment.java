/* Stand-in for outside code: AndroidX Fragment. */
package androidx.fragment.app;

public class Fragment {
    public int a;

    public static void a(Fragment fragment) { fragment.a++; }
}
