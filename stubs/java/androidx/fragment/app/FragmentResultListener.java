/* Stand-in for outside code: AndroidX FragmentResultListener. */
package androidx.fragment.app;

import android.os.Bundle;

public interface FragmentResultListener {
    void onFragmentResult(String requestKey, Bundle bundle);
}
