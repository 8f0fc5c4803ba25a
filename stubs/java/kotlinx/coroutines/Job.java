/* Stand-in for outside code: kotlinx.coroutines Job. */
package kotlinx.coroutines;

public interface Job {
}
