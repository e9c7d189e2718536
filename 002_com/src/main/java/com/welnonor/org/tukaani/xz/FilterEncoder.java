/*
 * Encoder side of a filter: gives its ID, property bytes, flushing support and a wrapping output
 * stream.
 */
package com.welnonor.org.tukaani.xz;

interface FilterEncoder extends FilterCoder {
	long getFilterID();
	byte[] getFilterProps();
	boolean supportsFlushing();
	FinishableOutputStream getOutputStream(FinishableOutputStream out);
}
