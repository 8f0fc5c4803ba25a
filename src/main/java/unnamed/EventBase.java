/*
 * Base of TransportEvent, the transport context events are stored and uploaded under.
 */
package unnamed;

public abstract class EventBase implements UploadContext {
}
