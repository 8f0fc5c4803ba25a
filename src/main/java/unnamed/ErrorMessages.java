/* Throws a RuntimeException whose message is the joined parts. */
package unnamed;

public final class ErrorMessages {
    public static void throwJoined(String prefix, String middle, String suffix, Throwable cause) {
        throw new RuntimeException(prefix + middle + suffix, cause);
    }
}
