/*
 * Session that forwards every event it receives to the host's dispatcher; onStart sends START the
 * same way and always returns true.
 */
package unnamed;

import android.os.Bundle;

public final class SessionCallback extends BaseSession {
    public final SessionManager host;

    public SessionCallback(SessionManager host, int flags, Bundle extras) {
        super(host, flags, extras);
        this.host = host;
    }

    @Override
    public final boolean onStart() {
        SessionManager host = this.host;
        host.dispatcher.dispatch(SessionEvent.START);
        return true;
    }

    @Override
    public final void onEvent(SessionEvent event) {
        SessionManager host = this.host;
        host.dispatcher.dispatch(event);
    }
}
