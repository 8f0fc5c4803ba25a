/* Stand-in for outside code: AndroidX strict-mode Violation. */
package androidx.fragment.app.strictmode;

public class Violation extends RuntimeException {
}
