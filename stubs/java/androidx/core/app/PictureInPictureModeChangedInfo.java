/* Stand-in for outside code: AndroidX PictureInPictureModeChangedInfo. */
package androidx.core.app;

public class PictureInPictureModeChangedInfo {
}
