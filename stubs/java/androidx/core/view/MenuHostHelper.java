/* Stand-in for outside code: AndroidX MenuHostHelper. */
package androidx.core.view;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class MenuHostHelper {
    public Object[] b;

    public static void b(MenuHostHelper helper, MenuProvider provider, LifecycleOwner owner, Lifecycle.Event event) {
        helper.b = new Object[]{provider, owner, event};
    }
}
