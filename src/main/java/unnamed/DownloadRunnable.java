/*
 * Runnable wrapping a single call to E on the stored downloader, made each time run executes.
 */
package unnamed;

public final class DownloadRunnable implements Runnable {
    public final byte tag;
    public final com.sigmob.sdk.downloader.f downloader;

    public DownloadRunnable(com.sigmob.sdk.downloader.f downloader, byte tag) {
        this.tag = tag;
        this.downloader = downloader;
    }

    @Override
    public final void run() {
        downloader.E();
    }
}
