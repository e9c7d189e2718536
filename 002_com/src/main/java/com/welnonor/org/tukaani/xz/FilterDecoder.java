/*
 * Decoder side of a filter: reports its memory usage and wraps an input stream.
 */
package com.welnonor.org.tukaani.xz;

import java.io.InputStream;

interface FilterDecoder extends FilterCoder {
	int getMemoryUsage();
	InputStream getInputStream(InputStream in);
}
