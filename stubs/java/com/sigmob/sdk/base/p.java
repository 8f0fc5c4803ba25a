/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.base;

import android.content.Context;

public class p {
    public Context k;

    public interface a {
        void onUpdate(boolean updated);
    }
}
