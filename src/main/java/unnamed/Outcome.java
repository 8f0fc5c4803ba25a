/*
 * Boolean result with an optional exception; the shared TRUE and FALSE instances exist only when
 * RuntimeFlags.ENABLED is false, and they stay null otherwise.
 */
package unnamed;

public final class Outcome {
    public static Outcome FALSE;
    public static Outcome TRUE;
    public final RuntimeException exception;
    public final boolean value;

    public Outcome(boolean value, RuntimeException ex) {
        this.value = value;
        this.exception = ex;
    }

    static {
        if (RuntimeFlags.ENABLED) {
            FALSE = null;
            TRUE = null;
        } else {
            TRUE = new Outcome(true, null);
            FALSE = new Outcome(false, null);
        }
    }
}
