/* Stand-in for outside code: AndroidX MenuProvider. */
package androidx.core.view;

public interface MenuProvider {
}
