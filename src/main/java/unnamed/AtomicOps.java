/*
 * Compare-and-set through a field updater that retries a spurious failure and gives up only when
 * the field no longer holds the expected value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicOps {
    public static boolean compareAndSet(AtomicReferenceFieldUpdater updater, Object target, Object expect, Object update) {
        while (!updater.compareAndSet(target, expect, update)) {
            if (updater.get(target) != expect) {
                return false;
            }
        }
        return true;
    }
}
