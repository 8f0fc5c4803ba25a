/*
 * What a WrappedTask wraps.
 */
package unnamed;

public interface TaskSource {
}
