/*
 * The message type of ConfigMessage's repeated field; its own fields are shrunk away.
 */
package unnamed;

public final class ConfigEntry extends LiteMessage {
    /**
     * Registered at class load so the message runtime can find the default instance by class.
     */
    private static final ConfigEntry DEFAULT_INSTANCE = new ConfigEntry();

    static {
        LiteMessage.registerDefaultInstance(ConfigEntry.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Codes are shifted by one: 1 answers the byte 1, 3 a schema with no fields, 4 a fresh
        // instance, 5 a DefaultInstanceProvider, 6 the default; 2 and others throw.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ConfigEntry();
            case 4:
                return new DefaultInstanceProvider(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
