/*
 * One queued action of an ActionQueue.
 */
package unnamed;

public final class PendingAction {
    public final Runnable action;

    public PendingAction(Runnable action) {
        this.action = action;
    }
}
