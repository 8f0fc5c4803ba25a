/*
 * Thrown when protobuf wire-format input is malformed or truncated.
 */
package unnamed;

public final class MessageParseException extends FileException {
    public MessageParseException(String message) {
        super(message, null);
    }
}
