/*
 * Fills a SlideLayout object with a fixed two-column comparison layout: one title placeholder, and
 * two columns that each pair a short bold heading box with a taller content box below it. The
 * public set method is the only entry point. It names the layout and configures the group-shape
 * header. It then appends the five shapes in order and finally tells the layout to reuse the
 * master's color mapping. Every value is a hard-coded string in DrawingML units: EMUs for
 * positions and sizes, and hundredths of a point for font sizes.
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

/**
 * 비교
 */
public class SettingDefaultSlideLayout5 {

    /**
     * Mutates the given layout in place and returns nothing; it expects getcSld() and its shape
     * tree to be non-null already. Each call appends five more shapes, so applying it twice to the
     * same layout would leave duplicate placeholders with repeated ids.
     */
    public static void set(SlideLayout sl) {

        // In PresentationML, preserve="1" keeps this layout in the file even when no slide uses
        // it.
        sl.setPreserve("1");
        // twoTxTwoObj is the standard layout type for two text headings each followed by a content
        // object, matching the five shapes built below.
        sl.setType("twoTxTwoObj");

        // cSld
        CommonSlideData csld = sl.getcSld();
        // The display name is the Korean word for "Comparison", the same label as the class
        // comment.
        csld.setName("비교");

        // The group header must carry id 1, because the shapes that follow take ids 2 through 6
        // and ids within one shape tree have to be distinct.
        setGroupShapeNonVisual(csld.getSpTree().getNvGrpSpPr());    // nvGrpSpPr
        setGroupShapeProperties(csld.getSpTree().getGrpSpPr());     // grpSpPr

        // shapes
        setShape1(csld.getSpTree().addNewShape());  // 제목 1
        setShape2(csld.getSpTree().addNewShape());  // 텍스트 개체 틀 2
        setShape3(csld.getSpTree().addNewShape());  // 내용 개체 틀 3
        setShape4(csld.getSpTree().addNewShape());  // 텍스트 개체 틀 4
        setShape5(csld.getSpTree().addNewShape());  // 내용 개체 틀 5

        // masterClrMapping=true means the layout adds no color remapping of its own and inherits
        // the slide master's mapping.
        sl.createClrMapOvr().setMasterClrMapping(true);

    }

    /**
     * Gives the root group of the shape tree an empty name and the id 1 that the shape ids build
     * on.
     */
    private static void setGroupShapeNonVisual(GroupShapeNonVisual nvGrpSpPr) {

        // An empty name is written as given; only the id takes part in the numbering of this tree.
        nvGrpSpPr.getcNvPr().setName("");
        nvGrpSpPr.getcNvPr().setId("1");
        nvGrpSpPr.getcNvGrpSpPr();
        nvGrpSpPr.getNvPr();

    }

