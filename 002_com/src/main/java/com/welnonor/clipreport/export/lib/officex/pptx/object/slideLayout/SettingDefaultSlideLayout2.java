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

/***
*<sldLayout type="obj" preserve="1" xmlns="http://schemas.openxmlformats.org/presentationml/2006/main">
*   <cSld name="제목 및 내용">
*       <spTree>
*           <nvGrpSpPr>
*               <cNvPr id="1" name=""/>
*               <cNvGrpSpPr/>
*               <nvPr/>
*           </nvGrpSpPr>
*           <grpSpPr>
*               <a:xfrm>
*                   <a:off x="0" y="0"/>
*                   <a:ext cx="0" cy="0"/>
*                   <a:chOff x="0" y="0"/>
*                   <a:chExt cx="0" cy="0"/>
*               </a:xfrm>
*           </grpSpPr>
*           <sp>
*               <nvSpPr>
*                   <cNvPr id="2" name="제목 1"/>
*                   <cNvSpPr>
*                       <a:spLocks noGrp="1"/>
*                   </cNvSpPr>
*                   <nvPr>
*                       <ph type="title"/>
*                   </nvPr>
*               </nvSpPr>
*               <spPr>
*                   <a:xfrm>
*                       <a:off x="519113" y="569913"/>
*                       <a:ext cx="6521450" cy="2065337"/>
*                   </a:xfrm>
*               <a:prstGeom prst="rect">
*                   <a:avLst/>
*               </a:prstGeom>
*           </spPr>
*           <txBody>
*               <a:bodyPr/>
*               <a:lstStyle/>
*               <a:p>
*                   <a:r>
*                       <a:rPr lang="ko-KR" altLang="en-US" smtClean="0"/>
*                       <a:t>마스터 제목 스타일 편집</a:t>
*                   </a:r>
*                   <a:endParaRPr lang="ko-KR" altLang="en-US"/>
*               </a:p>
*           </txBody>
*       </sp>
*       <sp>
*           <nvSpPr>
*               <cNvPr id="3" name="내용 개체 틀 2"/>
*               <cNvSpPr>
*                   <a:spLocks noGrp="1"/>
*               </cNvSpPr>
*               <nvPr>
*                   <ph idx="1"/>
*               </nvPr>
*           </nvSpPr>
*           <spPr>
*               <a:xfrm>
*                   <a:off x="519113" y="2846388"/>
*                   <a:ext cx="6521450" cy="6783387"/>
*               </a:xfrm>
*               <a:prstGeom prst="rect">
*                   <a:avLst/>
*               </a:prstGeom>
*           </spPr>
*           <txBody>
*               <a:bodyPr/>
*               <a:lstStyle/>
*               <a:p>
*                   <a:pPr lvl="0"/>
*                   <a:r>
*                       <a:rPr lang="ko-KR" altLang="en-US" smtClean="0"/>
*                       <a:t>마스터 텍스트 스타일을 편집합니다</a:t>
*                   </a:r>
*               </a:p>
*               <a:p>
*                   <a:pPr lvl="1"/>
*                   <a:r>
*                       <a:rPr lang="ko-KR" altLang="en-US" smtClean="0"/>
*                       <a:t>둘째 수준</a:t>
*                   </a:r>
*               </a:p>
*               <a:p>
*                   <a:pPr lvl="2"/>
*                   <a:r>
*                       <a:rPr lang="ko-KR" altLang="en-US" smtClean="0"/>
*                       <a:t>셋째 수준</a:t>
*                   </a:r>
*               </a:p>
*               <a:p>
*                   <a:pPr lvl="3"/>
*                   <a:r>
*                       <a:rPr lang="ko-KR" altLang="en-US" smtClean="0"/>
*                       <a:t>넷째 수준</a:t>
*                   </a:r>
*               </a:p>
*               <a:p>
*                   <a:pPr lvl="4"/>
*                   <a:r>
*                       <a:rPr lang="ko-KR" altLang="en-US" smtClean="0"/>
*                       <a:t>다섯째 수준</a:t>
*                   </a:r>
*                   <a:endParaRPr lang="ko-KR" altLang="en-US"/>
*               </a:p>
*           </txBody>
*       </sp>
*   </cSld>
*</sldLayout>
*
*/
public class SettingDefaultSlideLayout2 {


