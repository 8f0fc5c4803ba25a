/*
 * Actions waiting to run in order; CallbackTask 5 drains them until a blocker is set.
 */
package unnamed;

import java.util.ArrayList;

public final class ActionQueue {
    public final ArrayList pending = new ArrayList();
    public Object blocker;
}
