/*
 * Reads the protobuf wire format over a byte range: tags, varints and whole fields, groups
 * included. Malformed or truncated input throws MessageParseException.
 */
package unnamed;

/**
 * A cursor over buffer from pos up to limit. skipMessage walks fields with readTag and skipField,
 * and skipField recurses into skipFields for groups. Each read moves pos forward through
 * readVarint or skip. After skipMessage returns normally, pos equals limit, so a caller that saved
 * the start position can measure the span consumed.
 */
public final class MessageReader {
    public final byte[] buffer;
    /**
     * Advanced by every read, and no read moves it past limit.
     */
    public int pos;
    public final int limit;

    public MessageReader(byte[] buffer, int pos, int limit) {
        this.buffer = buffer;
        this.pos = pos;
        this.limit = limit;
    }

    /** Reads every field up to the limit. */
    public final void skipMessage() throws MessageParseException {
        // With endTag 0 the loop has to end at the limit; a stray end-group tag at the top level
        // fails the check in skipFields.
        skipFields(0);
    }

    private void skipFields(int endTag) throws MessageParseException {
        int tag;
        // Stops at the limit (tag 0) or at an end-group tag (wire type 4), which closes the
        // enclosing group.
        while ((tag = readTag()) != 0 && (tag & 7) != 4) {
            skipField(tag);
        }
        // Example: a group with field number 2 opens with tag 19 (2<<3|3) and has to close with 20
        // (2<<3|4); reaching the limit first yields tag 0, which doesn't match, so it throws.
        if (tag != endTag) {
            throw new MessageParseException("Protocol message end-group tag did not match expected tag.");
        }
    }

    private int readTag() throws MessageParseException {
        // Returning 0 signals the limit; a real tag is never 0 because field number 0 is rejected
        // below.
        if (pos == limit) {
            return 0;
        }
        int tag = (int) readVarint();
        // The field number is the tag with its three wire-type bits shifted off.
        if (tag >>> 3 == 0) {
            throw new MessageParseException("Protocol message contained an invalid tag (zero).");
        }
        return tag;
    }

    private void skipField(int tag) throws MessageParseException {
        switch (tag & 7) {
            case 0:
                readVarint();
                return;
            case 1:
                skip(8);
                return;
            case 2:
                // The varint length is cast to int, so a very large value can turn negative and is
                // then rejected in skip.
                skip((int) readVarint());
                return;
            case 3:
                // The matching end tag keeps the field number and swaps wire type 3 for 4.
                skipFields((tag & ~7) | 4);
                return;
            case 5:
                skip(4);
                return;
            default:
                throw new MessageParseException("Protocol message tag had invalid wire type.");
        }
    }

    private long readVarint() throws MessageParseException {
        long result = 0;
        // Shifts 0, 7, … 63 allow at most ten bytes before the varint counts as malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos == limit) {
                throw truncated();
            }
            byte b = buffer[pos++];
            result |= (long) (b & 0x7F) << shift;
            // A byte whose high bit is clear is non-negative as a Java byte and ends the varint;
            // e.g. 0x96 0x01 gives 0x16 | 1<<7 = 150.
            if (b >= 0) {
                return result;
            }
        }
        throw new MessageParseException("CodedInputStream encountered a malformed varint.");
    }

    private void skip(int size) throws MessageParseException {
        if (size < 0) {
            throw new MessageParseException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        // Written as limit - pos so that pos + size can't overflow.
        if (size > limit - pos) {
            throw truncated();
        }
        pos += size;
    }

    private static MessageParseException truncated() {
        return new MessageParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