	/**
	 * Writes the "title and content" layout shown in the XML above: layout type obj, a title
	 * placeholder and a content placeholder with idx 1. Every value is set as the string that
	 * appears in that XML.
	 */
	public static void set(SlideLayout sl){

		// preserve="1" asks consumers to keep this layout in the package even when no slide uses
		// it.
		sl.setPreserve("1");
		sl.setType("obj");

		CommonSlideData csld = sl.getcSld();
		csld.setName("제목 및 내용");

		setGroupShapeNonVisual(csld.getSpTree().getNvGrpSpPr());
		setGroupShapeProperties(csld.getSpTree().getGrpSpPr());
		// Shapes enter the tree in call order, which is also their drawing order, so the title is
		// drawn first and the content placeholder above it.
		setShape1(csld.getSpTree().addNewShape());
		setShape2(csld.getSpTree().addNewShape());

		// masterClrMapping makes the layout reuse the slide master's color mapping instead of
		// defining its own.
		sl.createClrMapOvr().setMasterClrMapping(true);
	}



	/**
	 * The root group takes id 1, and the two shapes below take 2 and 3. Ids must stay unique
	 * within the slide, so any added shape needs a fresh id.
	 */
	private static void setGroupShapeNonVisual(GroupShapeNonVisual nvGrpSpPr){
		nvGrpSpPr.getcNvPr().setName("");
		nvGrpSpPr.getcNvPr().setId("1");
	}

	/**
	 * With offset, extent, child offset and child extent all zero, the root group's child space
	 * matches slide space. Shape offsets below are therefore plain slide coordinates in EMU.
	 */
	private static void setGroupShapeProperties(GroupShapeProperties grpSpPr){
		GroupTransform2D xfrm = grpSpPr.createXfrm();

		Point2D p = xfrm.createOff();
		p.setX("0");
		p.setY("0");

		PositiveSize2D ex = xfrm.createExt();
		ex.setCx("0");
		ex.setCy("0");

		Point2D p1 = xfrm.createChOff();
		p1.setX("0");
		p1.setY("0");

		PositiveSize2D ex1 = xfrm.createChExt();
		ex1.setCx("0");
		ex1.setCy("0");
	}

	private static void setShape1(Shape sp){
		sp.getNvSpPr().getcNvPr().setName("제목 1");
		sp.getNvSpPr().getcNvPr().setId("2");

		// noGrp stops the placeholder from being grouped with other shapes.
		sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");

		sp.getNvSpPr().getNvPr().createPh().setType("title");

		Transform2D xfrm = sp.getSpPr().createXfrm();

		// Offsets and sizes are in EMU (914400 per inch). The title spans x 519113 to 7040563 and
		// y 569913 to 2635250 (569913 + 2065337).
		Point2D off = xfrm.createOff();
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
		// The run is tagged Korean with English as its alternate language. endParaRPr repeats this
		// so that text typed at the end of the paragraph gets the same languages.
		TextCharacterProperties rPr = r.createrPr();
		rPr.setLang("ko-KR");
		rPr.setSmtClean("0");
		rPr.setAltLang("en-US");
		r.setT_text("마스터 제목 스타일 편집");

		TextCharacterProperties endrPr = p.createEndParaRPr();
		endrPr.setLang("ko-KR");
		endrPr.setAltLang("en-US");
	}

	private static void setShape2(Shape sp){
		sp.getNvSpPr().getcNvPr().setName("내용 개체 틀 2");
		sp.getNvSpPr().getcNvPr().setId("3");

		sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");

		// With no type attribute the placeholder defaults to obj. idx 1 is the key that slide
		// placeholders with the same idx use to inherit from this one.
		sp.getNvSpPr().getNvPr().createPh().setIdx("1");

		Transform2D xfrm = sp.getSpPr().createXfrm();

		Point2D off = xfrm.createOff();
		off.setX("519113");
		// Uses the title's x and width so both edges line up. It starts 211138 EMU below the
		// title's bottom (2846388 - 2635250) and ends at 9629775.
		off.setY("2846388");

		PositiveSize2D ext = xfrm.createExt();
		ext.setCx("6521450");
		ext.setCy("6783387");

		PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
		prstGeom.setPrst("rect");
		prstGeom.createAvLst();

		TextBody txBody = sp.createTxBody();
		txBody.createLstStyle();

		TextParagraph p = txBody.addNewParagraph();
		// lvl is zero-based, so levels 0 to 4 map to lvl1pPr to lvl5pPr of the body style and give
		// the five sample outline levels.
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


		// Only the last paragraph gets end-paragraph run properties, matching the XML above.
		TextCharacterProperties endrPr = p4.createEndParaRPr();
		endrPr.setLang("ko-KR");
		endrPr.setAltLang("en-US");
	}

}
