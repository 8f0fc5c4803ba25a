/* Stand-in for outside code: AndroidX ExtensionWindowBackendApi0; reports an empty layout. */
package androidx.window.layout.adapter.extensions;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

public class ExtensionWindowBackendApi0 {
    public static void a(Consumer consumer) { consumer.accept(new WindowLayoutInfo()); }
}
