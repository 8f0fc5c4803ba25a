/* Stand-in for outside code: AndroidX MultiWindowModeChangedInfo. */
package androidx.core.app;

public class MultiWindowModeChangedInfo {
}
