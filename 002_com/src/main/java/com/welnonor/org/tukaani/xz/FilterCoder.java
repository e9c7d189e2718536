/*
 * Three boolean queries shared by the filter encoder and decoder interfaces, which both extend
 * this one.
 */
package com.welnonor.org.tukaani.xz;

interface FilterCoder {
	boolean changesSize();
	boolean lastOK();
	boolean nonLastOK();
}
