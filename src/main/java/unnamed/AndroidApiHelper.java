/*
 * Static wrappers that each forward to one platform call. They build accessibility collection
 * descriptors for one-row or one-column lists, read the SDK extension version, and set biometric
 * authenticators and window insets. No state is kept; every method works only on its arguments.
 */
package unnamed;

import android.graphics.Insets;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.View;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AndroidApiHelper {

    /**
     * One row by columnCount columns, not hierarchical: 4 gives a flat 1x4 strip.
     */
    public static AccessibilityNodeInfo.CollectionInfo createColumnCollectionInfo(int columnCount) {
        return new AccessibilityNodeInfo.CollectionInfo(1, columnCount, false);
    }

    /**
     * Row 0 and column position, each spanning 1, so position 2 lands in the third column.
     */
    public static AccessibilityNodeInfo.CollectionItemInfo createColumnItemInfo(int position, boolean isHeading) {
        return new AccessibilityNodeInfo.CollectionItemInfo(0, 1, position, 1, isHeading);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    /**
     * Mirror of the column case: rowCount rows in one column, and createRowItemInfo places each
     * item at column 0.
     */
    public static AccessibilityNodeInfo.CollectionInfo createRowCollectionInfo(int rowCount) {
        return new AccessibilityNodeInfo.CollectionInfo(rowCount, 1, false);
    }

    public static AccessibilityNodeInfo.CollectionItemInfo createRowItemInfo(int position, boolean isHeading) {
        return new AccessibilityNodeInfo.CollectionItemInfo(position, 1, 0, 1, isHeading);
    }

    public static void setAllowedAuthenticators(BiometricPrompt.Builder builder, int allowedAuthenticators) {
        builder.setAllowedAuthenticators(allowedAuthenticators);
    }

    public static void clearInsetsAnimationCallback(View view) {
        view.setWindowInsetsAnimationCallback(null);
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }
}
