/*
 * Body of an upload request: a batch of log requests.
 */
package unnamed;

public abstract class LogBatch {
}
