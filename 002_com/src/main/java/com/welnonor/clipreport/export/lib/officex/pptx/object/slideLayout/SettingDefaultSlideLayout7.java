/*
 * Fills a SlideLayout with the blank default layout: preserved flag, type "blank", a display name,
 * a root group with id 1 and an all-zero transform, and a master color-map override. No shapes are
 * added to the tree, so slides using it start empty. set is the public entry and passes the tree's
 * non-visual and group properties to two private helpers, which write into them in place.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Point2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.PositiveSize2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.CommonSlideData;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeNonVisual;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupTransform2D;

/**
 *
 * PPT 기본 슬라이드 레이아웃 빈 화면
 */
public class SettingDefaultSlideLayout7 {

	public static void set(SlideLayout slideLayout){
		
		// 슬라이드 레이아웃 설정
		slideLayout.setPreserve("1");
		slideLayout.setType("blank");
		
		// 슬라이드 레이아웃 CommonSlide 설정
		CommonSlideData c = slideLayout.getcSld();
		c.setName("빈 화면");
		setGroupShapeNonVisual(c.getSpTree().getNvGrpSpPr());
		setGroupShapeProperties(c.getSpTree().getGrpSpPr());
		
		// Map override
		slideLayout.createClrMapOvr().setMasterClrMapping(true);
	}
	
	private static void setGroupShapeNonVisual(GroupShapeNonVisual shape) {
		
		// 그룹 도형 비시각 속성 설정
		shape.getcNvPr().setName("");
		shape.getcNvPr().setId("1");
		
		shape.getcNvGrpSpPr();
		shape.getNvPr();
	}
	
	private static void setGroupShapeProperties(GroupShapeProperties shape) {
		
		// Offset, extent, child offset and child extent are all zero, so shapes later placed in
		// this root tree keep their own slide coordinates.
		GroupTransform2D x = shape.createXfrm();
		Point2D off = x.createOff();
		off.setX("0");
		off.setY("0");
		
		PositiveSize2D ext = x.createExt();
		ext.setCx("0");
		ext.setCy("0");
		
		Point2D chOff = x.createChOff();
		chOff.setX("0");
		chOff.setY("0");
		
		PositiveSize2D chExt = x.createChExt();
		chExt.setCx("0");
		chExt.setCy("0");
	}
}
