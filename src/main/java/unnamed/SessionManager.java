/*
 * Owner of sessions; its dispatcher hands each session event to every listener added to it.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class SessionManager {
    public final Dispatcher dispatcher = new Dispatcher();

    public static final class Dispatcher {
        public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

        public final void dispatch(SessionEvent event) {
            for (Object listener : listeners) {
                ((Consumer) listener).accept(event);
            }
        }
    }
}
