/* Stand-in for outside code: AndroidX SidecarWindowBackend. */
package androidx.window.layout.adapter.sidecar;

import androidx.window.layout.WindowLayoutInfo;

public class SidecarWindowBackend {
    public static class WindowLayoutChangeCallbackWrapper {
        public WindowLayoutInfo a;

        public static void a(WindowLayoutChangeCallbackWrapper wrapper, WindowLayoutInfo info) { wrapper.a = info; }
    }
}
