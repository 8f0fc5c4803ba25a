/*
 * Guard: runs a critical section alone against the event store and returns its result.
 */
package unnamed;

public interface TaskPolicy {
    Object runCriticalSection(ExecutableAction action);
}
