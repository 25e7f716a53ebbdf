/*
 * Decodes the Flea wire format from a wrapped stream, reading only the bytes each value needs.
 * Varints, zigzag numbers, length-prefixed byte runs and high-byte-first doubles are all built
 * from single-byte reads that fail on end of stream. An object value is a presence byte, then a
 * message created by reflection that fills itself through fleaDeserialize, reading back from this
 * same stream. skipObjectValue shows the loop a reader runs: read a coded tag, handle or skip its
 * value, and stop at tag 0.
 */
package com.dalvaza.flea;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads what FleaOutputStream writes (the wire format is described there). It reads no byte
 * past the value asked for, so several messages can follow each other in one stream.
 */
public class FleaInputStream extends InputStream {
    private final InputStream is;

    public FleaInputStream(final InputStream is) {
        this.is = is;
    }

    @Override
    public int read() throws IOException {
        return is.read();
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        return is.read(b, off, len);
    }

    @Override
    public void close() throws IOException {
        is.close();
    }

    /** The next byte, 0 to 255; the end of the stream is an EOFException. */
    public int readRawByte() throws IOException {
        final int b = is.read();
        // Turning -1 into an EOFException keeps a truncated message from being folded into a
        // decoded value.
        if (b < 0) {
            throw new EOFException("Unexpected end of Flea stream");
        }
        return b;
    }

