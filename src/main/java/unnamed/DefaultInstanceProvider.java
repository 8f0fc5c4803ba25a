/*
 * Builder of a protobuf-lite message: its type's default instance and the new instance it fills.
 */
package unnamed;

public class DefaultInstanceProvider {
    public final LiteMessageBase defaultInstance;
    public LiteMessageBase instance;

    public DefaultInstanceProvider(LiteMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (LiteMessageBase) defaultInstance.dynamicMethod(4);
    }
}
