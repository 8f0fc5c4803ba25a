/*
 * One log event: its log source, payload, event and uptime times, optional code and metadata.
 */
package unnamed;

import java.util.HashMap;

public final class EventData {
    public final String transportName;
    public final byte[] payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Integer code;
    public final HashMap metadata;

    public EventData(String transportName, byte[] payload, long eventMillis, long uptimeMillis, Integer code, HashMap metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.code = code;
        this.metadata = metadata;
    }
}
