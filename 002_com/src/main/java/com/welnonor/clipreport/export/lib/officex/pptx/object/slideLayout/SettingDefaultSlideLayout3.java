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

/***
 * <p:sldLayout type="secHead" preserve="1" xmlns:p="http://schemas.openxmlformats.org/presentationml/2006/main">
  <p:cSld name="구역 머리글">
    <p:spTree>
      <p:nvGrpSpPr>
        <p:cNvPr id="1" name=""/>
        <p:cNvGrpSpPr/>
        <p:nvPr/>
      </p:nvGrpSpPr>
      <p:grpSpPr>
        <a:xfrm>
          <a:off x="0" y="0"/>
          <a:ext cx="0" cy="0"/>
          <a:chOff x="0" y="0"/>
          <a:chExt cx="0" cy="0"/>
        </a:xfrm>
      </p:grpSpPr>
      <p:sp>
        <p:nvSpPr>
          <p:cNvPr id="2" name="제목 1"/>
          <p:cNvSpPr>
            <a:spLocks noGrp="1"/>
          </p:cNvSpPr>
          <p:nvPr>
            <p:ph type="title"/>
          </p:nvPr>
        </p:nvSpPr>
        <p:spPr>
          <a:xfrm>
            <a:off x="515938" y="2665413"/>
            <a:ext cx="6519862" cy="4448175"/>
          </a:xfrm>
          <a:prstGeom prst="rect">
            <a:avLst/>
          </a:prstGeom>
        </p:spPr>
        <p:txBody>
          <a:bodyPr anchor="b"/>
          <a:lstStyle>
            <a:lvl1pPr>
              <a:defRPr sz="6000"/>
            </a:lvl1pPr>
          </a:lstStyle>
          <a:p>
            <a:r>
              <a:rPr lang="ko-KR" altLang="en-US" smtClean="0"/>
              <a:t>마스터 제목 스타일 편집</a:t>
            </a:r>
            <a:endParaRPr lang="ko-KR" altLang="en-US"/>
          </a:p>
        </p:txBody>
      </p:sp>
      <p:sp>
        <p:nvSpPr>
          <p:cNvPr id="3" name="텍스트 개체 틀 2"/>
          <p:cNvSpPr>
            <a:spLocks noGrp="1"/>
          </p:cNvSpPr>
          <p:nvPr>
            <p:ph type="body" idx="1"/>
          </p:nvPr>
        </p:nvSpPr>
        <p:spPr>
          <a:xfrm>
            <a:off x="515938" y="7154863"/>
            <a:ext cx="6519862" cy="2338387"/>
          </a:xfrm>
          <a:prstGeom prst="rect">
            <a:avLst/>
          </a:prstGeom>
        </p:spPr>
        <p:txBody>
          <a:bodyPr/>
          <a:lstStyle>
            <a:lvl1pPr marL="0" indent="0">
              <a:buNone/>
              <a:defRPr sz="2400"/>
            </a:lvl1pPr>
            <a:lvl2pPr marL="457200" indent="0">
              <a:buNone/>
              <a:defRPr sz="2000"/>
            </a:lvl2pPr>
            <a:lvl3pPr marL="914400" indent="0">
              <a:buNone/>
              <a:defRPr sz="1800"/>
            </a:lvl3pPr>
            <a:lvl4pPr marL="1371600" indent="0">
              <a:buNone/>
              <a:defRPr sz="1600"/>
            </a:lvl4pPr>
            <a:lvl5pPr marL="1828800" indent="0">
              <a:buNone/>
              <a:defRPr sz="1600"/>
            </a:lvl5pPr>
            <a:lvl6pPr marL="2286000" indent="0">
              <a:buNone/>
              <a:defRPr sz="1600"/>
            </a:lvl6pPr>
            <a:lvl7pPr marL="2743200" indent="0">
              <a:buNone/>
              <a:defRPr sz="1600"/>
            </a:lvl7pPr>
            <a:lvl8pPr marL="3200400" indent="0">
              <a:buNone/>
              <a:defRPr sz="1600"/>
            </a:lvl8pPr>
            <a:lvl9pPr marL="3657600" indent="0">
              <a:buNone/>
              <a:defRPr sz="1600"/>
            </a:lvl9pPr>
          </a:lstStyle>
          <a:p>
            <a:pPr lvl="0"/>
            <a:r>
              <a:rPr lang="ko-KR" altLang="en-US" smtClean="0"/>
              <a:t>마스터 텍스트 스타일을 편집합니다</a:t>
            </a:r>
          </a:p>
        </p:txBody>
      </p:sp>
    </p:spTree>
  </p:cSld>
</p:sldLayout>
 */
