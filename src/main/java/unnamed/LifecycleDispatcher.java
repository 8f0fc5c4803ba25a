/*
 * Serves three different lifecycle callbacks through one LifecycleEventObserver. The kind byte
 * picks the static helper, and target, arg, the lifecycle owner and the event are passed on in
 * that order. Kind 0 goes to ComponentActivity, kind 1 to LifecycleController, and any other value
 * to MenuHostHelper.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

public final class LifecycleDispatcher implements LifecycleEventObserver {
    public final byte kind;
    public final Object target;
    public final Object arg;

    public LifecycleDispatcher(Object target, Object arg, byte kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                ComponentActivity.f((OnBackPressedDispatcher) this.target, (ComponentActivity) this.arg, lifecycleOwner, event);
                break;
            case 1:
                LifecycleController.a((LifecycleController) this.target, (Job) this.arg, lifecycleOwner, event);
                break;
            default:
                MenuHostHelper.b((MenuHostHelper) this.target, (MenuProvider) this.arg, lifecycleOwner, event);
                break;
        }
    }
}
