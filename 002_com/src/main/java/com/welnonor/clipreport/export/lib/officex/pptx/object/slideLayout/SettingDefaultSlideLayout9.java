/*
 * Fills a new SlideLayout with a fixed picture-with-caption layout (type "picTx"). It places a
 * title placeholder and a half-size body placeholder stacked in one column, with a picture
 * placeholder in a column to their right. set is the only entry point: it names the common slide
 * data, sets up the shape tree's group properties, adds three shapes in order through the private
 * helpers, and then turns on master colour mapping. Each helper writes into the object it is
 * handed, so the order of the calls fixes the order of the shapes in the tree.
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

public class SettingDefaultSlideLayout9 {
	/**
	 * Called by SlideLayoutList.makeDefault on a freshly added layout, as the ninth default. The
	 * group gets id 1, and the three shapes take ids 2, 3 and 4 in the order they are added, so
	 * the ids stay distinct inside this tree.
	 */
	public static void set(SlideLayout sl){
		
		sl.setPreserve("1");
		sl.setType("picTx");
		

		//cSld
		CommonSlideData csld = sl.getcSld();
		csld.setName("\uCEA1\uC158 \uC788\uB294 \uADF8\uB9BC");
		
			//spTree
			setGroupShapeNonVisual(csld.getSpTree().getNvGrpSpPr());
			setGroupShapeProperties(csld.getSpTree().getGrpSpPr());
			
			//sp1
			setShape1(csld.getSpTree().addNewShape());
			
			//sp2
			setShape2(csld.getSpTree().addNewShape());
			
			//sp3
			setShape3(csld.getSpTree().addNewShape());

		
			
		//clrMapOvr
		sl.createClrMapOvr().setMasterClrMapping(true);
		
	}
	

	private static void setGroupShapeNonVisual(GroupShapeNonVisual nvGrpSpPr) {
		//cNvPr
		nvGrpSpPr.getcNvPr().setName("");
		nvGrpSpPr.getcNvPr().setId("1");
		
		//cNvGrpSpPr
		nvGrpSpPr.getcNvGrpSpPr();
		
		//nvPr
		nvGrpSpPr.getNvPr();
		
	}
	
	/**
	 * All eight offset and extent values are zero, so where each shape sits comes only from the
	 * xfrm set in its own helper below.
	 */
	private static void setGroupShapeProperties(GroupShapeProperties grpSpPr) {
		//xfrm
		GroupTransform2D xfrm = grpSpPr.createXfrm();
		Point2D off = xfrm.createOff();
		off.setX("0");
		off.setY("0");
		PositiveSize2D ext = xfrm.createExt();
		ext.setCx("0");
		ext.setCy("0");
		off = xfrm.createChOff();
		off.setX("0");
		off.setY("0");
		ext = xfrm.createChExt();
		ext.setCx("0");
		ext.setCy("0");
		
	}
	
	/**
	 * Builds the title placeholder with id 2 and no idx, with grouping locked. Its default text
	 * size is 3200, which is 32 pt because DrawingML sz counts hundredths of a point, and it holds
	 * one run of prompt text.
	 */
	private static void setShape1(Shape sp) {
		
		//nvSpPr
		sp.getNvSpPr().getcNvPr().setName("\uC81C\uBAA9 1");
		sp.getNvSpPr().getcNvPr().setId("2");
		sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");
		sp.getNvSpPr().getNvPr().createPh().setType("title");
		
		//spPr
		Transform2D xfrm = sp.getSpPr().createXfrm();
		Point2D off = xfrm.createOff();
		off.setX("520700");
		off.setY("712788");
		PositiveSize2D ext = xfrm.createExt();
		ext.setCx("2438400");
		// The bottom edge is 712788 + 2495550 = 3208338 EMU, which is exactly the y where shape 3
		// starts, so the title and body stack with no gap.
		ext.setCy("2495550");
	
		PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
		prstGeom.setPrst("rect");
		prstGeom.createAvLst();
		
		//txBody
		TextBody txBody = sp.createTxBody();
		// Anchoring the text to the bottom keeps the title text next to the body placeholder
		// directly beneath it.
		txBody.getBodyPr().setAnchor("b");
			//txBody - lstStyle
			txBody.createLstStyle().createLvl1pPr().createDefRPr().setSz("3200");
		
			//txBody - p
			TextParagraph p = txBody.addNewParagraph();
			RegularTextRun r = p.addNewRun();
			TextCharacterProperties rPr = r.createrPr();
				rPr.setLang("ko-KR");
				rPr.setSmtClean("0");
				rPr.setAltLang("en-US");
			r.setT_text("\uB9C8\uC2A4\uD130 \uC81C\uBAA9 \uC2A4\uD0C0\uC77C \uD3B8\uC9D1");
			// The end-paragraph properties repeat the run's language pair, so text typed after the
			// run keeps the same languages.
			TextCharacterProperties endrPr = p.createEndParaRPr();
				endrPr.setLang("ko-KR");
				endrPr.setAltLang("en-US");
		
	}
	
	/**
	 * Builds the picture placeholder (idx 1) in the right-hand column. Its x of 3213100 leaves
	 * 3213100 - (520700 + 2438400) = 254000 EMU of space after the title and body column.
	 */
	private static void setShape2(Shape sp) {
		
		//nvSpPr
		sp.getNvSpPr().getcNvPr().setName("\uADF8\uB9BC \uAC1C\uCCB4 \uD2C0 2");
		sp.getNvSpPr().getcNvPr().setId("3");
		sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");
			Placeholder ph = sp.getNvSpPr().getNvPr().createPh();
			ph.setType("pic");
			ph.setIdx("1");
		
		//spPr
		Transform2D xfrm = sp.getSpPr().createXfrm();
		Point2D off = xfrm.createOff();
		off.setX("3213100");
		off.setY("1539875");
		PositiveSize2D ext = xfrm.createExt();
		ext.setCx("3827463");
		ext.setCy("7597775");
	
		PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
		prstGeom.setPrst("rect");
		prstGeom.createAvLst();
		
		//txBody
		TextBody txBody = sp.createTxBody();
			//txBody - lstStyle
			TextParagraphProperties pPr1 = txBody.createLstStyle().createLvl1pPr();
				// All nine list levels turn off bullets and use a zero indent. The left margin
				// grows by 457200 EMU (half an inch) per level, so level n sits at (n - 1) *
				// 457200; for example, level 9 sits at 8 * 457200 = 3657600.
				pPr1.setIndent("0");
				pPr1.setMarL("0");
				pPr1.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr1.createDefRPr().setSz("3200");

			// Levels 2 to 9 reach the list style through getLstStyle, reusing the one created
			// together with level 1 above, so level 1 has to be built first.
			TextParagraphProperties pPr2 = txBody.getLstStyle().createLvl2pPr();
				pPr2.setIndent("0");
				pPr2.setMarL("457200");
				pPr2.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr2.createDefRPr().setSz("2800");

			TextParagraphProperties pPr3 = txBody.getLstStyle().createLvl3pPr();
				pPr3.setIndent("0");
				pPr3.setMarL("914400");
				pPr3.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr3.createDefRPr().setSz("2400");

			TextParagraphProperties pPr4 = txBody.getLstStyle().createLvl4pPr();
				pPr4.setIndent("0");
				pPr4.setMarL("1371600");
				pPr4.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr4.createDefRPr().setSz("2000");

			TextParagraphProperties pPr5 = txBody.getLstStyle().createLvl5pPr();
				pPr5.setIndent("0");
				pPr5.setMarL("1828800");
				pPr5.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr5.createDefRPr().setSz("2000");

			TextParagraphProperties pPr6 = txBody.getLstStyle().createLvl6pPr();
				pPr6.setIndent("0");
				pPr6.setMarL("2286000");
				pPr6.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr6.createDefRPr().setSz("2000");

			TextParagraphProperties pPr7 = txBody.getLstStyle().createLvl7pPr();
				pPr7.setIndent("0");
				pPr7.setMarL("2743200");
				pPr7.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr7.createDefRPr().setSz("2000");

			TextParagraphProperties pPr8 = txBody.getLstStyle().createLvl8pPr();
				pPr8.setIndent("0");
				pPr8.setMarL("3200400");
				pPr8.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr8.createDefRPr().setSz("2000");

			TextParagraphProperties pPr9 = txBody.getLstStyle().createLvl9pPr();
				pPr9.setIndent("0");
				pPr9.setMarL("3657600");
				pPr9.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr9.createDefRPr().setSz("2000");
		
			//txBody - p
			TextParagraph p = txBody.addNewParagraph();
				// The only paragraph has no run, just the end-paragraph language settings, so the
				// placeholder starts out empty.
				TextCharacterProperties endrPr = p.createEndParaRPr();
				endrPr.setLang("ko-KR");
				endrPr.setAltLang("en-US");

	}
	
	/**
	 * Builds the body placeholder (idx 2, half size) in the same column as the title. It shares
	 * shape 1's x of 520700 and width of 2438400, and it starts at y 3208338, where the title
	 * ends.
	 */
	private static void setShape3(Shape sp) {
		
		//nvSpPr
		sp.getNvSpPr().getcNvPr().setName("\uD14D\uC2A4\uD2B8 \uAC1C\uCCB4 \uD2C0 3");
		sp.getNvSpPr().getcNvPr().setId("4");
		sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");
			Placeholder ph = sp.getNvSpPr().getNvPr().createPh();
			ph.setType("body");
			ph.setSz("half");
			ph.setIdx("2");
		
		//spPr
		Transform2D xfrm = sp.getSpPr().createXfrm();
		Point2D off = xfrm.createOff();
		off.setX("520700");
		off.setY("3208338");
		PositiveSize2D ext = xfrm.createExt();
		ext.setCx("2438400");
		ext.setCy("5942012");
	
		PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
		prstGeom.setPrst("rect");
		prstGeom.createAvLst();
		
		//txBody
		TextBody txBody = sp.createTxBody();
			//txBody - lstStyle
			TextParagraphProperties pPr1 = txBody.createLstStyle().createLvl1pPr();
				// Uses the same level scheme as the picture placeholder (no bullets, zero indent,
				// a 457200 EMU margin step) but with smaller text: 16, 14 and 12 pt, then 10 pt
				// from level 4 on.
				pPr1.setIndent("0");
				pPr1.setMarL("0");
				pPr1.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr1.createDefRPr().setSz("1600");

			TextParagraphProperties pPr2 = txBody.getLstStyle().createLvl2pPr();
				pPr2.setIndent("0");
				pPr2.setMarL("457200");
				pPr2.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr2.createDefRPr().setSz("1400");

			TextParagraphProperties pPr3 = txBody.getLstStyle().createLvl3pPr();
				pPr3.setIndent("0");
				pPr3.setMarL("914400");
				pPr3.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr3.createDefRPr().setSz("1200");

			TextParagraphProperties pPr4 = txBody.getLstStyle().createLvl4pPr();
				pPr4.setIndent("0");
				pPr4.setMarL("1371600");
				pPr4.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr4.createDefRPr().setSz("1000");

			TextParagraphProperties pPr5 = txBody.getLstStyle().createLvl5pPr();
				pPr5.setIndent("0");
				pPr5.setMarL("1828800");
				pPr5.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr5.createDefRPr().setSz("1000");

			TextParagraphProperties pPr6 = txBody.getLstStyle().createLvl6pPr();
				pPr6.setIndent("0");
				pPr6.setMarL("2286000");
				pPr6.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr6.createDefRPr().setSz("1000");

			TextParagraphProperties pPr7 = txBody.getLstStyle().createLvl7pPr();
				pPr7.setIndent("0");
				pPr7.setMarL("2743200");
				pPr7.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr7.createDefRPr().setSz("1000");

			TextParagraphProperties pPr8 = txBody.getLstStyle().createLvl8pPr();
				pPr8.setIndent("0");
				pPr8.setMarL("3200400");
				pPr8.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr8.createDefRPr().setSz("1000");

			TextParagraphProperties pPr9 = txBody.getLstStyle().createLvl9pPr();
				pPr9.setIndent("0");
				pPr9.setMarL("3657600");
				pPr9.setBuNone(true);
					//txBody - lstStyle - defRPr
					pPr9.createDefRPr().setSz("1000");
			

			//txBody - p
			TextParagraph p = txBody.addNewParagraph();
				//txBody - p - pPr
				p.createpPr().setLvl("0");

				//txBody - p - r
				RegularTextRun r = p.addNewRun();
				// Unlike the title, this paragraph sets lvl 0 and has no end-paragraph properties,
				// so only the run carries the language pair.
				TextCharacterProperties rPr = r.createrPr();
					rPr.setLang("ko-KR");
					rPr.setSmtClean("0");
					rPr.setAltLang("en-US");
				r.setT_text("\uB9C8\uC2A4\uD130 \uD14D\uC2A4\uD2B8 \uC2A4\uD0C0\uC77C\uC744 \uD3B8\uC9D1\uD569\uB2C8\uB2E4");
				
	}
	
	
}
