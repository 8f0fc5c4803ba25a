/* Stand-in for outside code: AndroidX WindowAreaPresentationSessionCallback. */
package androidx.window.area;

public interface WindowAreaPresentationSessionCallback {
}
