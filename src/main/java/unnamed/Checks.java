/* Argument checks: fail refuses a bad argument. */
package unnamed;

public final class Checks {
    public static void fail() {
        throw new IllegalArgumentException();
    }
}
