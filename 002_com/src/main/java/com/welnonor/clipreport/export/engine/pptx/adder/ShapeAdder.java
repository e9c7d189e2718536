/*
 * Writes rectangles and other preset shapes from three sources: sub-sections, document shapes and
 * already-linked images. Each public add sets the inherited fields for its source, runs addShape
 * and advances the shared ID counter. Subclasses reuse addShape and setShapeType with their own
 * setInformation. Sub-sections and image shapes use a plain rectangle with no outline.
 */
package com.welnonor.clipreport.export.engine.pptx.adder;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.engine.pptx.ValueConverter;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.GeomGuide;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.GeomGuideList;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.PresetGeometry2D;

public class ShapeAdder extends ControlAdder {
	/**
	 * A plain rectangle with round rate 0, shared by all instances for sub-section and image
	 * shapes.
	 */
	private static final StyleShape defaultStyleShape = new StyleShape(ShapeType.Rectangle, 0);
	
	protected StyleShape styleShape;

	public ShapeAdder(StyleManager styleManager, ShapeID shapeID) {
		super(styleManager, shapeID);
	}
	
	public void add(DocumentSubSection subSection) {
		add(subSection, subSection.getArea());
	}
	
	public void add(DocumentSubSection subSection, Rect area) {
		setInformation(subSection, area);
		addShape();
		shapeID.increase();			
	}
	
	private void setInformation(DocumentSubSection subSection, Rect area) {		
		// Copies the given Rect so that adding the margins does not change the sub-section's own
		// area.
		this.area = new Rect(area);
		this.area.offset(pageLeftMargin, pageTopMargin);
		styleShape = defaultStyleShape;
		styleLine = null;
		styleBackground = styleManager.forBackground().getStyle(subSection.getBackgroundStyleKey());
		imageRId = null;
	}

	protected void addShape() {
		createShape();
		setName_ID();
		setCoordinate();
		setShapeType();	
		setBackground();
		setLine();
	}
	
	protected void setShapeType() {
		PresetGeometry2D prstGeom = activeShape.getSpPr().createPrstGeom();
		prstGeom.setPrst(ValueConverter.changeShapeType(styleShape.getShapeType()));
		GeomGuideList avLst = prstGeom.createAvLst();
		if(styleShape.getShapeType() == ShapeType.RoundRectangle) {
			GeomGuide gd = avLst.addNew();
			gd.setName("adj");
			// The style's round rate is scaled by 500 for the adj guide; for example, a round rate
			// of 10 gives "val 5000".
			int roundRate = styleShape.getRoundRate() * 500;
			gd.setFmla("val " + roundRate);
		}
	}


	public void add(DocumentShape shape) {
		setInfomation(shape);
		addShape();
		shapeID.increase();
	}
	
	private void setInfomation(DocumentShape shape) {
		area = shape.getRectInPage();
		area.offset(pageLeftMargin, pageTopMargin);				
		styleShape = styleManager.forShape().getStyle(shape.getShapeStyleKey());
		styleLine = styleManager.forLine().getStyle(shape.getOutterlineStyleKey());
		styleBackground = styleManager.forBackground().getStyle(shape.getBackgroundStyleKey());
	}

	/**
	 * The picture must already be linked; the shape gets imageRId as a stretched fill and no
	 * outline.
	 */
	public void addImageShape(String imageRId, Rect area) {
		setInformation(imageRId, area);
		addShape();
		shapeID.increase();
	}
	
	private void setInformation(String imageRId, Rect area) {
		// The passed Rect is not copied, so the margin offset is applied to the caller's object.
		this.area = area;
		this.area.offset(pageLeftMargin, pageTopMargin);
		styleShape = defaultStyleShape;
		styleLine = null;
		styleBackground = null;
		this.imageRId = imageRId;		
	}

	// Overridden by subclasses that render signs.
	public void addSign(DocumentSign sign) {
	}
}
