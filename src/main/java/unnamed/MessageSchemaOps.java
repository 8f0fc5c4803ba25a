/*
 * Operations on message objects: create one, merge into it from bytes, a reader or another
 * message, freeze it, check initialization, and compute size, hash and equality between two
 * messages.
 */
package unnamed;

public interface MessageSchemaOps {
    void makeImmutable(Object message);

    void mergeFromBytes(Object message, byte[] data, int position, int limit, MessageRegistry registry) throws MessageParseException;

    void mergeMessages(Object into, Object from);

    int getSerializedSize(LiteMessageBase message);

    int hashCodeOf(LiteMessageBase message);

    void mergeFromReader(Object message, MessageReader input) throws FileException;

    boolean isInitialized(Object message);

    boolean messagesEqual(LiteMessageBase first, LiteMessageBase second);

    LiteMessageBase newInstance();
}
