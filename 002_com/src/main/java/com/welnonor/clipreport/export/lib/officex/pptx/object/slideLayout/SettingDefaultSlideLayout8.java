/*
 * Fills a SlideLayout with the default "objTx" layout: a narrow title at the upper left, a text
 * placeholder directly below it, and a tall content placeholder to their right. set configures the
 * layout, then the root group, then adds three shapes in order with ids 2, 3 and 4 after the
 * group's id 1, and finally makes the layout reuse the master's color mapping. Each private helper
 * receives an object already attached to the layout and writes into it in place, so the order of
 * addNewShape calls fixes the order of shapes in the tree.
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
 * 기본 PPT 슬라이드 레이아웃 
 *
 */
public class SettingDefaultSlideLayout8 {

    public static void set(SlideLayout slideLayout) {

        // 슬라이드 레이아웃 설정
        slideLayout.setPreserve("1");
        // "objTx" is a PresentationML layout type; the title, content (idx 1) and half-size body
        // (idx 2) placeholders below are what slides built on it inherit.
        slideLayout.setType("objTx");

        // 슬라이드 레이아웃 CommonSlide 설정
        CommonSlideData c = slideLayout.getcSld();
        c.setName("캡션 있는 콘텐츠");
        setGroupShapeNonVisual(c.getSpTree().getNvGrpSpPr());
        // The root group takes id 1, so the three shapes below must use other ids.
        setGroupShapeProperties(c.getSpTree().getGrpSpPr());

        // 타이틀에 텍스트 속성 추가
        Shape _1 = c.getSpTree().addNewShape();
        setShape1(_1);

        // 내용 개체 틀 추가
        Shape _2 = c.getSpTree().addNewShape();
        // Content placeholder, id 3, placed to the right of the title column.
        setShape2(_2);
        
        Shape _3 = c.getSpTree().addNewShape();
        // Body text placeholder, id 4, placed in the title column under the title.
        setShape3(_3);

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

        // Zero offset and extents on both frames leave child shapes in slide coordinates as given.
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

        shape.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");

        // Type "title" links this shape to the master's title placeholder, which supplies anything
        // not overridden here.
        shape.getNvSpPr().getNvPr().createPh().setType("title");

        Transform2D x = shape.getSpPr().createXfrm();
        Point2D off = x.createOff();
        // EMU coordinates: the title spans x 520700 to 2959100 and y 712788 to 3208338, and that
        // bottom edge is exactly where setShape3's text box starts.
        off.setX("520700");
        off.setY("712788");

        PositiveSize2D ext = x.createExt();
        ext.setCx("2438400");
        ext.setCy("2495550");

        PresetGeometry2D prstGeom = shape.getSpPr().createPrstGeom();
        prstGeom.setPrst("rect");
        prstGeom.createAvLst();

        TextBody textbody = shape.createTxBody();
        // Anchor "b" sits the title text at the bottom of its tall box, next to the text
        // placeholder below it.
        textbody.getBodyPr().setAnchor("b");
        
        // sz is in hundredths of a point, so 3200 makes level-1 title text 32 pt.
        textbody.createLstStyle().createLvl1pPr().createDefRPr().setSz("3200");
        
        TextParagraph textParagraph = textbody.addNewParagraph();
        RegularTextRun textRun = textParagraph.addNewRun();
        TextCharacterProperties textCharProp = textRun.createrPr();
        textCharProp.setLang("ko-KR");
        textCharProp.setSmtClean("0");
        textCharProp.setAltLang("en-US");
        textRun.setT_text("마스터 제목 스타일 편집");

        TextCharacterProperties endParaRPr = textParagraph.createEndParaRPr();
        endParaRPr.setLang("ko-KR");
        endParaRPr.setAltLang("en-US");
    }
    
