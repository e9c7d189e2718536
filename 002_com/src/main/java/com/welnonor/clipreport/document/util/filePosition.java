/*
 * Holder pairing a long position with a long size, both fixed at construction.
 */
package com.welnonor.clipreport.document.util;

class filePosition {

	private long position;
	private long size;

	filePosition(long position, long size) {
		this.position = position;
		this.size = size;
	}

	public long getPo() {
		return position;
	}

	public long getSize() {
		return size;
	}

}
