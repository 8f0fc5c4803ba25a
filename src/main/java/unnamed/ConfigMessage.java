/*
 * Protobuf-lite style message with a single default instance, registered with LiteMessage when the
 * class loads. The base class reaches the message's generic operations through dynamicMethod,
 * using a numeric selector. The static setEnabled writes the flag and marks it in bitField0.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    private String name_ = "";
    private RandomAccessList nestedType_ = ProtobufEmptyList.EMPTY;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        LiteMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setEnabled(ConfigMessage configMessage, boolean enabled) {
        // The field is recorded in bit value 2 of bitField0 together with the write, so both
        // change at once.
        configMessage.bitField0 |= 2;
        configMessage.enabled = enabled;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The selector is shifted by one: 1 gives the byte 1, 3 gives the message info, 4 a fresh
        // message, 5 a builder, 6 the default instance, and 2 or anything else throws.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", ConfigEntry.class, "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
