/*
 * A message type's info (default instance, shrunk schema string, field objects) and the schema that
 * parses, merges, sizes and compares its messages. No field can be named from the shrunk string, so
 * the schema works on the bytes of the fields it reads, kept as the message's unknown fields.
 */
package unnamed;

import java.util.Arrays;

public class RawSchemaInfo implements MessageSchemaOps {
    public final LiteMessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawSchemaInfo(LiteMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }

    @Override
    public void makeImmutable(Object message) {
        ((LiteMessageBase) message).immutable = true;
    }

    @Override
    public void mergeFromBytes(Object message, byte[] data, int position, int limit, MessageRegistry registry) throws MessageParseException {
        read(message, new MessageReader(data, position, limit));
    }

    @Override
    public void mergeFromReader(Object message, MessageReader input) throws FileException {
        read(message, input);
    }

    private static void read(Object message, MessageReader input) throws MessageParseException {
        int start = input.pos;
        input.skipMessage();
        append((LiteMessageBase) message, input.buffer, start, input.pos - start);
    }

    private static void append(LiteMessageBase message, byte[] data, int offset, int length) {
        byte[] fields = Arrays.copyOf(message.unknownFields, message.unknownFields.length + length);
        System.arraycopy(data, offset, fields, message.unknownFields.length, length);
        message.unknownFields = fields;
    }

    @Override
    public void mergeMessages(Object into, Object from) {
        byte[] fields = ((LiteMessageBase) from).unknownFields;
        append((LiteMessageBase) into, fields, 0, fields.length);
    }

    @Override
    public int getSerializedSize(LiteMessageBase message) {
        return message.unknownFields.length;
    }

    @Override
    public int hashCodeOf(LiteMessageBase message) {
        return Arrays.hashCode(message.unknownFields);
    }

    @Override
    public boolean isInitialized(Object message) {
        return (Byte) ((LiteMessageBase) message).dynamicMethod(1) == 1;
    }

    @Override
    public boolean messagesEqual(LiteMessageBase first, LiteMessageBase second) {
        return Arrays.equals(first.unknownFields, second.unknownFields);
    }

    @Override
    public LiteMessageBase newInstance() {
        return (LiteMessageBase) defaultInstance.dynamicMethod(4);
    }
}
