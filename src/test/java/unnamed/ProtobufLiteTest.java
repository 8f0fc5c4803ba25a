/*
 * Checks lite message classes: parsing wire bytes into StringPairMessage, rejecting malformed
 * input, the default-instance registry answered through dynamicMethod, a setter that marks a
 * presence bit, and the text of two file exceptions. dynamicMethod takes an int selector, and the
 * tests pin which object each selector returns.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;

public class ProtobufLiteTest {
    // fields 1 varint, 2 bytes, 3 fixed64, 4 fixed32, 5 a group holding a varint
    private static final byte[] WIRE = {0x08, (byte) 0x96, 0x01, 0x12, 0x02, 'h', 'i', 0x19, 1, 2, 3, 4, 5, 6, 7, 8,
            0x25, 1, 2, 3, 4, 0x2B, 0x08, 0x01, 0x2C};

    /**
     * StringPairMessage names none of these fields, so both getters stay empty and all 25 bytes
     * are kept verbatim as unknown fields.
     */
    @Test
    public void parseFromReadsWireFormatAndKeepsUnnamedFieldsUnknown() throws Exception {
        StringPairMessage message = StringPairMessage.parseFrom(WIRE);
        assertEquals("", message.getFirst());
        assertEquals("", message.getSecond());
        assertArrayEquals(WIRE, message.unknownFields);
        // parseFrom hands back a message already marked immutable.
        assertTrue(message.immutable);
        RawSchemaInfo schema = (RawSchemaInfo) message.dynamicMethod(3);
        assertTrue(schema.isInitialized(message));
        StringPairMessage copy = StringPairMessage.parseFrom(WIRE);
        // Two parses of the same bytes compare equal and hash alike through the schema.
        assertTrue(schema.messagesEqual(message, copy));
        assertEquals(schema.hashCodeOf(message), schema.hashCodeOf(copy));
        LiteMessageBase merged = schema.newInstance();
        schema.mergeMessages(merged, message);
        // Only two bytes are added, so the reader's range leaves out the two leading 9s.
        schema.mergeFromReader(merged, new MessageReader(new byte[]{9, 9, 0x08, 0x01}, 2, 4));
        // The size is 25 plus those two bytes, 27, and the merged message no longer equals the
        // original.
        assertEquals(WIRE.length + 2, schema.getSerializedSize(merged));
        assertFalse(schema.messagesEqual(message, merged));
    }

    @Test
    public void malformedOrTruncatedInputThrows() {
        byte[][] bad = {
                {0x08, (byte) 0x96},            // varint cut off
                {0x12, 0x05, 'h', 'i'},         // bytes past the end
                {0x19, 1, 2, 3},                // fixed64 cut off
                {0x25, 1},                      // fixed32 cut off
                {0x0F, 0x00},                   // wire type 7
                {0x00},                         // tag zero
                {0x0C},                         // end group without a start
                {0x0B, 0x08, 0x01},             // group never ended
                {0x0B, 0x14},                   // group ended by another field's end tag
                {0x08, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0x01}, // varint over ten bytes
                {0x12, -1, -1, -1, -1, 0x0F}    // negative length
        };
        for (byte[] bytes : bad) {
            try {
                StringPairMessage.parseFrom(bytes);
                // Passing the bytes to fail names the input that parsed when it should have
                // thrown.
                fail(Arrays.toString(bytes));
            } catch (MessageParseException expected) {
            }
        }
    }

    @Test
    public void defaultInstancesAreRegisteredAndAnsweredByDynamicMethod() {
        ConfigMessage config = ConfigMessage.getDefaultInstance();
        // getDefaultInstance is registered in the shared defaultInstances map under its class.
        assertSame(config, LiteMessageBase.defaultInstances.get(ConfigMessage.class));
        assertSame(config, config.dynamicMethod(6));
        // Selector 1 answers the byte 1, selector 3 info holding the default instance, 4 a fresh
        // mutable instance and 5 a builder over a new instance.
        assertEquals((byte) 1, config.dynamicMethod(1));
        assertSame(config, ((MessageInfoData) config.dynamicMethod(3)).defaultInstance);
        ConfigMessage fresh = (ConfigMessage) config.dynamicMethod(4);
        assertNotSame(config, fresh);
        assertFalse(fresh.immutable);
        ConfigMessageBuilder builder = (ConfigMessageBuilder) config.dynamicMethod(5);
        assertSame(config, builder.defaultInstance);
        assertTrue(builder.instance instanceof ConfigMessage);
        assertNotSame(config, builder.instance);
        // Selector 6 on a new StringPairMessage returns the instance registered as that class's
        // default.
        Object pair = new StringPairMessage().dynamicMethod(6);
        assertSame(pair, LiteMessageBase.defaultInstances.get(StringPairMessage.class));
        assertSame(pair, ((DefaultInstanceProvider) ((StringPairMessage) pair).dynamicMethod(5)).defaultInstance);
    }

    @Test
    public void setEnabledSetsFlagAndItsBit() throws Exception {
        ConfigMessage message = (ConfigMessage) ConfigMessage.getDefaultInstance().dynamicMethod(4);
        ConfigMessage.setEnabled(message, true);
        assertEquals(true, read(message, "enabled"));
        // The value 2 stays after setting false, so bitField0 records that the field was set, not
        // its value.
        assertEquals(2, read(message, "bitField0"));
        ConfigMessage.setEnabled(message, false);
        assertEquals(false, read(message, "enabled"));
        assertEquals(2, read(message, "bitField0"));
    }

    /**
     * getDeclaredField also finds private fields, and setAccessible lets get read them.
     */
    private static Object read(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void fileExceptionMessages() {
        assertEquals("a -> b: reason", new CacheFile(new File("a"), new File("b"), "reason").getMessage());
        assertEquals("a: reason", new FileException(new File("a"), null, "reason").getMessage());
        IndexOutOfBoundsException cause = new IndexOutOfBoundsException();
        // The four-int constructor appends position, limit and length to a fixed message and keeps
        // the cause.
        FileException full = new FileException(5, 10, 3, cause);
        assertEquals("CodedOutputStream was writing to a flat byte array and ran out of space.: Pos: 5, limit: 10, len: 3",
                full.getMessage());
        assertSame(cause, full.getCause());
    }
}
