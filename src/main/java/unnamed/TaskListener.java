/*
 * Registry of the transport backends by name.
 */
package unnamed;

import java.util.HashMap;

public final class TaskListener {
    public final HashMap backends;

    public TaskListener(HashMap backends) {
        this.backends = backends;
    }

    public final Backend get(String name) {
        return (Backend) this.backends.get(name);
    }
}
