/*
 * Runtime helpers.
 */
package unnamed;

public final class RuntimeUtils {
    // Writes bytes startByte until endByte of value (byte 0 the most significant) as two lower-case
    // hex digits each, from dst[offset].
    public static void writeHex(byte[] dst, int offset, int startByte, int endByte, long value) {
        for (int i = startByte; i < endByte; i++) {
            int b = (int) (value >>> ((7 - i) << 3)) & 0xFF;
            dst[offset++] = (byte) Character.forDigit(b >>> 4, 16);
            dst[offset++] = (byte) Character.forDigit(b & 0xF, 16);
        }
    }
}
