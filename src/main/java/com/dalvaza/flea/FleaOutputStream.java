package com.dalvaza.flea;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Writes Flea messages. Each field is a coded tag (field id &lt;&lt; 4 | type code, as an unsigned
 * varint: seven bits a byte, low bits first, high bit set while more bytes follow) and then its
 * value; tag 0 ends an object. Values by type code:
 * <ul>
 * <li>0 int, long: zigzag varint;</li>
 * <li>1 boolean, ubyte: one byte;</li>
 * <li>3 double: the eight bytes of its IEEE 754 bits, high byte first;</li>
 * <li>5 string (UTF-8), ubyte array: a count varint, then the bytes;</li>
 * <li>4 long array, 10 double array, 8 string array: a count varint, then each element as above;</li>
 * <li>6 object: a byte 1, the object's fields and its termination; or a byte 0 for null;</li>
 * <li>7 object array: a count varint, then each element as an object value.</li>
 * </ul>
 * A count is the length plus one; a count of 0 stands for null. Bytes go straight to the
 * underlying stream, so nothing needs flushing.
 */
public class FleaOutputStream extends OutputStream {
    private final OutputStream os;

    public FleaOutputStream(final OutputStream os) {
        this.os = os;
    }

    @Override
    public void write(final int b) throws IOException {
        os.write(b);
    }

    @Override
    public void write(final byte[] b, final int off, final int len) throws IOException {
        os.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        os.flush();
    }

    @Override
    public void close() throws IOException {
        os.close();
    }

    private void writeVarint(long v) throws IOException {
        // The unsigned shift lets negative values end too: -1 takes ten bytes. 300 is written 0xAC
        // 0x02.
        while ((v & ~0x7FL) != 0) {
            os.write((int) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        os.write((int) v);
    }

    private void writeZigzag(final long v) throws IOException {
        // Zigzag: 0, -1, 1, -2 become 0, 1, 2, 3, so small negative values stay short; v >> 63 is
        // all ones when v is negative.
        writeVarint((v << 1) ^ (v >> 63));
    }

    private void writeTag(final int id, final int typeCode) throws IOException {
        // The long cast keeps large ids from overflowing; id 2 with type 5 gives 0x25.
        writeVarint(((long) id << 4) | typeCode);
    }

    private void writeCount(final int length) throws IOException {
        // Added in long so that Integer.MAX_VALUE plus one does not wrap; 0 stays free for null.
        writeVarint(length + 1L);
    }

    private void writeDoubleValue(final double v) throws IOException {
        // Raw bits, so NaN payloads go through unchanged.
        final long bits = Double.doubleToRawLongBits(v);
        for (int shift = 56; shift >= 0; shift -= 8) {
            // write keeps the low eight bits, so each shift puts out one byte, high byte first.
            os.write((int) (bits >>> shift));
        }
    }

    private void writeBytesValue(final byte[] v) throws IOException {
        if (v == null) {
            writeVarint(0);
            return;
        }
        writeCount(v.length);
        os.write(v, 0, v.length);
    }

    private void writeStringValue(final String v) throws IOException {
        writeBytesValue(v == null ? null : v.getBytes(StandardCharsets.UTF_8));
    }

    private void writeObjectValue(final FleaMessage v) throws IOException {
        if (v == null) {
            // The marker FleaInputStream reads before an object: 0 for null, 1 for present.
            os.write(0);
            return;
        }
        os.write(1);
        // True so that the nested object ends with its own tag 0, which the reader waits for.
        v.fleaSerialize(this, true);
    }

    public void writeIntField(final int id, final int v) throws IOException {
        writeTag(id, 0);
        writeZigzag(v);
    }

    public void writeLongField(final int id, final long v) throws IOException {
        writeTag(id, 0);
        writeZigzag(v);
    }

    public void writeBooleanField(final int id, final boolean v) throws IOException {
        writeTag(id, 1);
        os.write(v ? 1 : 0);
    }

    public void writeUbyteField(final int id, final byte v) throws IOException {
        writeTag(id, 1);
        // write keeps the low eight bits, so a negative byte goes out as 128 to 255.
        os.write(v);
    }

    public void writeDoubleField(final int id, final double v) throws IOException {
        writeTag(id, 3);
        writeDoubleValue(v);
    }

    public void writeLongarrayField(final int id, final long[] v) throws IOException {
        writeTag(id, 4);
        if (v == null) {
            writeVarint(0);
            return;
        }
        writeCount(v.length);
        for (final long e : v) {
            writeZigzag(e);
        }
    }

    public void writeStringField(final int id, final String v) throws IOException {
        writeTag(id, 5);
        writeStringValue(v);
    }

    public void writeUbytearrayField(final int id, final byte[] v) throws IOException {
        writeTag(id, 5);
        writeBytesValue(v);
    }

    public void writeObjectField(final int id, final FleaMessage v) throws IOException {
        writeTag(id, 6);
        writeObjectValue(v);
    }

    public void writeObjectarrayField(final int id, final List<? extends FleaMessage> v) throws IOException {
        writeTag(id, 7);
        if (v == null) {
            writeVarint(0);
            return;
        }
        writeCount(v.size());
        for (final FleaMessage e : v) {
            writeObjectValue(e);
        }
    }

    public void writeStringarrayField(final int id, final List<String> v) throws IOException {
        writeTag(id, 8);
        if (v == null) {
            writeVarint(0);
            return;
        }
        writeCount(v.size());
        for (final String e : v) {
            writeStringValue(e);
        }
    }

    public void writeDoublearrayField(final int id, final double[] v) throws IOException {
        writeTag(id, 10);
        if (v == null) {
            writeVarint(0);
            return;
        }
        writeCount(v.length);
        for (final double e : v) {
            writeDoubleValue(e);
        }
    }

    /** Ends the object being written: the coded tag 0. */
    public void writeObjectTermination() throws IOException {
        // A single 0 byte is the varint of tag 0.
        os.write(0);
    }

    /** Four bytes, high byte first. */
    public void writeRef32(final int v) throws IOException {
        // write drops all but the low eight bits, so no mask is needed.
        os.write(v >>> 24);
        os.write(v >>> 16);
        os.write(v >>> 8);
        os.write(v);
    }
}
