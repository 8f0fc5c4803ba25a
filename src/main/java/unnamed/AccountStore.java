/* Compliance events kept while Dart is not listening, in arrival order. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AccountStore {
    public final ArrayList events = new ArrayList();

    public synchronized void add(Object event) {
        events.add(event);
    }

    public synchronized void clear() {
        events.clear();
    }

    public synchronized List drain() {
        List drained = new ArrayList(events);
        events.clear();
        return drained;
    }
}
