/* Whether the last touch reached the app through a window drawn over it by another app. */
package unnamed;

public final class OverlayState {
    public static volatile boolean obscured;
}
