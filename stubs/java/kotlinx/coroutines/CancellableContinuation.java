/* Stand-in for outside code: kotlinx.coroutines CancellableContinuation. */
package kotlinx.coroutines;

public interface CancellableContinuation {
}
