/* Stand-in for outside code: AndroidX DefaultSpecialEffectsController. */
package androidx.fragment.app;

public class DefaultSpecialEffectsController {
    public SpecialEffectsController.Operation c;

    public static void c(DefaultSpecialEffectsController controller, SpecialEffectsController.Operation operation) {
        controller.c = operation;
    }
}