    /**
     * Writes an all-zero group transform for the root shape tree, which is the usual form for a
     * layout's top-level group; child shapes carry their own absolute positions.
     */
    private static void setGroupShapeProperties(GroupShapeProperties grpSpPr) {

        // Offset, extent, child offset and child extent are all zero, so the group maps child
        // coordinates one-to-one onto the slide and scales nothing.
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

    /**
     * Builds the title placeholder, which spans the full content width above both columns.
     */
    private static void setShape1(Shape sp) {

        sp.getNvSpPr().getcNvPr().setName("제목 1");
        sp.getNvSpPr().getcNvPr().setId("2");
        // noGrp="1" stops the placeholder from being grouped with other shapes in an editor.
        sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");

        // A title placeholder carries no idx here; the type alone ties it to the master's title.
        sp.getNvSpPr().getNvPr().createPh().setType("title");

        Transform2D xfrm = sp.getSpPr().createXfrm();
        Point2D off = xfrm.createOff();
        // In EMUs, the box runs from x 520700 to 520700+6519863=7040563, the same right edge as
        // the right-hand column. Vertically it spans 569913 to 2635250.
        off.setX("520700");
        off.setY("569913");
        PositiveSize2D ext = xfrm.createExt();
        ext.setCx("6519863");
        ext.setCy("2065337");

        // A plain rectangle with an empty adjust list; rect has no adjustable handles.
        PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
        prstGeom.setPrst("rect");
        prstGeom.createAvLst();

        // txBody
        TextBody txBody = sp.createTxBody();

        // An empty list style means the title text takes every level style from the master.
        txBody.createLstStyle();

        // p
        TextParagraph p = txBody.addNewParagraph();
        // One run holding the prompt text that editors show in an empty title; lang and altLang
        // mark it as Korean with an English fallback.
        RegularTextRun r = p.addNewRun();
        TextCharacterProperties rPr = r.createrPr();
        rPr.setLang("ko-KR");
        rPr.setSmtClean("0");
        rPr.setAltLang("en-US");
        r.setT_text("마스터 제목 스타일 편집");

        // End-of-paragraph properties repeat the language pair, so text typed after the prompt
        // keeps the same language tagging.
        TextCharacterProperties endrPr = p.createEndParaRPr();
        endrPr.setLang("ko-KR");
        endrPr.setAltLang("en-US");

    }

    /**
     * Builds the left column's heading box, a bottom-anchored body placeholder whose text is bold
     * and unbulleted at every level.
     */
    private static void setShape2(Shape sp) {

        sp.getNvSpPr().getcNvPr().setName("텍스트 개체 틀 2");
        sp.getNvSpPr().getcNvPr().setId("3");
        sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");

        // idx 1 is the first of four distinct placeholder indices (1 to 4) on this layout. Shapes
        // 3 and 5 use the same scheme with idx 2 and 4.
        Placeholder ph = sp.getNvSpPr().getNvPr().createPh();
        ph.setType("body");
        ph.setIdx("1");

        // xfrm
        Transform2D xfrm = sp.getSpPr().createXfrm();
        // off
        Point2D off = xfrm.createOff();
        off.setX("520700");
        off.setY("2620963");
        // ext
        PositiveSize2D ext = xfrm.createExt();
        // The box spans y 2620963 to 2620963+1284287=3905250, which is exactly where the content
        // box below it (shape 3) begins. With the bottom anchor set above, the heading text sits
        // directly on top of its content.
        ext.setCx("3198813");
        ext.setCy("1284287");

        // prstGeom
        PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
        prstGeom.setPrst("rect");
        prstGeom.createAvLst();

        // txBody
        TextBody txBody = sp.createTxBody();
        // bodyPr
        txBody.getBodyPr().setAnchor("b");

        // lstStyle
        // lvl1pPr
        TextParagraphProperties pPr1 = txBody.createLstStyle().createLvl1pPr();
        // All nine list levels are overridden with zero indent and no bullet, so heading text is
        // not styled like a bulleted list at any depth.
        pPr1.setIndent("0");
        pPr1.setMarL("0");
        pPr1.setBuNone(true);
        // createDefRPr must come before getDefRPr, because the getter on the next line reads the
        // run properties this call creates.
        pPr1.createDefRPr().setB("1");
        pPr1.getDefRPr().setSz("2400");
        // lvl2pPr
        TextParagraphProperties pPr2 = txBody.getLstStyle().createLvl2pPr();
        pPr2.setIndent("0");
        // Left margins step by 457200 EMU, which is half an inch, per level: level n gets
        // (n-1)*457200, giving 3657600 at level 9.
        pPr2.setMarL("457200");
        pPr2.setBuNone(true);
        pPr2.createDefRPr().setB("1");
        // Size is in hundredths of a point, so the levels run 24, 20 and 18 pt, and then 16 pt
        // from level 4 down.
        pPr2.getDefRPr().setSz("2000");
        // lvl3pPr
        TextParagraphProperties pPr3 = txBody.getLstStyle().createLvl3pPr();
        pPr3.setIndent("0");
        pPr3.setMarL("914400");
        pPr3.setBuNone(true);
        pPr3.createDefRPr().setB("1");
        pPr3.getDefRPr().setSz("1800");
        // lvl4pPr
        TextParagraphProperties pPr4 = txBody.getLstStyle().createLvl4pPr();
        pPr4.setIndent("0");
        pPr4.setMarL("1371600");
        pPr4.setBuNone(true);
        pPr4.createDefRPr().setB("1");
        pPr4.getDefRPr().setSz("1600");
        // lvl5pPr
        TextParagraphProperties pPr5 = txBody.getLstStyle().createLvl5pPr();
        pPr5.setIndent("0");
        pPr5.setMarL("1828800");
        pPr5.setBuNone(true);
        pPr5.createDefRPr().setB("1");
        pPr5.getDefRPr().setSz("1600");
        // lvl6pPr
        TextParagraphProperties pPr6 = txBody.getLstStyle().createLvl6pPr();
        pPr6.setIndent("0");
        pPr6.setMarL("2286000");
        pPr6.setBuNone(true);
        pPr6.createDefRPr().setB("1");
        pPr6.getDefRPr().setSz("1600");
        // lvl7pPr
        TextParagraphProperties pPr7 = txBody.getLstStyle().createLvl7pPr();
        pPr7.setIndent("0");
        pPr7.setMarL("2743200");
        pPr7.setBuNone(true);
        pPr7.createDefRPr().setB("1");
        pPr7.getDefRPr().setSz("1600");
        // lvl8pPr
        TextParagraphProperties pPr8 = txBody.getLstStyle().createLvl8pPr();
        pPr8.setIndent("0");
        pPr8.setMarL("3200400");
        pPr8.setBuNone(true);
        pPr8.createDefRPr().setB("1");
        pPr8.getDefRPr().setSz("1600");
        // lvl9pPr
        TextParagraphProperties pPr9 = txBody.getLstStyle().createLvl9pPr();
        pPr9.setIndent("0");
        pPr9.setMarL("3657600");
        pPr9.setBuNone(true);
        pPr9.createDefRPr().setB("1");
        pPr9.getDefRPr().setSz("1600");

        // p
        TextParagraph p = txBody.addNewParagraph();
        // pPr1 is reused for the paragraph's own properties; lvl 0 makes the paragraph pick up the
        // lvl1pPr style defined above.
        pPr1 = p.createpPr();
        pPr1.setLvl("0");
        RegularTextRun r = p.addNewRun();
        TextCharacterProperties rPr = r.createrPr();
        rPr.setLang("ko-KR");
        rPr.setSmtClean("0");
        rPr.setAltLang("en-US");
        r.setT_text("마스터 텍스트 스타일을 편집합니다");

    }

    /**
     * Builds the left content placeholder and seeds it with one sample paragraph for each of
     * levels 0 to 4, so the master's bullet styles show through.
     */
    private static void setShape3(Shape sp) {

        sp.getNvSpPr().getcNvPr().setName("내용 개체 틀 3");
        sp.getNvSpPr().getcNvPr().setId("4");
        sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");

        Placeholder ph = sp.getNvSpPr().getNvPr().createPh();
        // No type is set, so under PresentationML the placeholder defaults to obj and can hold any
        // content kind. sz="half" marks it as a half-size placeholder.
        ph.setIdx("2");
        ph.setSz("half");

        // xfrm
        Transform2D xfrm = sp.getSpPr().createXfrm();
        // off
        Point2D off = xfrm.createOff();
        off.setX("520700");
        off.setY("3905250");
        // ext
        PositiveSize2D ext = xfrm.createExt();
        // In EMUs, it spans x 520700 to 3719513 and y 3905250 to 9650413, directly under the
        // heading box of the same width.
        ext.setCx("3198813");
        ext.setCy("5745163");

        // prstGeom
        PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
        prstGeom.setPrst("rect");
        prstGeom.createAvLst();

        // txBody
        TextBody txBody = sp.createTxBody();
        txBody.createLstStyle();

        // p
        TextParagraph p = txBody.addNewParagraph();
        // p pPr
        TextParagraphProperties pPr = p.createpPr();
        // The lvl values 0 to 4 on the five paragraphs select list levels 1 to 5 of the master
        // body style, since lvl is zero-based.
        pPr.setLvl("0");
        // p run
        RegularTextRun r = p.addNewRun();
        TextCharacterProperties rPr = r.createrPr();
        rPr.setLang("ko-KR");
        rPr.setSmtClean("0");
        rPr.setAltLang("en-US");
        r.setT_text("마스터 텍스트 스타일을 편집합니다");
        // p
        p = txBody.addNewParagraph();
        // p pPr
        pPr = p.createpPr();
        // Each level reassigns p, pPr, r and rPr to fresh objects, so the earlier paragraphs stay
        // as they were built.
        pPr.setLvl("1");
        // p run
        r = p.addNewRun();
        rPr = r.createrPr();
        rPr.setLang("ko-KR");
        rPr.setSmtClean("0");
        rPr.setAltLang("en-US");
        r.setT_text("둘째 수준");
        // p
        p = txBody.addNewParagraph();
        // p pPr
        pPr = p.createpPr();
        pPr.setLvl("2");
        // p run
        r = p.addNewRun();
        rPr = r.createrPr();
        rPr.setLang("ko-KR");
        rPr.setSmtClean("0");
        rPr.setAltLang("en-US");
        r.setT_text("셋째 수준");
        // p
        p = txBody.addNewParagraph();
        // p pPr
        pPr = p.createpPr();
        pPr.setLvl("3");
        // p run
        r = p.addNewRun();
        rPr = r.createrPr();
        rPr.setLang("ko-KR");
        rPr.setSmtClean("0");
        rPr.setAltLang("en-US");
        r.setT_text("넷째 수준");
        // p
        p = txBody.addNewParagraph();
        // p pPr
        pPr = p.createpPr();
        pPr.setLvl("4");
        // p run
        r = p.addNewRun();
        rPr = r.createrPr();
        rPr.setLang("ko-KR");
        rPr.setSmtClean("0");
        rPr.setAltLang("en-US");
        r.setT_text("다섯째 수준");
        // p endPr
        TextCharacterProperties endrPr = p.createEndParaRPr();
        // End properties are added only to the last paragraph created; p refers to the level-4
        // paragraph at this point.
        endrPr.setLang("ko-KR");
        endrPr.setAltLang("en-US");

    }

    /**
     * Builds the right column's heading box, a mirror of setShape2 moved to the right column and
     * marked as a quarter-size placeholder with idx 3.
     */
    private static void setShape4(Shape sp) {

        sp.getNvSpPr().getcNvPr().setName("텍스트 개체 틀 4");
        sp.getNvSpPr().getcNvPr().setId("5");
        sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");

        Placeholder ph = sp.getNvSpPr().getNvPr().createPh();
        ph.setType("body");
        ph.setIdx("3");
        // sz="quarter" differs from the left column's content box, which uses half, even though
        // the two columns have almost the same width.
        ph.setSz("quarter");

        // xfrm
        Transform2D xfrm = sp.getSpPr().createXfrm();
        // off
        Point2D off = xfrm.createOff();
        // Starts at x 3827463, leaving a 3827463-3719513=107950 EMU gap after the left column. It
        // uses the same y and height as setShape2, so both headings line up.
        off.setX("3827463");
        off.setY("2620963");
        // ext
        PositiveSize2D ext = xfrm.createExt();
        ext.setCx("3213100");
        ext.setCy("1284287");

        // prstGeom
        PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
        prstGeom.setPrst("rect");
        prstGeom.createAvLst();

        // txBody
        TextBody txBody = sp.createTxBody();
        // bodyPr
        txBody.getBodyPr().setAnchor("b");

        // lstStyle
        // lvl1pPr
        TextParagraphProperties pPr1 = txBody.createLstStyle().createLvl1pPr();
        // This level list is value for value the same as the one in setShape2, so a change to
        // heading styling has to be made in both methods.
        pPr1.setIndent("0");
        pPr1.setMarL("0");
        pPr1.setBuNone(true);
        pPr1.createDefRPr().setB("1");
        pPr1.getDefRPr().setSz("2400");
        // lvl2pPr
        TextParagraphProperties pPr2 = txBody.getLstStyle().createLvl2pPr();
        pPr2.setIndent("0");
        pPr2.setMarL("457200");
        pPr2.setBuNone(true);
        pPr2.createDefRPr().setB("1");
        pPr2.getDefRPr().setSz("2000");
        // lvl3pPr
        TextParagraphProperties pPr3 = txBody.getLstStyle().createLvl3pPr();
        pPr3.setIndent("0");
        pPr3.setMarL("914400");
        pPr3.setBuNone(true);
        pPr3.createDefRPr().setB("1");
        pPr3.getDefRPr().setSz("1800");
        // lvl4pPr
        TextParagraphProperties pPr4 = txBody.getLstStyle().createLvl4pPr();
        pPr4.setIndent("0");
        pPr4.setMarL("1371600");
        pPr4.setBuNone(true);
        pPr4.createDefRPr().setB("1");
        pPr4.getDefRPr().setSz("1600");
        // lvl5pPr
        TextParagraphProperties pPr5 = txBody.getLstStyle().createLvl5pPr();
        pPr5.setIndent("0");
        pPr5.setMarL("1828800");
        pPr5.setBuNone(true);
        pPr5.createDefRPr().setB("1");
        pPr5.getDefRPr().setSz("1600");
        // lvl6pPr
        TextParagraphProperties pPr6 = txBody.getLstStyle().createLvl6pPr();
        pPr6.setIndent("0");
        pPr6.setMarL("2286000");
        pPr6.setBuNone(true);
        pPr6.createDefRPr().setB("1");
        pPr6.getDefRPr().setSz("1600");
        // lvl7pPr
        TextParagraphProperties pPr7 = txBody.getLstStyle().createLvl7pPr();
        pPr7.setIndent("0");
        pPr7.setMarL("2743200");
        pPr7.setBuNone(true);
        pPr7.createDefRPr().setB("1");
        pPr7.getDefRPr().setSz("1600");
        // lvl8pPr
        TextParagraphProperties pPr8 = txBody.getLstStyle().createLvl8pPr();
        pPr8.setIndent("0");
        pPr8.setMarL("3200400");
        pPr8.setBuNone(true);
        pPr8.createDefRPr().setB("1");
        pPr8.getDefRPr().setSz("1600");
        // lvl9pPr
        TextParagraphProperties pPr9 = txBody.getLstStyle().createLvl9pPr();
        pPr9.setIndent("0");
        pPr9.setMarL("3657600");
        pPr9.setBuNone(true);
        pPr9.createDefRPr().setB("1");
        pPr9.getDefRPr().setSz("1600");

        // p
        TextParagraph p = txBody.addNewParagraph();
        // This method declares a fresh pPr for the sample paragraph instead of reusing pPr1 as
        // setShape2 does; the XML result is the same.
        TextParagraphProperties pPr = p.createpPr();
        pPr.setLvl("0");
        RegularTextRun r = p.addNewRun();
        TextCharacterProperties rPr = r.createrPr();
        rPr.setLang("ko-KR");
        rPr.setSmtClean("0");
        rPr.setAltLang("en-US");
        r.setT_text("마스터 텍스트 스타일을 편집합니다");

    }

    /**
     * Builds the right content placeholder, an object placeholder with idx 4 that has the same
     * five sample levels as setShape3.
     */
    private static void setShape5(Shape sp) {

        sp.getNvSpPr().getcNvPr().setName("내용 개체 틀 5");
        sp.getNvSpPr().getcNvPr().setId("6");
        sp.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");

        Placeholder ph = sp.getNvSpPr().getNvPr().createPh();
        // As in setShape3, no type is set, so the placeholder defaults to obj; it is sized as
        // quarter rather than half.
        ph.setIdx("4");
        ph.setSz("quarter");

        // xfrm
        Transform2D xfrm = sp.getSpPr().createXfrm();
        // off
        Point2D off = xfrm.createOff();
        // The box spans x 3827463 to 7040563 and y 3905250 to 9650413, so its right edge meets the
        // title's and its top meets the bottom of setShape4.
        off.setX("3827463");
        off.setY("3905250");
        // ext
        PositiveSize2D ext = xfrm.createExt();
        ext.setCx("3213100");
        // The height matches setShape3, so both content boxes end at the same bottom edge.
        ext.setCy("5745163");

        // prstGeom
        PresetGeometry2D prstGeom = sp.getSpPr().createPrstGeom();
        prstGeom.setPrst("rect");
        prstGeom.createAvLst();

        // txBody
        TextBody txBody = sp.createTxBody();
        txBody.createLstStyle();

        // p
        TextParagraph p = txBody.addNewParagraph();
        // p pPr
        TextParagraphProperties pPr = p.createpPr();
        // Paragraph order sets the display order, from level 0 at the top down to level 4.
        pPr.setLvl("0");
        // p run
        RegularTextRun r = p.addNewRun();
        TextCharacterProperties rPr = r.createrPr();
        rPr.setLang("ko-KR");
        rPr.setSmtClean("0");
        rPr.setAltLang("en-US");
        r.setT_text("마스터 텍스트 스타일을 편집합니다");
        // p
        p = txBody.addNewParagraph();
        // p pPr
        pPr = p.createpPr();
        pPr.setLvl("1");
        // p run
        r = p.addNewRun();
        rPr = r.createrPr();
        rPr.setLang("ko-KR");
        rPr.setSmtClean("0");
        rPr.setAltLang("en-US");
        r.setT_text("둘째 수준");
        // p
        p = txBody.addNewParagraph();
        // p pPr
        pPr = p.createpPr();
        pPr.setLvl("2");
        // p run
        r = p.addNewRun();
        rPr = r.createrPr();
        rPr.setLang("ko-KR");
        rPr.setSmtClean("0");
        rPr.setAltLang("en-US");
        r.setT_text("셋째 수준");
        // p
        p = txBody.addNewParagraph();
        // p pPr
        pPr = p.createpPr();
        pPr.setLvl("3");
        // p run
        r = p.addNewRun();
        rPr = r.createrPr();
        rPr.setLang("ko-KR");
        rPr.setSmtClean("0");
        rPr.setAltLang("en-US");
        r.setT_text("넷째 수준");
        // p
        p = txBody.addNewParagraph();
        pPr = p.createpPr();
        // The fifth paragraph is built the same way as the four before it, only without the
        // separator comments.
        pPr.setLvl("4");
        r = p.addNewRun();
        rPr = r.createrPr();
        rPr.setLang("ko-KR");
        rPr.setSmtClean("0");
        rPr.setAltLang("en-US");
        r.setT_text("다섯째 수준");
        // p endPr
        TextCharacterProperties endrPr = p.createEndParaRPr();
        // Closing end properties mirror those of setShape3 and the title, so text typed at the end
        // stays tagged as Korean with an English fallback.
        endrPr.setLang("ko-KR");
        endrPr.setAltLang("en-US");

    }

}
