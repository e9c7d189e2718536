/*
 * Fills a SlideLayout with the title-only default layout. It marks the layout preserved, sets its
 * type and display name, gives the root group an id and an all-zero transform, adds one title
 * placeholder with prompt text, and then makes the layout reuse the master's color mapping. set is
 * the only public entry, and each private helper receives a sub-object fetched from the layout's
 * common slide data and writes into it in place. getcSld() and getSpTree() are dereferenced
 * without checks, so they must already return objects.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Point2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.PositiveSize2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Transform2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.CommonSlideData;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeNonVisual;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupTransform2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.PresetGeometry2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.Shape;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.RegularTextRun;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextBody;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextParagraph;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.character.TextCharacterProperties;

/**
 * PPT 기본 슬라이드 레이아웃 타이틀만
 */
public class SettingDefaultSlideLayout6 {

	
	public static void set(SlideLayout slideLayout){
		
		// 슬라이드 레이아웃 설정
		slideLayout.setPreserve("1");
		// "titleOnly" is a PresentationML layout type, and the shape tree built below matches it
		// with a single title placeholder.
		slideLayout.setType("titleOnly");
		
		// 슬라이드 레이아웃 CommonSlide 설정
		CommonSlideData c = slideLayout.getcSld();
		c.setName("제목만");
		// The root group takes id 1 so the shapes added later can take ids from 2 upward, keeping
		// ids in one tree distinct.
		setGroupShapeNonVisual(c.getSpTree().getNvGrpSpPr());
		setGroupShapeProperties(c.getSpTree().getGrpSpPr());
		
		// 타이틀에 텍스트 속성 추가 
		Shape title = c.getSpTree().addNewShape();
		// The new shape is already attached to the tree by addNewShape, so setShape1 only fills it
		// in.
		setShape1(title);
		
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
		
		// Zero offset and extent on both the group frame and its child frame, as used for a root
		// tree, leave child shapes in slide coordinates as given.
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
	
	private static void setShape1(Shape shape) {
		
		// 제목 개체 틀 설정
		shape.getNvSpPr().getcNvPr().setName("제목 1");
		shape.getNvSpPr().getcNvPr().setId("2");
		
		// noGrp "1" locks the placeholder against being grouped with other shapes.
		shape.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");
		
		// Type "title" ties this shape to the master's title placeholder, so formatting not set
		// here is inherited from the master.
		shape.getNvSpPr().getNvPr().createPh().setType("title");
		
		Transform2D x = shape.getSpPr().createXfrm();
		Point2D off = x.createOff();
		// Coordinates are EMUs (914400 per inch); the box starts at 519113,569913 and spans
		// 6521450 by 2065337.
		off.setX("519113");
		off.setY("569913");
		
		PositiveSize2D ext = x.createExt();
		ext.setCx("6521450");
		ext.setCy("2065337");
		
		PresetGeometry2D prstGeom = shape.getSpPr().createPrstGeom();
		prstGeom.setPrst("rect");
		prstGeom.createAvLst();
		
		TextBody textbody = shape.createTxBody();
		textbody.createLstStyle();
		
		TextParagraph textParagraph = textbody.addNewParagraph();
		RegularTextRun textRun = textParagraph.addNewRun();
		TextCharacterProperties textCharProp = textRun.createrPr();
		textCharProp.setLang("ko-KR");
		textCharProp.setSmtClean("0");
		textCharProp.setAltLang("en-US");
		textRun.setT_text("마스터 제목 스타일 편집");
		
		// End-of-paragraph run properties keep the same language pair for text typed after the
		// prompt run.
		TextCharacterProperties endParaRPr = textParagraph.createEndParaRPr();
		endParaRPr.setLang("ko-KR");
		endParaRPr.setAltLang("en-US");
	}
}
