/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.nativead;

public class q {
    public interface e {
        void onItemClick(int position, String item);
    }
}
