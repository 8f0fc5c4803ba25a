/*
 * The context a channel select runs in, handed as the third argument to the select's cancellation
 * callback (ChannelSelectHandler).
 */
package unnamed;

public interface SelectState {
}
