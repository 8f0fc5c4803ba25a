/*
 * The value a cancelled future holds.
 */
package unnamed;

public final class CancelledMarker {
    public static final CancelledMarker INSTANCE = new CancelledMarker();
}
