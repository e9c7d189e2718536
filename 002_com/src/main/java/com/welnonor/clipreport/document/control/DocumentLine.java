/*
 * Line control whose only state of its own is a line style key, -1 until set; deleteMe just defers
 * to the base teardown.
 */
package com.welnonor.clipreport.document.control;

public class DocumentLine extends DocumentControl {
	private int lineStyleKey;
	
	public DocumentLine() {
		lineStyleKey = -1;
	}
	
	@Override
	public void deleteMe() {
		super.deleteMe();
	}
	@Override
	public DocumentControlType getType() {
		return DocumentControlType.Line;
	}
	
	public int getLineStyleKey() {
		return lineStyleKey;
	}
	
	public void setLineStyleKey(int outterlineStyleKey) {
		this.lineStyleKey = outterlineStyleKey;
	}
}
