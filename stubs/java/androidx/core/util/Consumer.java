/* Stand-in for outside code: AndroidX Consumer. */
package androidx.core.util;

public interface Consumer {
    void accept(Object value);
}
