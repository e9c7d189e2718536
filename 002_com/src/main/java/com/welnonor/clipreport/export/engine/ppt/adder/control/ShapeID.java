/*
 * Mutable shape-id counter; initialize resets it to 0x00000800, and increase adds one.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.control;

public class ShapeID {
	private int id;
	public ShapeID() {
		this.id = 0;
	}

	public void initialize() {
		this.id = 0x00000800;
	}

	public int get() {
		return this.id;
	}
	public void increase() {
		this.id++;
	}
}
