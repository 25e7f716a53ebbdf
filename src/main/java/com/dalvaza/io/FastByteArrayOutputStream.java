package com.dalvaza.io;

import java.io.OutputStream;
import java.util.Arrays;

/**
 * An unsynchronized in-memory output stream: bytes written are kept in a growing buffer.
 */
public class FastByteArrayOutputStream extends OutputStream {
    private byte[] buf = new byte[64];
    private int count;

    private void ensure(final int extra) {
        if (count + extra > buf.length) {
            // The buffer doubles, or grows to the exact need when that is larger. With 10 bytes
            // held in 64, writing 200 grows it to max(128, 210) = 210.
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, count + extra));
        }
    }

    @Override
    public void write(final int b) {
        ensure(1);
        buf[count++] = (byte) b;
    }

    @Override
    public void write(final byte[] b, final int off, final int len) {
        ensure(len);
        System.arraycopy(b, off, buf, count, len);
        count += len;
    }

    /** A copy of the bytes written so far. */
    public byte[] toByteArray() {
        return Arrays.copyOf(buf, count);
    }
}
