/*
 * Concrete AbstractTask that adds nothing and passes its source up.
 */
package unnamed;

public final class WrappedTask
extends AbstractTask {
    public WrappedTask(TaskSource source) {
        super(source);
    }
}
