/*
 * Sequential counter: the first newID call returns 1, then 2, 3.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder;

public class ControlID {
	private int id = 1;
	
	public int newID() {
		return id++;
	}
}
