/* Stand-in for outside code: AndroidX WindowLayoutInfo. */
package androidx.window.layout;

public class WindowLayoutInfo {
}
