/*
 * Writes a line control as a preset line shape with an outline and no fill. The area is copied and
 * offset, then placed through the inherited min/max box. The line's direction is restored
 * afterwards with flip flags, and add advances the shared ID counter.
 */
package com.welnonor.clipreport.export.engine.pptx.adder;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Transform2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.PresetGeometry2D;

public class LineAdder extends ControlAdder {

	public LineAdder(StyleManager styleManager, ShapeID shapeID) {
		super(styleManager, shapeID);
	}
	
	public void add(DocumentLine line) {
		setInformation(line);
		addLine();
		shapeID.increase();
	}
	
	private void setInformation(DocumentLine line) {
		area = new Rect(line.getRectInPage());
		area.offset(pageLeftMargin, pageTopMargin);
		styleLine = styleManager.forLine().getStyle(line.getLineStyleKey());
		styleBackground = null;
		imageRId = null;
	}
	
	private void addLine() {
		createShape();
		setName_ID();
		setCoordinate();
		setFilp();
		setShapeType();
		setBackground();
		setLine();
	}
	
	/**
	 * Must follow setCoordinate, which creates xfrm. For example, a line from x 100 to x 40 has
	 * left greater than right, so it is boxed from 40 and flipped horizontally.
	 */
	private void setFilp() {
		Transform2D xfrm = activeShape.getSpPr().getXfrm();
		if (area.left > area.right) {
			xfrm.setFlipH("1");
		}
		if (area.top > area.bottom) {
			xfrm.setFlipV("1");
		}
	}
	
	private void setShapeType() {
		PresetGeometry2D prstGeom = activeShape.getSpPr().createPrstGeom();
		prstGeom.setPrst("line");
		prstGeom.createAvLst();
	}
}