    private static void setShape2(Shape shape) {

        // 내용 개체 틀 설정
        shape.getNvSpPr().getcNvPr().setName("내용 개체 틀 2");
        shape.getNvSpPr().getcNvPr().setId("3");

        shape.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");

        // Only idx "1" is set; with no type attribute PresentationML treats the placeholder as the
        // generic "obj" kind, and the idx pairs it with slide placeholders of the same index.
        shape.getNvSpPr().getNvPr().createPh().setIdx("1");

        Transform2D x = shape.getSpPr().createXfrm();
        Point2D off = x.createOff();
        // Starts at x 3213100, right of the title column's edge at 2959100, and reaches y 1539875
        // + 7597775 = 9137650.
        off.setX("3213100");
        off.setY("1539875");

        PositiveSize2D ext = x.createExt();
        ext.setCx("3827463");
        ext.setCy("7597775");

        PresetGeometry2D prstGeom = shape.getSpPr().createPrstGeom();
        prstGeom.setPrst("rect");
        prstGeom.createAvLst();

        TextBody textbody = shape.createTxBody();
        // Nine list levels get default sizes stepping down from 32 pt through 28 pt and 24 pt to
        // 20 pt, with levels 4 to 9 all at 20 pt.
        TextParagraphProperties textParProps = textbody.createLstStyle().createLvl1pPr();
        
        textParProps.createDefRPr().setSz("3200");
        
        textParProps = textbody.getLstStyle().createLvl2pPr();
        
        textParProps.createDefRPr().setSz("2800");
        
        textParProps = textbody.getLstStyle().createLvl3pPr();
        
        textParProps.createDefRPr().setSz("2400");
        
        textParProps = textbody.getLstStyle().createLvl4pPr();
        
        textParProps.createDefRPr().setSz("2000");

        textParProps = textbody.getLstStyle().createLvl5pPr();
        
        textParProps.createDefRPr().setSz("2000");

        textParProps = textbody.getLstStyle().createLvl6pPr();
        
        textParProps.createDefRPr().setSz("2000");

        textParProps = textbody.getLstStyle().createLvl7pPr();
        
        textParProps.createDefRPr().setSz("2000");
                    
        textParProps = textbody.getLstStyle().createLvl8pPr();
        
        textParProps.createDefRPr().setSz("2000");
        
                    
        textParProps = textbody.getLstStyle().createLvl9pPr();
        
        textParProps.createDefRPr().setSz("2000");
        
      
        
        TextParagraph textParagraph = textbody.addNewParagraph();
        // lvl is zero-based, so "0" picks up the lvl1pPr defaults above and "1" picks up lvl2pPr.
        textParagraph.createpPr().setLvl("0");
        
        RegularTextRun textRun = textParagraph.addNewRun();
        TextCharacterProperties textCharProp = textRun.createrPr();
        textCharProp.setLang("ko-KR");
        textCharProp.setSmtClean("0");
        textCharProp.setAltLang("en-US");
        textRun.setT_text("마스터 텍스트 스타일을 편집합니다");
        
       
        
        // Each prompt paragraph reuses the same variables; four more follow with levels 1 to 4,
        // one per outline depth.
        textParagraph = textbody.addNewParagraph();
        textParagraph.createpPr().setLvl("1");
        
        textRun = textParagraph.addNewRun();
        textCharProp = textRun.createrPr();
        textCharProp.setLang("ko-KR");
        textCharProp.setSmtClean("0");
        textCharProp.setAltLang("en-US");
        textRun.setT_text("둘째 수준");
        
        textParagraph = textbody.addNewParagraph();
        textParagraph.createpPr().setLvl("2");
        
        textRun = textParagraph.addNewRun();
        textCharProp = textRun.createrPr();
        textCharProp.setLang("ko-KR");
        textCharProp.setSmtClean("0");
        textCharProp.setAltLang("en-US");
        textRun.setT_text("셋째 수준");
        
        textParagraph = textbody.addNewParagraph();
        textParagraph.createpPr().setLvl("3");
        
        textRun = textParagraph.addNewRun();
        textCharProp = textRun.createrPr();
        textCharProp.setLang("ko-KR");
        textCharProp.setSmtClean("0");
        textCharProp.setAltLang("en-US");
        textRun.setT_text("넷째 수준");
        
        textParagraph = textbody.addNewParagraph();
        textParagraph.createpPr().setLvl("4");
        
        textRun = textParagraph.addNewRun();
        textCharProp = textRun.createrPr();
        textCharProp.setLang("ko-KR");
        textCharProp.setSmtClean("0");
        textCharProp.setAltLang("en-US");
        textRun.setT_text("다섯째 수준");
        
        // textParagraph now points to the last paragraph (level 4), so only that paragraph
        // receives end-of-paragraph run properties.
        TextCharacterProperties endParaRPr = textParagraph.createEndParaRPr();
        endParaRPr.setLang("ko-KR");
        endParaRPr.setAltLang("en-US");
    }
    
