/*
 * Base of the wrapped tasks: holds the source (a TaskSource or a BaseMessage) it wraps.
 */
package unnamed;

public abstract class AbstractTask {
    public final Object source;

    public AbstractTask(Object source) {
        this.source = source;
    }
}
