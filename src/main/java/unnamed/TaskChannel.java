/*
 * Work scheduler of the log transport: books the upload of a context's events.
 */
package unnamed;

public interface TaskChannel {
    void upload(UploadContext context, int attempt, boolean force);
}
