/*
 * Batched log request holding its log events.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequestMessage extends LogRequest {
    public final ArrayList logEvents;

    public LogRequestMessage(ArrayList logEvents) {
        this.logEvents = logEvents;
    }
}
