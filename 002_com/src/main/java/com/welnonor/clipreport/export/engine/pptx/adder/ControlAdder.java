/*
 * Holds the per-control state and the shared steps that write one control as a shape into a
 * slide's shape tree. A subclass fills area, styleLine, styleBackground and imageRId. It then
 * calls createShape first, since every later step reads activeShape, followed by the naming,
 * placement, fill and outline steps. setActiveSlide and setPageLeftTopMargin must be called before
 * any shape is added, because createShape uses the slide and subclasses add the margins to the
 * area. The two static helpers apply the same fill and line rules to any fill or line properties.
 */
package com.welnonor.clipreport.export.engine.pptx.adder;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.pptx.ValueConverter;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Point2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.PositiveSize2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Transform2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.Color;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.NonVisualDrawingProps;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.Shape;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.BlipFillProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.FillProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.PatternFillProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.line.LineProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slide.Slide;

public class ControlAdder {
	protected StyleManager styleManager;
	protected ShapeID shapeID;
	protected int pageLeftMargin;
	protected int pageTopMargin;
	protected Slide activeSlide;
	protected Shape activeShape;
	protected Rect area;
	protected StyleLine styleLine;
	protected StyleBackground styleBackground;
	protected String imageRId;
	
	public ControlAdder(StyleManager styleManager, ShapeID shapeID) {
		this.styleManager = styleManager;
		this.shapeID = shapeID;
	}
	
	public void setActiveSlide(Slide activeSlide) {
		this.activeSlide = activeSlide;
	}
	
	public void setPageLeftTopMargin(int pageLeftMargin, int pageTopMargin) {
		this.pageLeftMargin = pageLeftMargin;
		this.pageTopMargin = pageTopMargin;
	}
	
	protected void createShape() {
		activeShape = activeSlide.getcSld().getSpTree().addNewShape();
		activeShape.getSpPr().setBwMode("auto");
	}
	
	/**
	 * The name and the ID both come from the current counter value; for example, counter 7 gives
	 * ID "7" and a name ending in 7. The counter is not advanced here.
	 */
	protected void setName_ID() {
		NonVisualDrawingProps cNvPr = activeShape.getNvSpPr().getcNvPr();
		cNvPr.setName("아이디 " + shapeID.get()); 
		cNvPr.setId(String.valueOf(shapeID.get()));
	}

	
	/**
	 * Uses min and max so that a rectangle with reversed corners still gets a positive size. For
	 * example, left 100 and right 40 put the offset at 40 and the width at 60, before conversion
	 * by ValueConverter.
	 */
	protected void setCoordinate() {
		Transform2D xfrm = activeShape.getSpPr().createXfrm();
		Point2D off = xfrm.createOff();
		off.setX(ValueConverter.changeCoordinate(Math.min(area.left, area.right)));
		off.setY(ValueConverter.changeCoordinate(Math.min(area.top, area.bottom)));
		
		PositiveSize2D ext = xfrm.createExt();
		ext.setCx(ValueConverter.changeCoordinate(Math.max(area.left, area.right) - Math.min(area.left, area.right)));
		ext.setCy(ValueConverter.changeCoordinate(Math.max(area.top, area.bottom) - Math.min(area.top, area.bottom)));
	}
	
	protected void setBackground() {
		setFill(styleBackground, activeShape.getSpPr(), imageRId);		
	}
	
	/**
	 * An image relationship ID takes priority and stretches the picture over the shape. Otherwise,
	 * a non-transparent background gives a solid back color when its fill style is None, or else a
	 * preset pattern with the back color behind and the fill color in front. A null or transparent
	 * background gives no fill.
	 */
	public static void setFill(StyleBackground styleBackground, FillProperties fill, String imageRId) {
		if(imageRId != null) {
			BlipFillProperties blipFill = fill.createBlipFill();
			blipFill.setRotWithShape("0");
			blipFill.setDpi("0");
			blipFill.createBlip().setEmbed(imageRId);
			blipFill.createSrcRect();
			blipFill.createStretch().createFillRect();
			
		} else if(styleBackground!=null && styleBackground.getBackStyle() != BackStyleType.Transparent) {
			if(styleBackground.getFillStyle() == FillStyle.None) {
				Color solidFill = fill.createSolidFill();
				solidFill.createSrgbClr().setVal(ValueConverter.changeColor(styleBackground.getBackColor()));
			} else {				
				PatternFillProperties pattFill = fill.createPattFill();
				pattFill.setPrst(ValueConverter.changeFillType(styleBackground.getFillStyle()));			
				pattFill.createBgClr().createSrgbClr().setVal(ValueConverter.changeColor(styleBackground.getBackColor()));
				pattFill.createFgClr().createSrgbClr().setVal(ValueConverter.changeColor(styleBackground.getFillColor()));
			}			
			
		} else {
			fill.setNoFill(true);
		}		
	}
	
	protected void setLine() {
		LineProperties ln = activeShape.getSpPr().createLn();
		setLine(styleLine, ln);
	}
	
	/**
	 * A null style or style None gives no outline. Otherwise the width, color and dash come from
	 * the style, joins are round, and both line ends get default settings.
	 */
	public static void setLine(StyleLine styleLine, LineProperties ln) {
		if(styleLine==null || styleLine.getStyle()==LineStyle.None) {			
			ln.setNoFill(true);
		} else {
			ln.setW(ValueConverter.changeLineWidth(styleLine.getWidth()));
			ln.createSoildFill().createSrgbClr().setVal(ValueConverter.changeColor(styleLine.getColor()));
			ln.createPrstDash().setVal(ValueConverter.changeLineStyle(styleLine.getStyle()));
			ln.setRound(true);
			ln.createHeadEnd().setDefault();
			ln.createTailEnd().setDefault();		
		}
	}
}
