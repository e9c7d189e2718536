/*
 * Range decoder that pulls its compressed bytes from an input stream one at a time. The
 * constructor needs a leading zero byte and a four-byte big-endian initial code, and normalize
 * refills code a byte at a time as the range shrinks.
 */
package com.welnonor.org.tukaani.xz.rangecoder;

import com.welnonor.org.tukaani.xz.CorruptedInputException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class RangeDecoderFromStream extends RangeDecoder {
    private final DataInputStream inData;

    public RangeDecoderFromStream(InputStream in) throws IOException {
        inData = new DataInputStream(in);

        // Any first byte other than zero is rejected as corrupt input.
        if (inData.readUnsignedByte() != 0x00)
            throw new CorruptedInputException();

        code = inData.readInt();
        // The range starts at its full 32-bit width, with all bits set.
        range = 0xFFFFFFFF;
    }

    public boolean isFinished() {
        return code == 0;
    }

    @Override
    public void normalize() throws IOException {
        // Refill one byte once the top byte of the range is zero
        if ((range & ~0xFFFFFF) == 0) {
            // Shifts the next byte into the low end of code and widens range by 8 bits, so range
            // 0x00ABCDEF becomes 0xABCDEF00.
            code = (code << 8)
                    | inData.readUnsignedByte();
            range <<= 8;
        }
    }
}
