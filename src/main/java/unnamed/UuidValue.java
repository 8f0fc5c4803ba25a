/*
 * Immutable 128-bit identifier held as two longs, ordered as unsigned numbers and printed in the
 * 36-character hyphenated hex form; NIL has both halves zero.
 */
package unnamed;

import java.io.Serializable;
import java.nio.charset.Charset;

public final class UuidValue implements Comparable, Serializable {
    public static final UuidFactory FACTORY = new UuidFactory();
    public static final UuidValue NIL = new UuidValue(0L, 0L);

    public final long leastSigBits;
    public final long mostSigBits;

    public UuidValue(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    // Unsigned comparison of the high bits first, then of the low bits.
    @Override
    public final int compareTo(Object obj) {
        // Any other type throws ClassCastException.
        UuidValue other = (UuidValue) obj;

        // XOR with Long.MIN_VALUE flips the sign bit so a signed compare gives unsigned order:
        // 0x8000000000000000 becomes 0 and 1 becomes MIN_VALUE+1, so the former ranks higher.
        return this.mostSigBits != other.mostSigBits
            ? Long.compare(
            this.mostSigBits ^ Long.MIN_VALUE,
            other.mostSigBits ^ Long.MIN_VALUE
        )
            : Long.compare(
            this.leastSigBits ^ Long.MIN_VALUE,
            other.leastSigBits ^ Long.MIN_VALUE
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof UuidValue)) {
            return false;
        }
        UuidValue that = (UuidValue) obj;
        return this.mostSigBits == that.mostSigBits &&
            this.leastSigBits == that.leastSigBits;
    }

    @Override
    public final int hashCode() {
        // Folding the halves before Long.hashCode keeps equal values hashing alike; values whose
        // halves are swapped collide.
        long hilo = mostSigBits ^ leastSigBits;
        return Long.hashCode(hilo);
    }

    @Override
    public final String toString() {
        // Hex groups of 8, 4, 4, 4 and 12 digits fill the buffer, separated by byte 45, the ASCII
        // hyphen, at indexes 8, 13, 18 and 23.
        byte[] uuidBytes = new byte[36];
        RuntimeUtils.writeHex(uuidBytes, 0, 0, 4, this.mostSigBits);
        uuidBytes[8] = 45;
        RuntimeUtils.writeHex(uuidBytes, 9, 4, 6, this.mostSigBits);
        uuidBytes[13] = 45;
        RuntimeUtils.writeHex(uuidBytes, 14, 6, 8, this.mostSigBits);
        uuidBytes[18] = 45;
        RuntimeUtils.writeHex(uuidBytes, 19, 0, 2, this.leastSigBits);
        uuidBytes[23] = 45;
        RuntimeUtils.writeHex(uuidBytes, 24, 2, 8, this.leastSigBits);
        Charset charset = CharsetHolder.DEFAULT;
        return new String(uuidBytes, charset);
    }
}
