/*
 * Fills a given SlideLayout with a fixed two-content layout: one title placeholder across the top
 * and two half-size content placeholders side by side beneath it. set marks the layout type and
 * name. It then fills the root group of the shape tree, adds the three shapes in order (title,
 * left, right) and finally makes the layout inherit the master's colour mapping. Each setShape
 * method fills the shape passed to it: non-visual identity and placeholder binding, geometry in
 * DrawingML EMUs, then Korean prompt text. All values are fixed string literals, so every call
 * produces the same layout.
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

public class SettingDefaultSlideLayout4 {
	public static void set(SlideLayout sl) {
		// In OOXML, preserve="1" keeps the layout in the package even when no slide uses it, and
		// "twoObj" is the predefined two-object layout type.
		sl.setPreserve("1");
		sl.setType("twoObj");

		CommonSlideData csld = sl.getcSld();
		csld.setName("콘텐츠 2개");

		// The root group shape is filled before any child shapes are added, and it takes id 1, so
		// the shapes below use ids 2 to 4 to stay unique within this tree.
		setGroupShapeNonVisual(csld.getSpTree().getNvGrpSpPr());
		setGroupShapeProperties(csld.getSpTree().getGrpSpPr());
		setShape1(csld.getSpTree().addNewShape());
		setShape2(csld.getSpTree().addNewShape());
		setShape3(csld.getSpTree().addNewShape());

		// masterClrMapping=true means no colours are overridden and the slide master's mapping is
		// used as is.
		sl.createClrMapOvr().setMasterClrMapping(true);
	}

	private static void setGroupShapeNonVisual(GroupShapeNonVisual nvGrpSpPr) {
		// The root group has an empty name and id "1"; the child shapes' ids continue from this
		// value.
		nvGrpSpPr.getcNvPr().setName("");
		nvGrpSpPr.getcNvPr().setId("1");
	}

	private static void setGroupShapeProperties(GroupShapeProperties grpSpPr) {
		// An all-zero offset, extent, child offset and child extent leave the root group's
		// coordinate space untransformed, so child shapes are placed in absolute slide EMUs.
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

	private static void setShape1(Shape sp) {
		sp.getNvSpPr().getcNvPr().setName("제목 1");
		sp.getNvSpPr().getcNvPr().setId("2");
		// noGrp="1" locks the placeholder against being grouped with other shapes, and the same
		// lock is set on all three shapes.
		sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");
		// The title placeholder is matched by type alone, with no idx, unlike the two content
		// placeholders, which carry idx 1 and 2.
		sp.getNvSpPr().getNvPr().createPh().setType("title");
		Transform2D xfrm = sp.getSpPr().createXfrm();
		Point2D off = xfrm.createOff();
		// The title spans x from 519113 to 519113+6521450 = 7040563, the same right edge the right
		// content box reaches, so both content boxes together line up under the title. Its bottom
		// edge is 569913+2065337 = 2635250, which leaves 211138 EMU above the content boxes at y
		// 2846388.
		off.setX("519113");
		off.setY("569913");
		PositiveSize2D ext = xfrm.createExt();
		ext.setCx("6521450");
		ext.setCy("2065337");
		PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
		prstGeom.setPrst("rect");
		prstGeom.createAvLst();

		TextBody txBody = sp.createTxBody();
		txBody.createLstStyle();
		TextParagraph p = txBody.addNewParagraph();
		RegularTextRun r = p.addNewRun();
		TextCharacterProperties rPr = r.createrPr();
		rPr.setLang("ko-KR");
		// The title holds one paragraph with one run of Korean prompt text tagged ko-KR with en-US
		// as the alternate language. The end-of-paragraph properties repeat the same languages for
		// text typed after the run.
		rPr.setSmtClean("0");
		rPr.setAltLang("en-US");
		r.setT_text("마스터 제목 스타일 편집");

		TextCharacterProperties endrPr = p.createEndParaRPr();
		endrPr.setLang("ko-KR");
		endrPr.setAltLang("en-US");
	}

	private static void setShape2(Shape sp) {
		sp.getNvSpPr().getcNvPr().setName("내용 개체 틀 2");
		sp.getNvSpPr().getcNvPr().setId("3");
		sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");
		// The placeholder has no type, only idx 1 and size "half", which is how this layout binds
		// the left half-width object slot.
		sp.getNvSpPr().getNvPr().createPh().setIdx("1");
		sp.getNvSpPr().getNvPr().getPh().setSz("half");
		Transform2D xfrm = sp.getSpPr().createXfrm();
		Point2D off = xfrm.createOff();
		// The left box runs from x 519113 to 519113+3184525 = 3703638; the right box in setShape3
		// starts at 3856038, leaving a 152400 EMU gap between the columns.
		off.setX("519113");
		off.setY("2846388");
		PositiveSize2D ext = xfrm.createExt();
		ext.setCx("3184525");
		ext.setCy("6783387");
		PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
		prstGeom.setPrst("rect");
		prstGeom.createAvLst();

		TextBody txBody = sp.createTxBody();
		txBody.createLstStyle();
		TextParagraph p = txBody.addNewParagraph();
		// Levels 0 through 4 give five outline levels, one paragraph each, so each indent level of
		// the master text style has a sample line.
		p.createpPr().setLvl("0");

		RegularTextRun r = p.addNewRun();
		TextCharacterProperties rPr = r.createrPr();
		rPr.setLang("ko-KR");
		rPr.setSmtClean("0");
		rPr.setAltLang("en-US");
		r.setT_text("마스터 텍스트 스타일을 편집합니다");
		{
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

			// Only the last paragraph gets end-of-paragraph run properties; the earlier paragraphs
			// have none.
			TextCharacterProperties endrPr = p4.createEndParaRPr();
			endrPr.setLang("ko-KR");
			endrPr.setAltLang("en-US");
		}
	}

	private static void setShape3(Shape sp) {
		sp.getNvSpPr().getcNvPr().setName("내용 개체 틀 3");
		sp.getNvSpPr().getcNvPr().setId("4");
		sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");
		// Identical to setShape2 apart from name, id "4", placeholder idx "2" and the x offset,
		// which places this box in the right column.
		sp.getNvSpPr().getNvPr().createPh().setIdx("2");
		sp.getNvSpPr().getNvPr().getPh().setSz("half");
		Transform2D xfrm = sp.getSpPr().createXfrm();
		Point2D off = xfrm.createOff();
		off.setX("3856038");
		off.setY("2846388");
		PositiveSize2D ext = xfrm.createExt();
		ext.setCx("3184525");
		ext.setCy("6783387");
		PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
		prstGeom.setPrst("rect");
		prstGeom.createAvLst();

		TextBody txBody = sp.createTxBody();
		txBody.createLstStyle();
		TextParagraph p = txBody.addNewParagraph();
		p.createpPr().setLvl("0");

		RegularTextRun r = p.addNewRun();
		TextCharacterProperties rPr = r.createrPr();
		rPr.setLang("ko-KR");
		rPr.setSmtClean("0");
		rPr.setAltLang("en-US");
		r.setT_text("마스터 텍스트 스타일을 편집합니다");
		{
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

			TextCharacterProperties endrPr = p4.createEndParaRPr();
			endrPr.setLang("ko-KR");
			endrPr.setAltLang("en-US");
		}
	}
}
