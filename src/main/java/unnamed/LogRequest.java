/*
 * Batched log request, encoded by LogRequestEncoder.
 */
package unnamed;

public abstract class LogRequest extends LogBatch {
}
