/*
 * Consumer bound to a fragment activity that passes each accepted value to one of two static
 * activity methods, chosen by the kind byte.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class FragmentActivityConsumer implements Consumer {
    public final byte kind;
    public final FragmentActivity activity;

    public FragmentActivityConsumer(FragmentActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        byte kind = this.kind;
        FragmentActivity activity = this.activity;
        // Kind 0 casts the value to Configuration and other kinds cast it to Intent; a value of
        // the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                FragmentActivity.o(activity, (Configuration) value);
                break;
            default:
                FragmentActivity.q(activity, (Intent) value);
                break;
        }
    }
}
