/*
 * An element of a coroutine context.
 */
package unnamed;

public interface Element {
}
