/* Stand-in for outside code: AndroidX LifecycleController. */
package androidx.lifecycle;

import kotlinx.coroutines.Job;

public class LifecycleController {
    public Object[] a;

    public static void a(LifecycleController controller, Job job, LifecycleOwner owner, Lifecycle.Event event) {
        controller.a = new Object[]{job, owner, event};
    }
}
