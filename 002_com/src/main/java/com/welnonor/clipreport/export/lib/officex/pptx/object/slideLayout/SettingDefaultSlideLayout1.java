/*
 * Builds a title-style slide layout in place. set marks the layout as preserved with type "title",
 * names it, and gives its shape tree a zero-transform group shape with id 1. It then appends a
 * title shape and a subtitle shape and switches the color map override to master mapping. Each
 * private helper fills one part of the tree, reached through the layout's getters and create
 * methods. The two shapes are added in order with ids 2 and 3, so the ids in the tree stay
 * distinct; both carry Korean sample text with an English alternate language.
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
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph.TextParagraphProperties;

public class SettingDefaultSlideLayout1 {
	/**
	 * 제목 슬라이드 관련 정보 class
	 */
	public static void set(SlideLayout sl){
		
		sl.setPreserve("1");
		sl.setType("title");
		
		CommonSlideData csld = sl.getcSld();
		csld.setName("제목 슬라이드");
		// Both helpers work on the group shape the shape tree already owns; only the two shapes
		// below are new objects, appended in call order.
		setGroupShapeNonVisual(csld.getSpTree().getNvGrpSpPr());
		setGroupShapeProperties(csld.getSpTree().getGrpSpPr());
		setShape1(csld.getSpTree().addNewShape());
		setShape2(csld.getSpTree().addNewShape());
		sl.createClrMapOvr().setMasterClrMapping(true);
	}
	
	/**
	 * Same values as the slide default: an empty name and id 1, which the shape ids 2 and 3 below
	 * do not repeat.
	 */
	private static void setGroupShapeNonVisual(GroupShapeNonVisual nvGrpSpPr){
		nvGrpSpPr.getcNvPr().setName("");
		nvGrpSpPr.getcNvPr().setId("1");
		nvGrpSpPr.getcNvGrpSpPr();
		nvGrpSpPr.getNvPr();
	}
	
	/**
	 * Zeroes the offset, extent, child offset and child extent of the group transform.
	 */
	private static void setGroupShapeProperties(GroupShapeProperties grpSpPr){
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
	
	private static void setShape1(Shape sp){
		sp.getNvSpPr().getcNvPr().setName("제목 1");
		sp.getNvSpPr().getcNvPr().setId("2");
		sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");
		// Centered-title placeholder with no idx, unlike the subtitle, which uses idx 1.
		sp.getNvSpPr().getNvPr().createPh().setType("ctrTitle");
		
		Transform2D xfrm = sp.getSpPr().createXfrm();
		Point2D off = xfrm.createOff();
		// Title and subtitle share x 944563 and width 5670550, so they line up horizontally.
		off.setX("944563");
		off.setY("1749425");
		
		PositiveSize2D ext = xfrm.createExt();
		ext.setCx("5670550");
		// The bottom edge is 1749425 + 3722688 = 5472113, which leaves a gap of 142875 before the
		// subtitle starts at y 5614988.
		ext.setCy("3722688");
		
		PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
		prstGeom.setPrst("rect");
		prstGeom.createAvLst();
		
		TextBody txBody = sp.createTxBody();
		// Bottom anchoring places the title text at the lower edge of its box, next to the gap
		// above the subtitle.
		txBody.getBodyPr().setAnchor("b");
		
		TextParagraphProperties pPr = txBody.createLstStyle().createLvl1pPr();
		pPr.setAlgn("ctr");
		pPr.createDefRPr().setSz("6000");
		
		TextParagraph p = txBody.addNewParagraph();
		RegularTextRun r = p.addNewRun();
		TextCharacterProperties rPr = r.createrPr();
		rPr.setLang("ko-KR");
		// The run gets smtClean 0, while the end-of-paragraph properties below get only the two
		// language values.
		rPr.setSmtClean("0");
		rPr.setAltLang("en-US");
		r.setT_text("마스터 제목 스타일 편집");
		
		TextCharacterProperties endrPr = p.createEndParaRPr();
		endrPr.setLang("ko-KR");
		endrPr.setAltLang("en-US");
	}
	
	private static void setShape2(Shape sp){
		sp.getNvSpPr().getcNvPr().setName("부제목 2");
		sp.getNvSpPr().getcNvPr().setId("3");
		sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");
		Placeholder ph = sp.getNvSpPr().getNvPr().createPh();
		ph.setType("subTitle");
		ph.setIdx("1");
		
		Transform2D xfrm = sp.getSpPr().createXfrm();
		Point2D off = xfrm.createOff();
		off.setX("944563");
		off.setY("5614988");
		
		PositiveSize2D ext = xfrm.createExt();
		ext.setCx("5670550");
		ext.setCy("2582862");
		
		PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
		prstGeom.setPrst("rect");
		prstGeom.createAvLst();
		
		TextBody txBody = sp.createTxBody();
		// The list style is created here, and levels 2 to 9 below reach it only through
		// getLstStyle, so this block comes before them.
		TextParagraphProperties pPr1 = txBody.createLstStyle().createLvl1pPr();
		pPr1.setAlgn("ctr");
		pPr1.setIndent("0");
		pPr1.setMarL("0");
		// All nine levels are centered with zero indent and bullets turned off; only the left
		// margin and font size change from level to level.
		pPr1.setBuNone(true);
		pPr1.createDefRPr().setSz("2400");
		
		TextParagraphProperties pPr2 = txBody.getLstStyle().createLvl2pPr();
		pPr2.setAlgn("ctr");
		pPr2.setIndent("0");
		// The left margin grows by 457200 per level, that is (level - 1) * 457200: level 2 is
		// 457200 and level 9 is 8 * 457200 = 3657600.
		pPr2.setMarL("457200");
		pPr2.setBuNone(true);
		// The size falls from 2400 at level 1 to 2000 and then 1800, and stays at 1600 for levels
		// 4 to 9.
		pPr2.createDefRPr().setSz("2000");
		
		TextParagraphProperties pPr3 = txBody.getLstStyle().createLvl3pPr();
		pPr3.setAlgn("ctr");
		pPr3.setIndent("0");
		pPr3.setMarL("914400");
		pPr3.setBuNone(true);
		pPr3.createDefRPr().setSz("1800");
		
		TextParagraphProperties pPr4 = txBody.getLstStyle().createLvl4pPr();
		pPr4.setAlgn("ctr");
		pPr4.setIndent("0");
		pPr4.setMarL("1371600");
		pPr4.setBuNone(true);
		pPr4.createDefRPr().setSz("1600");
		
		TextParagraphProperties pPr5 = txBody.getLstStyle().createLvl5pPr();
		pPr5.setAlgn("ctr");
		pPr5.setIndent("0");
		pPr5.setMarL("1828800");
		pPr5.setBuNone(true);
		pPr5.createDefRPr().setSz("1600");
		
		TextParagraphProperties pPr6 = txBody.getLstStyle().createLvl6pPr();
		pPr6.setAlgn("ctr");
		pPr6.setIndent("0");
		pPr6.setMarL("2286000");
		pPr6.setBuNone(true);
		pPr6.createDefRPr().setSz("1600");
		
		TextParagraphProperties pPr7 = txBody.getLstStyle().createLvl7pPr();
		pPr7.setAlgn("ctr");
		pPr7.setIndent("0");
		pPr7.setMarL("2743200");
		pPr7.setBuNone(true);
		pPr7.createDefRPr().setSz("1600");
		
		TextParagraphProperties pPr8 = txBody.getLstStyle().createLvl8pPr();
		pPr8.setAlgn("ctr");
		pPr8.setIndent("0");
		pPr8.setMarL("3200400");
		pPr8.setBuNone(true);
		pPr8.createDefRPr().setSz("1600");
		
		TextParagraphProperties pPr9 = txBody.getLstStyle().createLvl9pPr();
		pPr9.setAlgn("ctr");
		pPr9.setIndent("0");
		pPr9.setMarL("3657600");
		pPr9.setBuNone(true);
		pPr9.createDefRPr().setSz("1600");
		
		// One paragraph with a single run, built the same way as the title's but with the subtitle
		// sample text.
		TextParagraph p = txBody.addNewParagraph();
		RegularTextRun r = p.addNewRun();
		TextCharacterProperties rPr = r.createrPr();
		rPr.setLang("ko-KR");
		rPr.setSmtClean("0");
		rPr.setAltLang("en-US");
		r.setT_text("마스터 부제목 스타일 편집");
		
		TextCharacterProperties endrPr = p.createEndParaRPr();
		endrPr.setLang("ko-KR");
		endrPr.setAltLang("en-US");
	}
	
}
