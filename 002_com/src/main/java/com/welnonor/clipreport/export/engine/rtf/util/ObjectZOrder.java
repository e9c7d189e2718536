/*
 * Mutable counter that starts at zero and that callers can read, increment by one, or reset to
 * zero.
 */
package com.welnonor.clipreport.export.engine.rtf.util;

public class ObjectZOrder {

	private int zorder = 0;

	public int get() {
		return zorder;
	}

	public void increase() {
		zorder++;
	}

	public void reset() {
		zorder = 0;
	}

}
