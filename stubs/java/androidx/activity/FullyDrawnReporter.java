/* Stand-in for outside code: AndroidX FullyDrawnReporter. */
package androidx.activity;

public class FullyDrawnReporter {
    public int a;

    public static void a(FullyDrawnReporter reporter) { reporter.a++; }
}
