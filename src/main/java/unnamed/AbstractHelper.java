/*
 * Base of the futures' field-swap helper (AtomicHelper is its field-updater form), and home of
 * small static runtime checks.
 */
package unnamed;

import info.muge.lingverse.LingVerseApplication;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractHelper {
    public abstract void putThread(Waiter waiter, Thread newValue);

    public abstract void putNext(Waiter waiter, Waiter newValue);

    public abstract boolean casWaiters(FutureState future, Waiter expect, Waiter update);

    public abstract boolean casListeners(FutureState future, ListenerNode expect, ListenerNode update);

    public abstract boolean casValue(FutureState future, Object expect, Object update);

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    // Whether the TapTap SDK was initialised when the app started.
    public static boolean isInitialized() {
        return LingVerseApplication.tapTapInitialized;
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }
}
