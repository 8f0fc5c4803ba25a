/* Stand-in for outside code: AndroidX WindowAreaSessionCallback. */
package androidx.window.area;

public interface WindowAreaSessionCallback {
}
