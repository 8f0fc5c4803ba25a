/* Runtime helpers: closing a resource after a failure, and hex digits of a long. */
package unnamed;

import java.io.Closeable;

public final class RuntimeUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            if (cause != null) {
                cause.addSuppressed(t);
            }
        }
    }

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
