/*
 * Fills a freshly made Slide with fixed starting values. Its shape tree gets a group shape with id
 * "1", an empty name and an all-zero transform. Its color map override is switched to master
 * mapping, and its layout index is set to 6. The public set method runs the private helpers in a
 * fixed order, and each helper writes into objects reached through the slide's own getters and
 * create methods.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.slide;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Point2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.PositiveSize2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShape;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeNonVisual;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupTransform2D;

/**
 * Slide 기본 정보 셋팅 class
 * 
 *
 */
public class SettingDefaultSlide{
	public static void set(Slide sld){
		setSpTree(sld.getcSld().getSpTree());
		sld.createClrMapOvr().setMasterClrMapping(true);
		// Overwrites the 0 that the Slide constructor leaves in this field.
		sld.setUsedSlideLayoutIndex(6);
	}
	
	private static void setSpTree(GroupShape spTree){
		setNvGrpSpPr(spTree.getNvGrpSpPr());
		setGrpSpPr(spTree.getGrpSpPr());
	}
	
	private static void setNvGrpSpPr(GroupShapeNonVisual nvGrpSpPr){
		nvGrpSpPr.getcNvPr().setName("");
		nvGrpSpPr.getcNvPr().setId("1");
		nvGrpSpPr.getcNvGrpSpPr();
		nvGrpSpPr.getNvPr();
	}
	
	private static void setGrpSpPr(GroupShapeProperties grpSpPr){
		GroupTransform2D xfrm = grpSpPr.createXfrm();
		Point2D off = xfrm.createOff();
		off.setX("0");
		off.setY("0");
		
		PositiveSize2D ext = xfrm.createExt();
		ext.setCx("0");
		ext.setCy("0");
		
		Point2D chOff = xfrm.createChOff();
		chOff.setX("0");
		chOff.setY("0");
		
		PositiveSize2D chExt = xfrm.createChExt();
		chExt.setCx("0");
		chExt.setCy("0");
	}
}
