/*
 * Immutable event value made of a transport name, raw payload bytes and an encoding, compared by
 * content.
 */
package unnamed;

import java.util.Arrays;

public final class TransportEvent
extends EventBase {
    public final String transportName;
    public final byte[] payload;
    public final Encoding encoding;

    public TransportEvent(String transportName, byte[] payload, Encoding encoding) {
        this.transportName = transportName;
        this.payload = payload;
        this.encoding = encoding;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof EventBase) {
            EventBase eventBase = (EventBase)object;
            TransportEvent transportEvent = (TransportEvent)eventBase;
            // The payload is compared element by element with Arrays.equals, so two separate
            // arrays with the same bytes are equal.
            if (this.transportName.equals(transportEvent.transportName) && Arrays.equals(this.payload, transportEvent.payload) && this.encoding.equals(transportEvent.encoding)) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the three field hashes together, multiplying by 1000003 between steps.
        // Arrays.hashCode hashes the payload by content, which keeps hashCode consistent with
        // equals.
        return ((this.transportName.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.payload)) * 1000003 ^ this.encoding.hashCode();
    }
}
