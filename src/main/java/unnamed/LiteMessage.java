/*
 * The protobuf-lite message base under its second name; LiteMessageBase holds it all.
 */
package unnamed;

public abstract class LiteMessage extends LiteMessageBase {
}
