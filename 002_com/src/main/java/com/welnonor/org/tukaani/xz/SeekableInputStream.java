package com.welnonor.org.tukaani.xz;

import java.io.IOException;
import java.io.InputStream;

/**
 * An extension of java.io.InputStream with an ability to seek.
 */
public abstract class SeekableInputStream extends InputStream {
    /**
     * Gets the size of the stream.
     *
     * @return          size of the stream (in bytes)
     *
     * @throws IOException may be thrown by the underlying stream
     */
    public abstract long length() throws IOException;

    /**
     * Gets the current position in the stream.
     * This is the offset of the next byte that can be read.
     *
     * @return          the current position.
     *
     * @throws IOException may be thrown by the underlying stream
     */
    public abstract long position() throws IOException;

    /**
     * Seeks to the specified position in the stream.
     * Use {@link #length()} to get the size of the stream.
     * You may seek past the end of the stream.
     *
     * @param pos       the new position
     *
     * @throws IOException may be thrown by the underlying stream
     */
    public abstract void seek(long pos) throws IOException;

    /**
     * Skips by seeking instead of reading, and never moves past the end.
     */
    @Override
    public long skip(long n) throws IOException {
        // A zero or negative request skips nothing, as InputStream.skip allows.
        if (n <= 0)
            return 0;

        long size = length();
        long pos = position();

        // Already at or past the end, since seek may go beyond it: nothing left to skip.
        if (pos >= size)
            return 0;

        // Clamp to the bytes left; e.g. size 100, pos 90, n 50 skips 10.
        if (size - pos < n)
            n = size - pos;

        seek(pos + n);
        return n;
    }
}
