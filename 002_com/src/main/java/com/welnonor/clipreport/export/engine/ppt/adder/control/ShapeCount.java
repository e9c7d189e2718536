/*
 * Mutable counter starting at zero; initialize sets it to one, and increase adds one.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.control;

public class ShapeCount {
	private int count;
	public ShapeCount() {
		this.count = 0;
	}

	public void initialize() {
		this.count = 1;
	}

	public int get() {
		return this.count;
	}
	public void increase() {
		this.count++;
	}
}
