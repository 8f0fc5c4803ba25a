/*
 * Function0 that forwards to one of five static ComponentActivity helpers chosen by kind and
 * returns that helper's result unchanged. Kinds 0 to 3 select fixed helpers; every other value,
 * negatives included, uses the default one.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityCallback
implements Function0 {
    public final byte kind;
    public final ComponentActivity activity;

    public ActivityCallback(ComponentActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ComponentActivity componentActivity = this.activity;
        switch (kind) {
            case 0:
                return ComponentActivity.d(componentActivity);
            case 1:
                return ComponentActivity.c(componentActivity);
            case 2:
                return ComponentActivity.l(componentActivity);
            case 3:
                return ComponentActivity.g(componentActivity);
            default:
                return ComponentActivity.i(componentActivity);
        }
    }
}
