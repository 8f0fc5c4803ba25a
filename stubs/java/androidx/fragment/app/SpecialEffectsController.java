/* Stand-in for outside code: AndroidX SpecialEffectsController. */
package androidx.fragment.app;

public class SpecialEffectsController {
    public static class Operation {
    }
}
