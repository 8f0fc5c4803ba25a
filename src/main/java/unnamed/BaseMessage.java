/*
 * What a WrappedEncoder or WrappedDelegate wraps.
 */
package unnamed;

public interface BaseMessage {
}
