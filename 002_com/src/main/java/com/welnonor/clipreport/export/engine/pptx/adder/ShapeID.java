/*
 * Shared shape ID counter that starts at 2 and only counts upward.
 */
package com.welnonor.clipreport.export.engine.pptx.adder;

public class ShapeID {
	private int id;
	
	public ShapeID() {
		id = 2;
	}
	
	public int get() {
		return id;
	}
	
	public void increase() {
		id++;
	}
}
