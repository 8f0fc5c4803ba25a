/* Stand-in for the TapTap update downloader's chain (outside code). */
package com.taptap.sdk.update.download.core.download;

public class DownloadChain {
    public boolean connectionReleased;

    public void releaseConnection() {
        connectionReleased = true;
    }
}
