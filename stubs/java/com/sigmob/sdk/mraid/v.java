/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.mraid;

public class v {
    public interface a {
        void onVisibilityChanged(boolean visible);
    }
}
