/* Stand-in for Flutter's platform-views controller (outside code): a posted step counts its runs. */
package io.flutter.plugin.platform;

public class PlatformViewsController {
    public int overlaysRemoved;

    public static void d(PlatformViewsController controller) {
        controller.overlaysRemoved++;
    }
}
