/*
 * Single-method contract for running an action that yields an untyped result.
 */
package unnamed;

public interface ExecutableAction {
    Object execute();
}
