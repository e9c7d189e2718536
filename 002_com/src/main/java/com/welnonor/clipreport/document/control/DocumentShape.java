/*
 * Shape control holding three style keys, for the shape, the background and the outer line, each
 * -1 until set; it is the base of the text box, sign and image input controls, and its
 * getBackgroundStyleKey serves InputAble for them.
 */
package com.welnonor.clipreport.document.control;

public class DocumentShape extends DocumentControl {
	private int shapeStyleKey;
	private int backgroundStyleKey;
	private int outterlineStyleKey;
	
	public DocumentShape() {
		shapeStyleKey = -1;
		backgroundStyleKey = -1;
		outterlineStyleKey = -1;
	}

	@Override
	public void deleteMe() {
		super.deleteMe();
	}
	
	@Override
	public DocumentControlType getType() {
		return DocumentControlType.Shape;
	}
	
	public int getShapeStyleKey() {
		return shapeStyleKey;
	}
	
	public void setShapeStyleKey(int shapeStyleKey) {
		this.shapeStyleKey = shapeStyleKey;
	}
	
	public int getBackgroundStyleKey() {
		return backgroundStyleKey;
	}
	
	public void setBackgroundStyleKey(int backgroundStyleKey) {
		this.backgroundStyleKey = backgroundStyleKey;
	}
	
	public int getOutterlineStyleKey() {
		return outterlineStyleKey;
	}
	
	public void setOutterlineStyleKey(int outterlineStyleKey) {
		this.outterlineStyleKey = outterlineStyleKey;
	}
}
