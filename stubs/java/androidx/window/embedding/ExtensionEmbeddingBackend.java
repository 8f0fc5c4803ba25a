/* Stand-in for outside code: AndroidX ExtensionEmbeddingBackend. */
package androidx.window.embedding;

import java.util.ArrayList;

public class ExtensionEmbeddingBackend {
    public static class SplitListenerWrapper {
        public ArrayList a;

        public static void a(SplitListenerWrapper wrapper, ArrayList splitInfo) { wrapper.a = splitInfo; }
    }
}
