package com.welnonor.org.tukaani.xz;

/**
 * Thrown if the next byte in the stream starts Index but all the
 * Indexes in the XZ Stream have not been decoded yet.
 * <p>
 * This exception is an internal exception that is never thrown to the calling
 * application.
 */
class IndexIndicatorException extends Exception {
    /**
     * Fixed serial version so the serialized form stays compatible.
     */
    private static final long serialVersionUID = 1L;
}
