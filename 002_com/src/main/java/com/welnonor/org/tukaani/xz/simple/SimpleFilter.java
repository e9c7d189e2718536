package com.welnonor.org.tukaani.xz.simple;

public interface SimpleFilter {
	/**
	 * Filters the next len bytes in buf, starting at buf[off].
	 * The return value is the number of bytes successfully transformed.
	 * Some filters transform a few bytes less than len, and thus the
	 * return value may be a few bytes less than len.
	 */
	int code(byte[] buf, int off, int len);
}
