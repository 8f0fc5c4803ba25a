/* Stand-in for outside code: AndroidX SharedElementCallback. */
package androidx.core.app;

public class SharedElementCallback {
    public interface OnSharedElementsReadyListener {
        void onSharedElementsReady();
    }
}
