/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.base.views.gif;

import android.graphics.Bitmap;

public class e {
    public interface c {
        Bitmap onFrameAvailable(Bitmap bitmap);
    }
}