    private static void setShape3(Shape shape) {

        // 텍스트 개체 틀 설정
        shape.getNvSpPr().getcNvPr().setName("텍스트 개체 틀 3");
        shape.getNvSpPr().getcNvPr().setId("4");

        shape.getNvSpPr().getcNvSpPr().createSpLocks().setNoGrp("1");

        // A body placeholder with sz "half" and idx 2, distinct from the content placeholder's idx
        // 1, so each slide placeholder maps to exactly one of them.
        Placeholder ph = shape.getNvSpPr().getNvPr().createPh();
        ph.setType("body");
        ph.setSz("half");
        ph.setIdx("2");
        

        Transform2D x = shape.getSpPr().createXfrm();
        Point2D off = x.createOff();
        // Same x and width as the title, starting at y 3208338, the title's bottom edge (712788 +
        // 2495550), and ending at 9150350.
        off.setX("520700");
        off.setY("3208338");

        PositiveSize2D ext = x.createExt();
        ext.setCx("2438400");
        ext.setCy("5942012");

        PresetGeometry2D prstGeom = shape.getSpPr().createPrstGeom();
        prstGeom.setPrst("rect");
        prstGeom.createAvLst();
        
        TextBody textbody = shape.createTxBody();
        TextParagraphProperties textParProps = 
        		textbody.createLstStyle().createLvl1pPr();
        
        // Zero indent, zero left margin and no bullet make level-1 text flush left and unbulleted,
        // unlike the content placeholder, which sets no bullet or margin and so uses whatever the
        // master supplies.
        textParProps.setIndent("0");
        textParProps.setMarL("0");
        textParProps.setBuNone(true);
        
        textParProps.createDefRPr().setSz("1600");
       
        textParProps = textbody.getLstStyle().createLvl2pPr();
		
        textParProps.setIndent("0");
        // Left margins grow by 457200 EMU (half an inch) per level: level n gets (n − 1) × 457200,
        // for example level 9 gets 8 × 457200 = 3657600.
        textParProps.setMarL("457200");
        textParProps.setBuNone(true);
		
        // Sizes step down from 16 pt through 14 pt and 12 pt to 10 pt, and levels 4 to 9 all stay
        // at 10 pt.
        textParProps.createDefRPr().setSz("1400");
       
        textParProps = textbody.getLstStyle().createLvl3pPr();
		
        textParProps.setIndent("0");
        textParProps.setMarL("914400");
        textParProps.setBuNone(true);
		
        textParProps.createDefRPr().setSz("1200");
       
        textParProps = textbody.getLstStyle().createLvl4pPr();
		
        textParProps.setIndent("0");
        textParProps.setMarL("1371600");
        textParProps.setBuNone(true);
		
        textParProps.createDefRPr().setSz("1000");
       
        textParProps = textbody.getLstStyle().createLvl5pPr();
		
        textParProps.setIndent("0");
        textParProps.setMarL("1828800");
        textParProps.setBuNone(true);
		
        textParProps.createDefRPr().setSz("1000");
       
        textParProps = textbody.getLstStyle().createLvl6pPr();
		
        textParProps.setIndent("0");
        textParProps.setMarL("2286000");
        textParProps.setBuNone(true);
		
        textParProps.createDefRPr().setSz("1000");
       
        textParProps = textbody.getLstStyle().createLvl7pPr();
		
        textParProps.setIndent("0");
        textParProps.setMarL("2743200");
        textParProps.setBuNone(true);
		
        textParProps.createDefRPr().setSz("1000");
       
        textParProps = textbody.getLstStyle().createLvl8pPr();
		
        textParProps.setIndent("0");
        textParProps.setMarL("3200400");
        textParProps.setBuNone(true);
		
        textParProps.createDefRPr().setSz("1000");
       
        textParProps = textbody.getLstStyle().createLvl9pPr();
		
        textParProps.setIndent("0");
        textParProps.setMarL("3657600");
        textParProps.setBuNone(true);
		
        textParProps.createDefRPr().setSz("1000");
		
        // A single level-0 prompt paragraph; unlike the other placeholders, no end-of-paragraph
        // run properties are added here.
        TextParagraph textParagraph = textbody.addNewParagraph();
        
        textParagraph.createpPr().setLvl("0");
        
        RegularTextRun textRun = textParagraph.addNewRun();
        TextCharacterProperties textCharProp = textRun.createrPr();
        textCharProp.setLang("ko-KR");
        textCharProp.setSmtClean("0");
        textCharProp.setAltLang("en-US");
        textRun.setT_text("마스터 텍스트 스타일을 편집합니다");

    }
}
