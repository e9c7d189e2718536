package com.welnonor.org.tukaani.xz;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream that supports finishing without closing
 * the underlying stream.
 */
public abstract class FinishableOutputStream extends OutputStream {
    /**
     * Finish the stream without closing the underlying stream.
     * No more data may be written to the stream after finishing.
     * <p>
     * The default implementation does nothing. Specific implementations
     * should override this method.
     *
     * @throws  IOException may be thrown by the underlying output stream.
     */
    public void finish() throws IOException {}
}
