/* Shared helpers. */
package unnamed;

/**
 * Forwards to AbstractHelper: two nulls compare equal, and the flag is the one the Application
 * sets.
 */
public class CommonUtil {
    public static boolean areEqual(Object first, Object second) {
        return AbstractHelper.areEqual(first, second);
    }

    public static boolean isSdkInitialized() {
        return AbstractHelper.isInitialized();
    }
}
