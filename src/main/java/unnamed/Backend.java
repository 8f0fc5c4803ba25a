/*
 * A transport backend registered by name.
 */
package unnamed;

public interface Backend {
}