    private long readVarint() throws IOException {
        long v = 0;
        // At most ten bytes are read (shifts 0 to 63), and a tenth byte still flagged as continued
        // is malformed. Example: bytes 0xAC 0x02 give 0x2C | 2 << 7 = 44 + 256 = 300.
        for (int shift = 0; shift < 64; shift += 7) {
            final int b = readRawByte();
            v |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return v;
            }
        }
        throw new IOException("Malformed varint in Flea stream");
    }

    private long readZigzag() throws IOException {
        final long v = readVarint();
        // Undoes zigzag, so even values map to v/2 and odd ones to -(v+1)/2. Example: 3 decodes as
        // 1 ^ -1 = -2, and 4 as 2.
        return (v >>> 1) ^ -(v & 1);
    }

    /** The length a count stands for, or -1 for null. */
    private int readCount() throws IOException {
        final long count = readVarint();
        // A count that decodes negative (bit 63 set) or above Integer.MAX_VALUE is rejected before
        // the int cast. A count of 0 becomes -1, the null marker, and 1 becomes an empty value.
        if (count < 0 || count > Integer.MAX_VALUE) {
            throw new IOException("Invalid length in Flea stream: " + (count - 1));
        }
        return (int) count - 1;
    }

    private byte[] readRawBytes(final int length) throws IOException {
        final byte[] b = new byte[length];
        int off = 0;
        // read may return fewer bytes than asked for, so the loop repeats until all length bytes
        // have arrived.
        while (off < length) {
            final int n = is.read(b, off, length - off);
            if (n < 0) {
                throw new EOFException("Unexpected end of Flea stream");
            }
            off += n;
        }
        return b;
    }

    private double readDoubleValue() throws IOException {
        long bits = 0;
        for (int i = 0; i < 8; i++) {
            // readRawByte returns 0 to 255, so no sign bits spread as the eight bytes are shifted
            // in high byte first.
            bits = (bits << 8) | readRawByte();
        }
        return Double.longBitsToDouble(bits);
    }

    private byte[] readBytesValue() throws IOException {
        final int length = readCount();
        return length < 0 ? null : readRawBytes(length);
    }

    private String readStringValue() throws IOException {
        final byte[] b = readBytesValue();
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    private <T extends FleaMessage> T readObjectValue(final Class<T> type) throws IOException {
        // Byte 0 means a null object, and any other byte means one follows.
        if (readRawByte() == 0) {
            return null;
        }
        final T m;
        try {
            // The type must declare an accessible no-argument constructor. Otherwise the
            // reflective failure comes back as an IOException carrying it as the cause.
            m = type.getDeclaredConstructor().newInstance();
        } catch (final ReflectiveOperationException e) {
            throw new IOException("Cannot create " + type.getName(), e);
        }
        // The message reads its own fields up to its terminating tag, so nested objects recurse
        // through this method.
        m.fleaDeserialize(this);
        return m;
    }

    /** The next coded tag (field id &lt;&lt; 4 | type code); 0 ends the current object. */
    public int readCodedTag() throws IOException {
        final long tag = readVarint();
        // Example: tag 0x35 is field id 3 with type code 5, a string or byte array.
        if (tag > Integer.MAX_VALUE) {
            throw new IOException("Invalid tag in Flea stream: " + tag);
        }
        return (int) tag;
    }

    public int readIntField() throws IOException {
        return (int) readZigzag();
    }

    public long readLongField() throws IOException {
        return readZigzag();
    }

    public boolean readBooleanField() throws IOException {
        return readRawByte() != 0;
    }

    public byte readUbyteField() throws IOException {
        // The cast gives a signed byte, so 200 on the wire comes back as -56.
        return (byte) readRawByte();
    }

    public double readDoubleField() throws IOException {
        return readDoubleValue();
    }

    public long[] readLongarrayField() throws IOException {
        final int length = readCount();
        // -1 means the writer sent null. An empty array arrives as a count of 1.
        if (length < 0) {
            return null;
        }
        final long[] v = new long[length];
        for (int i = 0; i < length; i++) {
            v[i] = readZigzag();
        }
        return v;
    }

    public String readStringField() throws IOException {
        return readStringValue();
    }

    public byte[] readUbytearrayField() throws IOException {
        return readBytesValue();
    }

    public <T extends FleaMessage> T readObjectField(final Class<T> type) throws IOException {
        return readObjectValue(type);
    }

    public <T extends FleaMessage> List<T> readObjectarrayField(final Class<T> type) throws IOException {
        final int length = readCount();
        if (length < 0) {
            return null;
        }
        final List<T> v = new ArrayList<T>();
        for (int i = 0; i < length; i++) {
            // An element may itself be a null object (byte 0), so the list can hold nulls.
            v.add(readObjectValue(type));
        }
        return v;
    }

    public List<String> readStringarrayField() throws IOException {
        final int length = readCount();
        if (length < 0) {
            return null;
        }
        final List<String> v = new ArrayList<String>();
        for (int i = 0; i < length; i++) {
            v.add(readStringValue());
        }
        return v;
    }

    public double[] readDoublearrayField() throws IOException {
        final int length = readCount();
        if (length < 0) {
            return null;
        }
        final double[] v = new double[length];
        for (int i = 0; i < length; i++) {
            v[i] = readDoubleValue();
        }
        return v;
    }

    /** Four bytes, high byte first. */
    public int readRef32() throws IOException {
        // Java evaluates operands left to right, so the first byte read lands in the top eight
        // bits. Example: 01 02 03 04 gives 0x01020304.
        return (readRawByte() << 24) | (readRawByte() << 16) | (readRawByte() << 8) | readRawByte();
    }

    /** Passes over the value of a field this reader does not know, whatever its type. */
    public void skipField(final int codedTag) throws IOException {
        // Only the low four bits decide how much to pass over, and the field id above them is
        // ignored. Type codes 2, 9 and 11 to 15 have no case and end in an IOException.
        final int typeCode = codedTag & 0xF;
        switch (typeCode) {
        case 0:
            readVarint();
            break;
        case 1:
            readRawByte();
            break;
        case 3:
            readRawBytes(8);
            break;
        case 4:
            // readCount gives -1 for null, so this loop and the ones below run zero times for both
            // null and empty arrays.
            for (int i = readCount(); i > 0; i--) {
                readVarint();
            }
            break;
        case 5:
            readBytesValue();
            break;
        case 6:
            skipObjectValue();
            break;
        case 7:
            for (int i = readCount(); i > 0; i--) {
                skipObjectValue();
            }
            break;
        case 8:
            for (int i = readCount(); i > 0; i--) {
                readBytesValue();
            }
            break;
        case 10:
            for (int i = readCount(); i > 0; i--) {
                readRawBytes(8);
            }
            break;
        default:
            throw new IOException("Unknown Flea type code " + typeCode + " in tag " + codedTag);
        }
    }

    private void skipObjectValue() throws IOException {
        // Mirrors readObjectValue without building a message: the presence byte, then each tag
        // skipped in turn, recursing into nested objects, until tag 0.
        if (readRawByte() == 0) {
            return;
        }
        for (int tag = readCodedTag(); tag != 0; tag = readCodedTag()) {
            skipField(tag);
        }
    }
}
