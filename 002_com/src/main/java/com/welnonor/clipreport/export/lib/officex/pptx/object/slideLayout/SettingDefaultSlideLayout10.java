/*
 * Fills a SlideLayout in place with a fixed title-and-vertical-text layout and returns nothing.
 * set marks the layout type and name, then sets up the shape tree's own header and transform. It
 * then appends two placeholders, a horizontal title and a vertically written body, and finally
 * points the color map at the master. The helpers share no state except the SlideLayout passed in,
 * and each writes straight into child objects fetched from it.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Point2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.PositiveSize2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Transform2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.CommonSlideData;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeNonVisual;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupTransform2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.Placeholder;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.PresetGeometry2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.Shape;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.RegularTextRun;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextBody;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextParagraph;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.character.TextCharacterProperties;

/**
 * 설명 : slidelayout10 set
 */
public class SettingDefaultSlideLayout10 {

	/**
	 * Shapes are added title first, then body, so they appear in the tree in that order. They
	 * carry ids 2 and 3 after the tree's own id 1; these ids must stay distinct within the layout.
	 */
	public static void set(SlideLayout sl)
	{
		// In PresentationML, preserve=1 asks consumers to keep this layout even when no slide uses
		// it.
		sl.setPreserve("1");
		sl.setType("vertTx");
		CommonSlideData csld = sl.getcSld();
		csld.setName("제목 및 세로 텍스트");
		
		setGroupShapeNonVisual(csld.getSpTree().getNvGrpSpPr());
		setGroupShapeProperties(csld.getSpTree().getGrpSpPr());
		setShape1(csld.getSpTree().addNewShape());
		setShape2(csld.getSpTree().addNewShape());
		
		// Reuses the master's color mapping instead of overriding any colors here.
		sl.createClrMapOvr().setMasterClrMapping(true);
		
	}
	
	private static void setGroupShapeNonVisual(GroupShapeNonVisual nvGrpSpPr)
	{
		nvGrpSpPr.getcNvPr().setName("");
		nvGrpSpPr.getcNvPr().setId("1");
		nvGrpSpPr.getcNvGrpSpPr();
		nvGrpSpPr.getNvPr();
	}
	
