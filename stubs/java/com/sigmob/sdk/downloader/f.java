/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.downloader;

public class f {
    public int E;

    public void E() { E++; }
}