public class SettingDefaultSlideLayout3 {
	
	/**
	 * Same skeleton as the title-and-content layout, but with type secHead. It holds a large
	 * bottom-anchored title above a body placeholder with no bullets.
	 */
	public static void set(SlideLayout sl){
		
		// preserve="1" asks consumers to keep this layout even when no slide uses it.
		sl.setPreserve("1");
		sl.setType("secHead");
		
		CommonSlideData csld = sl.getcSld();
		csld.setName("구역 머리글");
		
		setGroupShapeNonVisual(csld.getSpTree().getNvGrpSpPr());
		setGroupShapeProperties(csld.getSpTree().getGrpSpPr());
		setShape1(csld.getSpTree().addNewShape());
		setShape2(csld.getSpTree().addNewShape());
		
		// masterClrMapping makes the layout reuse the slide master's color mapping.
		sl.createClrMapOvr().setMasterClrMapping(true);
	}
	

	
	/**
	 * Root group id 1; the shapes use 2 and 3. Ids must stay unique within the slide.
	 */
	private static void setGroupShapeNonVisual(GroupShapeNonVisual nvGrpSpPr){
		nvGrpSpPr.getcNvPr().setName("");
		nvGrpSpPr.getcNvPr().setId("1");
	}
	
	/**
	 * All-zero transforms make child space equal to slide space, so shape offsets below are slide
	 * coordinates in EMU.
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
		
		sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");
		
		sp.getNvSpPr().getNvPr().createPh().setType("title");

		Transform2D xfrm = sp.getSpPr().createXfrm();
		
		// Title spans x 515938 to 7035800 (515938 + 6519862) and y 2665413 to 7113588 (2665413 +
		// 4448175).
		Point2D off = xfrm.createOff();
		off.setX("515938");
		off.setY("2665413");
		
		PositiveSize2D ext = xfrm.createExt();
		ext.setCx("6519862");
		ext.setCy("4448175");
		
		PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
		prstGeom.setPrst("rect");
		prstGeom.createAvLst();
		
		TextBody txBody = sp.createTxBody();
		txBody.createLstStyle();
		
		TextParagraph p = txBody.addNewParagraph();
		// Bottom anchoring keeps the title's last line next to the body placeholder, which starts
		// only 41275 EMU below it (7154863 - 7113588).
		txBody.getBodyPr().setAnchor("b");
		// sz is in hundredths of a point, so 6000 makes a 60 pt level-1 title.
		txBody.createLstStyle().createLvl1pPr().createDefRPr().setSz("6000");
		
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
	
	private static void setShape2(Shape sp){
		
		sp.getNvSpPr().getcNvPr().setName("텍스트 개체 틀 2");
		sp.getNvSpPr().getcNvPr().setId("3");
		
		sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");

		// This placeholder is typed body rather than the default obj, and idx 1 is the key slide
		// placeholders use to inherit from it.
		Placeholder ph = sp.getNvSpPr().getNvPr().createPh();
		ph.setType("body");
		ph.setIdx("1");
		
		Transform2D xfrm = sp.getSpPr().createXfrm();

		Point2D off = xfrm.createOff();
		off.setX("515938");
		off.setY("7154863");
		
		PositiveSize2D ext = xfrm.createExt();
		ext.setCx("6519862");
		ext.setCy("2338387");
		
		PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
		prstGeom.setPrst("rect");
		prstGeom.createAvLst();
		
		TextBody txBody = sp.createTxBody();
		
		// Each of levels 1 to 9 sets indent 0 and no bullet, so every line starts flush at its
		// margin with no bullet glyph. Margins step by 457200 EMU (half an inch): level n gets (n
		// - 1) × 457200, so level 9 gets 8 × 457200 = 3657600.
		TextParagraphProperties pPr1 = txBody.createLstStyle().createLvl1pPr();
		pPr1.setIndent("0");
		pPr1.setMarL("0");
		pPr1.setBuNone(true);
		// Sizes go 24, 20 and 18 pt for levels 1 to 3, then stay at 16 pt for levels 4 to 9.
		pPr1.createDefRPr().setSz("2400");
		
		
		// Uses the list style created in the step above, so levels 2 to 9 go into the same
		// lstStyle as level 1.
		TextParagraphProperties pPr2 = txBody.getLstStyle().createLvl2pPr();
		pPr2.setIndent("0");
		pPr2.setMarL("457200");
		pPr2.setBuNone(true);
		pPr2.createDefRPr().setSz("2000");
		
		TextParagraphProperties pPr3 = txBody.getLstStyle().createLvl3pPr();
		pPr3.setIndent("0");
		pPr3.setMarL("914400");
		pPr3.setBuNone(true);
		pPr3.createDefRPr().setSz("1800");
		
		TextParagraphProperties pPr4 = txBody.getLstStyle().createLvl4pPr();
		pPr4.setIndent("0");
		pPr4.setMarL("1371600");
		pPr4.setBuNone(true);
		pPr4.createDefRPr().setSz("1600");
		
		TextParagraphProperties pPr5 = txBody.getLstStyle().createLvl5pPr();
		pPr5.setIndent("0");
		pPr5.setMarL("1828800");
		pPr5.setBuNone(true);
		pPr5.createDefRPr().setSz("1600");
		
		TextParagraphProperties pPr6 = txBody.getLstStyle().createLvl6pPr();
		pPr6.setIndent("0");
		pPr6.setMarL("2286000");
		pPr6.setBuNone(true);
		pPr6.createDefRPr().setSz("1600");
		
		TextParagraphProperties pPr7 = txBody.getLstStyle().createLvl7pPr();
		pPr7.setIndent("0");
		pPr7.setMarL("2743200");
		pPr7.setBuNone(true);
		pPr7.createDefRPr().setSz("1600");
		
		TextParagraphProperties pPr8 = txBody.getLstStyle().createLvl8pPr();
		pPr8.setIndent("0");
		pPr8.setMarL("3200400");
		pPr8.setBuNone(true);
		pPr8.createDefRPr().setSz("1600");
		
		TextParagraphProperties pPr9 = txBody.getLstStyle().createLvl9pPr();
		pPr9.setIndent("0");
		pPr9.setMarL("3657600");
		pPr9.setBuNone(true);
		pPr9.createDefRPr().setSz("1600");
		
		
		TextParagraph p = txBody.addNewParagraph();
		// lvl 0 selects lvl1pPr, so the single sample paragraph shows as 24 pt text with no
		// bullet, at margin 0.
		p.createpPr().setLvl("0");
		
		RegularTextRun r = p.addNewRun();
		TextCharacterProperties rPr = r.createrPr();
		// Korean run with English as alternate language, as in the title; this paragraph has no
		// end-paragraph run properties.
		rPr.setLang("ko-KR");
		rPr.setSmtClean("0");
		rPr.setAltLang("en-US");
		r.setT_text("마스터 텍스트 스타일을 편집합니다");
	}
	
	
}
