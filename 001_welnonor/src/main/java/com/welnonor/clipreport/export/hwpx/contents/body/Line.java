/*
 * Models a straight-line shape and writes it as an hp:line element. create writes the shape and
 * drawing attributes plus isReverseHV, then appends the drawing child group, the start and end
 * points, and last the sz/pos/outMargin group. This call sequence fixes the child order. Both
 * shapeObjectType and drawingObjectType must be set before create, since their helpers dereference
 * them.
 */
package com.welnonor.clipreport.export.hwpx.contents.body;

import com.welnonor.clipreport.export.hwpx.utils.ElementBuilder;

import org.w3c.dom.Element;

public class Line implements BodyCtrlIF{ 
	private ShapeObjectType shapeObjectType;
	private DrawingObjectType drawingObjectType;
	private boolean isReverseHV;
	private int startPtX;
	private int startPtY;
	private int endPtX;
	private int endPtY;
	
	public ShapeObjectType getShapeObjectType() {
		return shapeObjectType;
	}

	public void setShapeObjectType(ShapeObjectType shapeObjectType) {
		this.shapeObjectType = shapeObjectType;
	}

	public DrawingObjectType getDrawingObjectType() {
		return drawingObjectType;
	}

	public void setDrawingObjectType(DrawingObjectType drawingObjectType) {
		this.drawingObjectType = drawingObjectType;
	}

	public int getStartPtX() {
		return startPtX;
	}

	public void setStartPtX(int startPtX) {
		this.startPtX = startPtX;
	}

	public int getStartPtY() {
		return startPtY;
	}

	public void setStartPtY(int startPtY) {
		this.startPtY = startPtY;
	}

	public int getEndPtX() {
		return endPtX;
	}

	public void setEndPtX(int endPtX) {
		this.endPtX = endPtX;
	}

	public int getEndPtY() {
		return endPtY;
	}

	public void setEndPtY(int endPtY) {
		this.endPtY = endPtY;
	}

	@Override
	public Element create(ElementBuilder eb) {
		Element schema = eb.createElement("hp:line");
		schema = BodyObjectTypeUtil.setAttribute(schema, shapeObjectType);
		schema = BodyObjectTypeUtil.setAttribute(schema, drawingObjectType);
		schema.setAttribute("isReverseHV", isReverseHV ? "1" : "0");
		
		schema = BodyObjectTypeUtil.setDrawingObjectTypeSubElement(eb, schema, drawingObjectType);
		
		// Start and end points are written with the stored coordinates unchanged; startPtX 0 and
		// startPtY 10 give x="0" y="10".
		schema.appendChild(eb.createElement("hc:startPt", 
				 "x", Integer.toString(startPtX), 
				 "y", Integer.toString(startPtY)));
		
		schema.appendChild(eb.createElement("hc:endPt", 
				 "x", Integer.toString(endPtX), 
				 "y", Integer.toString(endPtY)));
		
		// The size, position and margin group is appended after the points, so it closes the
		// element's children.
		schema = BodyObjectTypeUtil.setShapeObjectTypeSubElement(eb, schema, shapeObjectType);
		return schema;
	}
}
