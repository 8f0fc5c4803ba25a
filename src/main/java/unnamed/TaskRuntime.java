/*
 * The log transport runtime; TaskContext's logger is named after it.
 */
package unnamed;

public final class TaskRuntime {
}
