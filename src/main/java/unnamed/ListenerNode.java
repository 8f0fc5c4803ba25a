/*
 * One listener of a future: the task, the executor it runs on, and the next node of the stack.
 * SENTINEL marks a stack that has already been drained.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerNode {
    static final ListenerNode SENTINEL = new ListenerNode(null, null);

    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
