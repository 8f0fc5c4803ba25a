/*
 * Message type with two string fields, empty by default, sharing one default instance that is
 * registered with LiteMessageBase at class load; parseFrom parses bytes against that instance.
 */
package unnamed;

public final class StringPairMessage extends LiteMessageBase {
    private static final StringPairMessage DEFAULT_INSTANCE = new StringPairMessage();

    private int bitField0;
    private String first = "";
    private String second = "";

    public final String getFirst() {
        return first;
    }

    public final String getSecond() {
        return second;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Shifted by one: 1 returns byte 1, 3 schema info, 4 a new instance, 5 a provider and 6
        // the default instance; 2 and every other value throw NullPointerException.
        switch(methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = new Object[]{"", "", ""};
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new StringPairMessage();
            case 4:
                return new DefaultInstanceProvider(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        LiteMessageBase.registerDefaultInstance(StringPairMessage.class, DEFAULT_INSTANCE);
    }

    public static StringPairMessage parseFrom(byte[] bytes) throws MessageParseException {
        return (StringPairMessage) LiteMessageBase.parsePartialFrom(DEFAULT_INSTANCE, bytes);
    }
}
