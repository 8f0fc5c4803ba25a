/* Stand-in for outside code: AndroidX FragmentStrictMode. */
package androidx.fragment.app.strictmode;

public final class FragmentStrictMode {
    public static Object[] a;

    public static void a(String fragmentName, Violation violation) { a = new Object[]{fragmentName, violation}; }
    public static void b(Policy policy, Violation violation) { policy.b = violation; }

    public static class Policy {
        public Violation b;
    }
}
