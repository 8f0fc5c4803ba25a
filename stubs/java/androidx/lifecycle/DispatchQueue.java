/* Stand-in for outside code: AndroidX DispatchQueue; runs the block. */
package androidx.lifecycle;

public class DispatchQueue {
    public static void a(DispatchQueue queue, Runnable runnable) { runnable.run(); }
}