	/**
	 * An all-zero offset, extent and child space is the usual transform for a slide's root shape
	 * tree, so each child shape is placed by its own transform.
	 */
	private static void setGroupShapeProperties(GroupShapeProperties grpSpPr)
	{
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
	
	private static void setShape1(Shape sp)
	{
		sp.getNvSpPr().getcNvPr().setName("제목 1");
		sp.getNvSpPr().getcNvPr().setId("2");
		// noGrp=1 locks the placeholder so it cannot be grouped with other shapes.
		sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");
		// The title placeholder sets no idx, so it is matched to the master's title by type.
		sp.getNvSpPr().getNvPr().createPh().setType("title");
		
		// Coordinates are EMUs: the title spans x 519113 to 7040563 (519113 + 6521450) and y
		// 569913 to 2635250 (569913 + 2065337). That leaves a 211138 gap above the body at
		// 2846388.
		Transform2D xfrm = sp.getSpPr().createXfrm();
		Point2D off = xfrm.createOff();
		off.setX("519113");
		off.setY("569913");
		PositiveSize2D ext = xfrm.createExt();
		ext.setCx("6521450");
		ext.setCy("2065337");
		
		PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
		prstGeom.setPrst("rect");
		prstGeom.createAvLst();
		
		// A single paragraph holds one run of Korean prompt text. The end-of-paragraph properties
		// repeat ko-KR with en-US as alternate, so text typed after the run keeps the same
		// languages.
		TextBody txBody = sp.createTxBody();
		txBody.createLstStyle();
		
		TextParagraph p = txBody.addNewParagraph();
		
		RegularTextRun r = p.addNewRun();
		TextCharacterProperties rPr = r.createrPr();
		rPr.setLang("ko-KR");
		rPr.setSmtClean("0");
		rPr.setAltLang("en-US");
		r.setT_text("마스터 제목 스타일 편집");
		
		TextCharacterProperties endrPr = p.createEndParaRPr();
		endrPr.setLang("ko-KR");
		endrPr.setAltLang("en-US");
	}
	
	private static void setShape2(Shape sp)
	{
		sp.getNvSpPr().getcNvPr().setName("세로 텍스트 개체 틀 2");
		sp.getNvSpPr().getcNvPr().setId("3");
		sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");
		// The body placeholder uses idx 1 to tie it to the master's body placeholder, and vert
		// orientation to mark it as vertical.
		Placeholder ph = sp.getNvSpPr().getNvPr().createPh();
		ph.setType("body");
		ph.setIdx("1");
		ph.setOrient("vert");
		
		// The body box shares the title's x and width and runs from y 2846388 to 9629775 (2846388
		// + 6783387).
		Transform2D xfrm = sp.getSpPr().createXfrm();
		Point2D off = xfrm.createOff();
		off.setX("519113");
		off.setY("2846388");
		PositiveSize2D ext = xfrm.createExt();
		ext.setCx("6521450");
		ext.setCy("6783387");
		
		PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
		prstGeom.setPrst("rect");
		prstGeom.createAvLst();
		
		TextBody txBody = sp.createTxBody();
		// eaVert lays the text out vertically in East Asian style, matching the vertTx layout
		// type.
		txBody.getBodyPr().setVert("eaVert");
		txBody.createLstStyle();
		
		// Five paragraphs at levels 0 to 4 give one prompt line per outline level, so every level
		// of the master text style is shown. Each run repeats the same language settings.
		TextParagraph p = txBody.addNewParagraph();
		p.createpPr().setLvl("0");
		RegularTextRun r = p.addNewRun();
		TextCharacterProperties rPr = r.createrPr();
		rPr.setLang("ko-KR");
		rPr.setSmtClean("0");
		rPr.setAltLang("en-US");
		r.setT_text("마스터 텍스트 스타일을 편집합니다");
		
		TextParagraph p1 = txBody.addNewParagraph();
		p1.createpPr().setLvl("1");
		RegularTextRun r1 = p1.addNewRun();
		TextCharacterProperties rPr1 = r1.createrPr();
		rPr1.setLang("ko-KR");
		rPr1.setSmtClean("0");
		rPr1.setAltLang("en-US");
		r1.setT_text("둘째 수준");
		
		TextParagraph p2 = txBody.addNewParagraph();
		p2.createpPr().setLvl("2");
		RegularTextRun r2 = p2.addNewRun();
		TextCharacterProperties rPr2 = r2.createrPr();
		rPr2.setLang("ko-KR");
		rPr2.setSmtClean("0");
		rPr2.setAltLang("en-US");
		r2.setT_text("셋째 수준");
		
		TextParagraph p3 = txBody.addNewParagraph();
		p3.createpPr().setLvl("3");
		RegularTextRun r3 = p3.addNewRun();
		TextCharacterProperties rPr3 = r3.createrPr();
		rPr3.setLang("ko-KR");
		rPr3.setSmtClean("0");
		rPr3.setAltLang("en-US");
		r3.setT_text("넷째 수준");
		
		TextParagraph p4 = txBody.addNewParagraph();
		p4.createpPr().setLvl("4");
		RegularTextRun r4 = p4.addNewRun();
		TextCharacterProperties rPr4 = r4.createrPr();
		rPr4.setLang("ko-KR");
		rPr4.setSmtClean("0");
		rPr4.setAltLang("en-US");
		r4.setT_text("다섯째 수준");
		
		// Only the last paragraph gets end-of-paragraph run properties.
		TextCharacterProperties endrPr = p4.createEndParaRPr();
		endrPr.setLang("ko-KR");
		endrPr.setAltLang("en-US");
	}
	
}
