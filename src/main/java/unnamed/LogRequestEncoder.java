/*
 * Encoder that writes a log request as a single field, logRequest, whose value is the request's
 * list of log events.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements ObjectEncoder {

    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor LOG_REQUEST_DESCRIPTOR = FieldDescriptor.of("logRequest");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        LogRequest logRequest = (LogRequest) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // The cast requires every LogRequest passed in to be a LogRequestMessage; any other
        // implementation throws ClassCastException.
        ArrayList logEvents = ((LogRequestMessage) logRequest).logEvents;
        encoderContext.add(LOG_REQUEST_DESCRIPTOR, logEvents);
    }
}
