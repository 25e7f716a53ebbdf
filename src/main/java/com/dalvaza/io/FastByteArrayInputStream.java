/*
 * Serves the bytes of a given array in order through one cursor, pos, which both read methods
 * advance and never move back.
 */
package com.dalvaza.io;

import java.io.InputStream;

/**
 * An unsynchronized input stream over a byte array.
 */
public class FastByteArrayInputStream extends InputStream {
    private final byte[] buf;
    private int pos;

    public FastByteArrayInputStream(final byte[] buf) {
        this.buf = buf;
    }

    @Override
    public int read() {
        // Masking with 0xff turns a stored byte such as -1 into 255, so -1 is left free to mean
        // end of data.
        return pos < buf.length ? (buf[pos++] & 0xff) : -1;
    }

    @Override
    public int read(final byte[] b, final int off, final int len) {
        if (len == 0) {
            return 0;
        }
        if (pos >= buf.length) {
            return -1;
        }
        final int n = Math.min(len, buf.length - pos);
        System.arraycopy(buf, pos, b, off, n);
        pos += n;
        return n;
    }
}
