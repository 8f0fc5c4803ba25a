/* Stand-in for outside code: czhj SDK ImageManager. */
package com.czhj.sdk.common.utils;

public class ImageManager {
    public interface BitmapLoadedListener {
        void onBitmapLoadFailed();
    }
}
