/* Stand-in for outside code: kotlinx.coroutines SelectInstance. */
package kotlinx.coroutines.selects;

public interface SelectInstance {
}
