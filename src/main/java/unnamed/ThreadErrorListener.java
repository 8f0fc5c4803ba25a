/*
 * Listener a BackgroundHandler holds for errors on its thread; nothing calls it in these fragments.
 */
package unnamed;

public interface ThreadErrorListener {
}
