/* Stand-in for outside code: AndroidX window RearDisplaySessionImpl. */
package androidx.window.area;

public class RearDisplaySessionImpl {
}
