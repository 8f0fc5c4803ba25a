/*
 * The extension registry handed to a schema's merge; these messages declare no extensions, so the
 * empty one serves.
 */
package unnamed;

public final class MessageRegistry {
    public static final MessageRegistry EMPTY = new MessageRegistry();
}
