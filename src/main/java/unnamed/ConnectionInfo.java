/*
 * Network connection of a log event, encoded by NetworkInfoEncoder.
 */
package unnamed;

public abstract class ConnectionInfo {
}
