/*
 * Base of the protobuf-lite messages: the registry of default instances and parsing over the wire
 * format. dynamicMethod(n) answers step n - 1 of the generated code: 1 the memoized isInitialized,
 * 3 the message info (also its schema), 4 a new instance, 5 a builder, 6 the default instance.
 * The schema strings are shrunk, so every parsed field is kept in unknownFields.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessageBase {
    public static final ConcurrentHashMap defaultInstances = new ConcurrentHashMap();

    public byte[] unknownFields = new byte[0];
    public boolean immutable;

    public abstract Object dynamicMethod(int methodToInvoke);

    public static void registerDefaultInstance(Class type, LiteMessageBase defaultInstance) {
        defaultInstance.immutable = true;
        defaultInstances.put(type, defaultInstance);
    }

    public static LiteMessageBase parsePartialFrom(LiteMessageBase defaultInstance, byte[] bytes) throws MessageParseException {
        LiteMessageBase message = (LiteMessageBase) defaultInstance.dynamicMethod(4);
        RawSchemaInfo schema = (RawSchemaInfo) defaultInstance.dynamicMethod(3);
        schema.mergeFromBytes(message, bytes, 0, bytes.length, MessageRegistry.EMPTY);
        schema.makeImmutable(message);
        return message;
    }
}
