/*
 * A session opened on a SessionManager with its flags and extras; the subclass answers its start
 * and each event that reaches it.
 */
package unnamed;

import android.os.Bundle;

public abstract class BaseSession {
    public final SessionManager manager;
    public final int flags;
    public final Bundle extras;

    public BaseSession(SessionManager manager, int flags, Bundle extras) {
        this.manager = manager;
        this.flags = flags;
        this.extras = extras;
    }

    public abstract boolean onStart();

    public abstract void onEvent(SessionEvent event);
}
