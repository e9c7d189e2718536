/*
 * Hands out increasing int IDs, starting at 1 with the first newID call.
 */
package com.welnonor.clipreport.export.engine.wordx.util;

public class ObjectID {
	private int id;
	
	public ObjectID() {
		this.id = 0;
	}
	public int newID() {
		this.id++;
		return this.id;
	}
}
