/*
 * A transport context to upload: a TransportEvent (backend name, extras, priority).
 */
package unnamed;

public interface UploadContext {
}
