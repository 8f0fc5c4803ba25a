/* Stand-in for outside code: AndroidX ProcessLifecycleOwner. */
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public int a;

    public static void a(ProcessLifecycleOwner owner) { owner.a++; }
}
