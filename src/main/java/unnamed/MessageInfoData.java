/*
 * The message info under its second name; RawSchemaInfo holds it all.
 */
package unnamed;

public final class MessageInfoData extends RawSchemaInfo {
    public MessageInfoData(LiteMessageBase defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
