/*
 * The key of an element of a coroutine context.
 */
package unnamed;

public interface Key {
}
