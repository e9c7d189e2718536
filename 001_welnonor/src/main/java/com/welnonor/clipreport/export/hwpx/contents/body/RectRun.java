/*
 * Models a rectangle shape with four corner points, an optional text box and a fill, and writes it
 * as an hp:rect element. create writes the shape and drawing attributes plus ratio, then appends
 * children in a fixed order. First comes drawText when the drawing object has text enabled, then
 * the drawing group, pt0 to pt3, the size/position/margin group, and the fill brush last. Both
 * model objects must be set before create.
 */
package com.welnonor.clipreport.export.hwpx.contents.body;

import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.FillBrush;
import com.welnonor.clipreport.export.hwpx.utils.ElementBuilder;

import org.w3c.dom.Element;

public class RectRun implements BodyCtrlIF{
	private ShapeObjectType shapeObjectType;
	private DrawingObjectType drawingObjectType;
	private int ratio;
	private int pt0X;
	private int pt0Y;
	private int pt1X;
	private int pt1Y;
	private int pt2X;
	private int pt2Y;
	private int pt3X;
	private int pt3Y;

	/**
	 * Starts as a new FillBrush, so create emits a fill element by default; setFillBrush(null)
	 * leaves it out.
	 */
	private FillBrush fillBrush = new FillBrush();
	
	public FillBrush getFillBrush() {
		return fillBrush;
	}

	public void setFillBrush(FillBrush fillBrush) {
		this.fillBrush = fillBrush;
	}

	public void setRatio(int ratio){
		this.ratio = ratio;
	}
	
	public void setPt0(int pt0X, int pt0Y){
		this.pt0X = pt0X;
		this.pt0Y = pt0Y;
	}
	
	public void setPt1(int pt1X, int pt1Y){
		this.pt1X = pt1X;
		this.pt1Y = pt1Y;
	}
	
	public void setPt2(int pt2X, int pt2Y){
		this.pt2X = pt2X;
		this.pt2Y = pt2Y;
	}
	
	public void setPt3(int pt3X, int pt3Y){
		this.pt3X = pt3X;
		this.pt3Y = pt3Y;
	}
	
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

	@Override
	public Element create(ElementBuilder eb) {
		Element schema = eb.createElement("hp:rect");
		schema = BodyObjectTypeUtil.setAttribute(schema, shapeObjectType);
		schema = BodyObjectTypeUtil.setAttribute(schema, drawingObjectType);
		schema.setAttribute("ratio", Integer.toString(ratio));
		
		// drawText is emitted only after setDrawText has been called on the drawing object. The
		// sub list must then be set, because createSubListElement reads it directly. Inside
		// drawText the subList comes before textMargin.
		if(drawingObjectType.isUseText()){
			Element drawText = BodyObjectTypeUtil.setDrawTextAttribute(eb.createElement("hp:drawText"), drawingObjectType);
			
			SubList subList = drawingObjectType.getSubList();
			drawText.appendChild(BodyObjectTypeUtil.createSubListElement(eb, subList));
			
			Element textMargin = BodyObjectTypeUtil.setDrawTextMarginAttribute(eb.createElement("hp:textMargin"), drawingObjectType);
			drawText.appendChild(textMargin);
			schema.appendChild(drawText);
		}
		
		schema = BodyObjectTypeUtil.setDrawingObjectTypeSubElement(eb, schema, drawingObjectType);
		
		// Corners are written in pt0 to pt3 order with the stored coordinates; setPt1(100, 0), for
		// example, yields an hc:pt1 with x="100" y="0".
		schema.appendChild(eb.createElement("hc:pt0", 
				 "x", Integer.toString(pt0X), 
				 "y", Integer.toString(pt0Y)));
		schema.appendChild(eb.createElement("hc:pt1", 
				 "x", Integer.toString(pt1X), 
				 "y", Integer.toString(pt1Y)));
		schema.appendChild(eb.createElement("hc:pt2", 
				 "x", Integer.toString(pt2X), 
				 "y", Integer.toString(pt2Y)));
		schema.appendChild(eb.createElement("hc:pt3", 
				 "x", Integer.toString(pt3X), 
				 "y", Integer.toString(pt3Y)));
		
		schema = BodyObjectTypeUtil.setShapeObjectTypeSubElement(eb, schema, shapeObjectType);
		
		if(fillBrush != null){
			schema.appendChild(fillBrush.create(eb));
		}
		
		return schema;
	}
}
