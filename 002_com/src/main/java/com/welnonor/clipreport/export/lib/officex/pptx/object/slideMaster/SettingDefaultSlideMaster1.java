/*
 * Fills a slide master with a fixed default design: a scheme-colored background, a root group for
 * the shape tree, a color map, eleven slide layout references, and full title, body and other text
 * styles. The single public entry point takes the master and passes its common slide data and
 * color map to helpers that fill them. It also has the master create a layout id list and a text
 * style container, then fills those too. Every value is a string constant, so the result never
 * depends on report content. Scheme color names used here (bg1, tx1, tx2) resolve through the
 * color map set in the same call, so the two must be changed together.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.slideMaster;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingIdAndRIdElement;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Point2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.PositiveSize2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.colormapping.ColorMapping;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.BackgroundProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.CommonSlideData;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeNonVisual;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupTransform2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.TextFont;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.character.TextCharacterProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph.TextParagraphProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.presentation.TextListStyle;

/**
 * Holds no state, and every helper is private and static, so the only way in is set(). Each helper
 * writes straight into the object it is handed.
 */
public class SettingDefaultSlideMaster1 {

	/**
	 * Fills the master in four steps. cSld and clrMap are fetched with getters, so they must
	 * already exist on the master. The layout id list and text styles are created here before they
	 * are filled. A null master throws NullPointerException on the first call.
	 */
	public static void set(SlideMaster master) {
		setCommonSlideData(master.getcSld());
		setColorMapping(master.getClrMap());
		// The layout id entries point at layouts by relationship id, so the master's relationships
		// must carry rId1 to rId11 for these references to resolve.
		setSldLayoutIdLst(master.createSldLayoutIdLst());
		// createTxStyles supplies the container only; the title, body and other groups inside it
		// are created by setTxStyles.
		setTxStyles(master.createTxStyles());
	}

	/**
	 * getSpTree, getNvGrpSpPr, getcNvPr and getGrpSpPr are getters, so those nested parts must
	 * already exist inside cSld. Only the background chain and the transform pieces are created
	 * here.
	 */
	private static void setCommonSlideData(CommonSlideData cSld) {
		BackgroundProperties bgPr = cSld.createBg().createBgPr();
		// Scheme colors are resolved through the master's color map, so bg1 depends on the bg1
		// entry written in setColorMapping.
		bgPr.createSolidFill().createSchemeClr().setVal("bg1");
		// The effect list is created empty next to the solid fill; nothing is added to it.
		bgPr.createEffectList();

		GroupShapeNonVisual nvGrpSpPr = cSld.getSpTree().getNvGrpSpPr();
		nvGrpSpPr.getcNvPr().setName("");
		// The root group of the shape tree takes id 1. Shapes placed on this master need other
		// ids, since shape ids within one part are meant to be unique.
		nvGrpSpPr.getcNvPr().setId("1");

		// The root group's transform has four parts: offset, extent, child offset and child
		// extent. Each is created and then given both of its coordinates as the string "0".
		GroupTransform2D xfrm = cSld.getSpTree().getGrpSpPr().createXfrm();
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
	 * Maps the twelve logical color slots to theme color slots. The text and background slots go
	 * to the theme's dark and light pairs (tx1 to dk1, bg1 to lt1, tx2 to dk2, bg2 to lt2). The
	 * six accents and both hyperlink slots map to theme slots of the same name.
	 */
	private static void setColorMapping(ColorMapping clrMap) {
		clrMap.setFolHlink("folHlink");
		clrMap.setHlink("hlink");
		clrMap.setAccent6("accent6");
		clrMap.setAccent5("accent5");
		clrMap.setAccent4("accent4");
		clrMap.setAccent3("accent3");
		clrMap.setAccent2("accent2");
		clrMap.setAccent1("accent1");
		// The title style below colors its text tx2, so this entry makes every title level use the
		// theme's dk2.
		clrMap.setTx2("dk2");
		clrMap.setBg2("lt2");
		// Body and other text are colored tx1, which this entry resolves to dk1.
		clrMap.setTx1("dk1");
		// The background fill set in setCommonSlideData uses bg1, so it ends up as the theme's
		// lt1.
		clrMap.setBg1("lt1");
	}

	/**
	 * Adds eleven entries, pairing relationship ids rId1 to rId11 with layout ids 2147483649 to
	 * 2147483659 in the same order. Slide layout ids in this list must be at least 2147483648
	 * (2^31), so the first one is 2^31 + 1. The ids are also expected not to clash with the ids of
	 * masters and other layouts in the presentation.
	 */
	private static void setSldLayoutIdLst(SlideLayoutIdList lst) {
		HavingIdAndRIdElement e1 = lst.addNew();
		e1.setRid("rId1");
		// 2147483649 is past Integer.MAX_VALUE (2147483647), so these ids cannot be held in an int
		// and are passed as strings.
		e1.setId("2147483649");
		HavingIdAndRIdElement e2 = lst.addNew();
		e2.setRid("rId2");
		e2.setId("2147483650");
		HavingIdAndRIdElement e3 = lst.addNew();
		e3.setRid("rId3");
		e3.setId("2147483651");
		HavingIdAndRIdElement e4 = lst.addNew();
		e4.setRid("rId4");
		e4.setId("2147483652");
		HavingIdAndRIdElement e5 = lst.addNew();
		e5.setRid("rId5");
		e5.setId("2147483653");
		HavingIdAndRIdElement e6 = lst.addNew();
		e6.setRid("rId6");
		e6.setId("2147483654");
		HavingIdAndRIdElement e7 = lst.addNew();
		e7.setRid("rId7");
		e7.setId("2147483655");
		HavingIdAndRIdElement e8 = lst.addNew();
		e8.setRid("rId8");
		e8.setId("2147483656");
		HavingIdAndRIdElement e9 = lst.addNew();
		e9.setRid("rId9");
		e9.setId("2147483657");
		HavingIdAndRIdElement e10 = lst.addNew();
		e10.setRid("rId10");
		e10.setId("2147483658");
		HavingIdAndRIdElement e11 = lst.addNew();
		e11.setRid("rId11");
		// Each step adds one to both the rId suffix and the id, so the eleventh entry is rId11
		// with 2^31 + 11 = 2147483659.
		e11.setId("2147483659");
	}

	/**
	 * Creates the three style groups in a fixed order (titles, body placeholders, all other text),
	 * and hands each fresh TextListStyle to its filler.
	 */
	private static void setTxStyles(SlideMasterTextStyles txStyles) {
		setTitleStyle(txStyles.createTitleStyle());
		setBodyStyle(txStyles.createBodyStyle());
		setOtherStyle(txStyles.createOtherStyle());
	}

	/**
	 * Sets paragraph and run defaults for title text at nine outline levels. Every level is
	 * centered, left to right and baseline aligned, with zero space before and after. All levels
	 * use 44 pt text in tx2. Level 1 alone uses the theme's major fonts and sets kerning. Levels 2
	 * to 9 name fixed Latin and East Asian fonts and set no complex script font.
	 */
	private static void setTitleStyle(TextListStyle titleStyle) {
		// lvl1pPr
		TextParagraphProperties lvl1pPr = titleStyle.createLvl1pPr();
		// latinLnBrk "1" allows a Latin word to be broken across lines; rtl "0" keeps the
		// paragraph left to right. These two flags repeat at all nine title levels.
		lvl1pPr.setLatinLnBrk("1");
		lvl1pPr.setFontAlgn("base");
		lvl1pPr.setRtl("0");
		lvl1pPr.setAlgn("ctr");
		// spcPct values are thousandths of a percent, so "0" adds no space before or after a title
		// paragraph.
		lvl1pPr.createSpcBef().createSpcPct().setVal("0");
		lvl1pPr.createSpcAft().createSpcPct().setVal("0");
		// lvl1pPr > defRPr
		TextCharacterProperties lvl1DefRPr = lvl1pPr.createDefRPr();
		// kern "1200" is in hundredths of a point: kerning applies from 12 pt upward. Only level 1
		// of the title style sets it.
		lvl1DefRPr.setKern("1200");
		// sz "4400" is in hundredths of a point, i.e. 44 pt. The same size is repeated at every
		// title level.
		lvl1DefRPr.setSz("4400");
		lvl1DefRPr.setKumimoji("1");
		lvl1DefRPr.createSolidFill().createSchemeClr().setVal("tx2");
		// A typeface beginning with "+" names a theme font slot. +mj-lt, +mj-ea and +mj-cs pick
		// the theme's major Latin, East Asian and complex script fonts.
		lvl1DefRPr.createLatin().setTypeface("+mj-lt");
		lvl1DefRPr.createEa().setTypeface("+mj-ea");
		lvl1DefRPr.createCs().setTypeface("+mj-cs");

		// lvl2pPr
		TextParagraphProperties lvl2pPr = titleStyle.createLvl2pPr();
		lvl2pPr.setLatinLnBrk("1");
		lvl2pPr.setFontAlgn("base");
		lvl2pPr.setRtl("0");
		lvl2pPr.setAlgn("ctr");
		lvl2pPr.createSpcBef().createSpcPct().setVal("0");
		lvl2pPr.createSpcAft().createSpcPct().setVal("0");
		// lvl2pPr > defRPr
		TextCharacterProperties lvl2DefRPr = lvl2pPr.createDefRPr();
		// Size and color match level 1, but this level writes no kern and, further down, no
		// complex script font.
		lvl2DefRPr.setSz("4400");
		lvl2DefRPr.setKumimoji("1");
		lvl2DefRPr.createSolidFill().createSchemeClr().setVal("tx2");
		// lvl2pPr > defRPr > latin
		TextFont latin = lvl2DefRPr.createLatin();
		// The Latin font is given by name, together with its charset, pitch family and panose
		// attributes, rather than as a theme slot. The same four values are copied unchanged into
		// levels 3 to 9.
		latin.setTypeface("Times New Roman");
		latin.setCharset("0");
		latin.setPitchFamily("18");
		latin.setPanose("02020603050405020304");
		// lvl2pPr > defRPr > ea
		TextFont ea = lvl2DefRPr.createEa();
		// The East Asian font is fixed the same way. Each level from 2 to 9 writes its own copy,
		// so changing the font means editing all eight blocks.
		ea.setTypeface("굴림");
		ea.setCharset("-127");
		ea.setPitchFamily("50");
		ea.setPanose("020B0600000101010101");

		// lvl3pPr
		TextParagraphProperties lvl3pPr = titleStyle.createLvl3pPr();
		lvl3pPr.setLatinLnBrk("1");
		lvl3pPr.setFontAlgn("base");
		lvl3pPr.setRtl("0");
		lvl3pPr.setAlgn("ctr");
		lvl3pPr.createSpcBef().createSpcPct().setVal("0");
		lvl3pPr.createSpcAft().createSpcPct().setVal("0");
		// lvl3pPr > defRPr
		TextCharacterProperties lvl3DefRPr = lvl3pPr.createDefRPr();
		lvl3DefRPr.setSz("4400");
		lvl3DefRPr.setKumimoji("1");
		lvl3DefRPr.createSolidFill().createSchemeClr().setVal("tx2");
		// lvl3pPr > defRPr > latin
		latin = lvl3DefRPr.createLatin();
		latin.setTypeface("Times New Roman");
		latin.setCharset("0");
		latin.setPitchFamily("18");
		latin.setPanose("02020603050405020304");
		// lvl3pPr > defRPr > ea
		ea = lvl3DefRPr.createEa();
		ea.setTypeface("굴림");
		ea.setCharset("-127");
		ea.setPitchFamily("50");
		ea.setPanose("020B0600000101010101");

		// lvl4pPr
		TextParagraphProperties lvl4pPr = titleStyle.createLvl4pPr();
		lvl4pPr.setLatinLnBrk("1");
		lvl4pPr.setFontAlgn("base");
		lvl4pPr.setRtl("0");
		lvl4pPr.setAlgn("ctr");
		lvl4pPr.createSpcBef().createSpcPct().setVal("0");
		lvl4pPr.createSpcAft().createSpcPct().setVal("0");
		// lvl4pPr > defRPr
		TextCharacterProperties lvl4DefRPr = lvl4pPr.createDefRPr();
		lvl4DefRPr.setSz("4400");
		lvl4DefRPr.setKumimoji("1");
		lvl4DefRPr.createSolidFill().createSchemeClr().setVal("tx2");
		// lvl4pPr > defRPr > latin
		latin = lvl4DefRPr.createLatin();
		latin.setTypeface("Times New Roman");
		latin.setCharset("0");
		latin.setPitchFamily("18");
		latin.setPanose("02020603050405020304");
		// lvl4pPr > defRPr > ea
		ea = lvl4DefRPr.createEa();
		ea.setTypeface("굴림");
		ea.setCharset("-127");
		ea.setPitchFamily("50");
		ea.setPanose("020B0600000101010101");

		// lvl5pPr
		TextParagraphProperties lvl5pPr = titleStyle.createLvl5pPr();
		lvl5pPr.setLatinLnBrk("1");
		lvl5pPr.setFontAlgn("base");
		lvl5pPr.setRtl("0");
		lvl5pPr.setAlgn("ctr");
		lvl5pPr.createSpcBef().createSpcPct().setVal("0");
		lvl5pPr.createSpcAft().createSpcPct().setVal("0");
		// lvl5pPr > defRPr
		TextCharacterProperties lvl5DefRPr = lvl5pPr.createDefRPr();
		lvl5DefRPr.setSz("4400");
		lvl5DefRPr.setKumimoji("1");
		lvl5DefRPr.createSolidFill().createSchemeClr().setVal("tx2");
		// lvl5pPr > defRPr > latin
		latin = lvl5DefRPr.createLatin();
		latin.setTypeface("Times New Roman");
		latin.setCharset("0");
		latin.setPitchFamily("18");
		latin.setPanose("02020603050405020304");
		// lvl5pPr > defRPr > ea
		ea = lvl5DefRPr.createEa();
		ea.setTypeface("굴림");
		ea.setCharset("-127");
		ea.setPitchFamily("50");
		ea.setPanose("020B0600000101010101");

		// lvl6pPr
		TextParagraphProperties lvl6pPr = titleStyle.createLvl6pPr();
		lvl6pPr.setLatinLnBrk("1");
		lvl6pPr.setFontAlgn("base");
		lvl6pPr.setRtl("0");
		lvl6pPr.setAlgn("ctr");
		// Title levels 6 to 9 are the only ones with a left margin. The margin is in EMU (914400
		// per inch): 457200 here, then 914400, 1371600 and 1828800, half an inch more per level.
		lvl6pPr.setMarL("457200");
		lvl6pPr.createSpcBef().createSpcPct().setVal("0");
		lvl6pPr.createSpcAft().createSpcPct().setVal("0");
		// lvl6pPr > defRPr
		TextCharacterProperties lvl6DefRPr = lvl6pPr.createDefRPr();
		lvl6DefRPr.setSz("4400");
		lvl6DefRPr.setKumimoji("1");
		lvl6DefRPr.createSolidFill().createSchemeClr().setVal("tx2");
		// lvl6pPr > defRPr > latin
		latin = lvl6DefRPr.createLatin();
		latin.setTypeface("Times New Roman");
		latin.setCharset("0");
		latin.setPitchFamily("18");
		latin.setPanose("02020603050405020304");
		// lvl6pPr > defRPr > ea
		ea = lvl6DefRPr.createEa();
		ea.setTypeface("굴림");
		ea.setCharset("-127");
		ea.setPitchFamily("50");
		ea.setPanose("020B0600000101010101");

		// lvl7pPr
		TextParagraphProperties lvl7pPr = titleStyle.createLvl7pPr();
		lvl7pPr.setLatinLnBrk("1");
		lvl7pPr.setFontAlgn("base");
		lvl7pPr.setRtl("0");
		lvl7pPr.setAlgn("ctr");
		// Second stepped margin: 914400 EMU, one inch.
		lvl7pPr.setMarL("914400");
		lvl7pPr.createSpcBef().createSpcPct().setVal("0");
		lvl7pPr.createSpcAft().createSpcPct().setVal("0");
		// lvl7pPr > defRPr
		TextCharacterProperties lvl7DefRPr = lvl7pPr.createDefRPr();
		lvl7DefRPr.setSz("4400");
		lvl7DefRPr.setKumimoji("1");
		lvl7DefRPr.createSolidFill().createSchemeClr().setVal("tx2");
		// lvl7pPr > defRPr > latin
		latin = lvl7DefRPr.createLatin();
		latin.setTypeface("Times New Roman");
		latin.setCharset("0");
		latin.setPitchFamily("18");
		latin.setPanose("02020603050405020304");
		// lvl7pPr > defRPr > ea
		ea = lvl7DefRPr.createEa();
		ea.setTypeface("굴림");
		ea.setCharset("-127");
		ea.setPitchFamily("50");
		ea.setPanose("020B0600000101010101");

		// lvl8pPr
		TextParagraphProperties lvl8pPr = titleStyle.createLvl8pPr();
		lvl8pPr.setLatinLnBrk("1");
		lvl8pPr.setFontAlgn("base");
		lvl8pPr.setRtl("0");
		lvl8pPr.setAlgn("ctr");
		lvl8pPr.setMarL("1371600");
		lvl8pPr.createSpcBef().createSpcPct().setVal("0");
		lvl8pPr.createSpcAft().createSpcPct().setVal("0");
		// lvl8pPr > defRPr
		TextCharacterProperties lvl8DefRPr = lvl8pPr.createDefRPr();
		lvl8DefRPr.setSz("4400");
		lvl8DefRPr.setKumimoji("1");
		lvl8DefRPr.createSolidFill().createSchemeClr().setVal("tx2");
		// lvl8pPr > defRPr > latin
		latin = lvl8DefRPr.createLatin();
		latin.setTypeface("Times New Roman");
		latin.setCharset("0");
		latin.setPitchFamily("18");
		latin.setPanose("02020603050405020304");
		// lvl8pPr > defRPr > ea
		ea = lvl8DefRPr.createEa();
		ea.setTypeface("굴림");
		ea.setCharset("-127");
		ea.setPitchFamily("50");
		ea.setPanose("020B0600000101010101");

		// lvl9pPr
		TextParagraphProperties lvl9pPr = titleStyle.createLvl9pPr();
		lvl9pPr.setLatinLnBrk("1");
		lvl9pPr.setFontAlgn("base");
		lvl9pPr.setRtl("0");
		lvl9pPr.setAlgn("ctr");
		// Fourth and last stepped margin: 1828800 EMU, two inches, four steps of 457200.
		lvl9pPr.setMarL("1828800");
		lvl9pPr.createSpcBef().createSpcPct().setVal("0");
		lvl9pPr.createSpcAft().createSpcPct().setVal("0");
		// lvl9pPr > defRPr
		TextCharacterProperties lvl9DefRPr = lvl9pPr.createDefRPr();
		lvl9DefRPr.setSz("4400");
		lvl9DefRPr.setKumimoji("1");
		lvl9DefRPr.createSolidFill().createSchemeClr().setVal("tx2");
		// lvl9pPr > defRPr > latin
		latin = lvl9DefRPr.createLatin();
		latin.setTypeface("Times New Roman");
		latin.setCharset("0");
		latin.setPitchFamily("18");
		latin.setPanose("02020603050405020304");
		// lvl9pPr > defRPr > ea
		ea = lvl9DefRPr.createEa();
		ea.setTypeface("굴림");
		ea.setCharset("-127");
		ea.setPitchFamily("50");
		ea.setPanose("020B0600000101010101");
	}

	/**
	 * Sets paragraph and run defaults for body text at nine levels, each a left-aligned, bulleted
	 * paragraph with a hanging indent. Levels 1 to 5 share one pattern: 20% space before, none
	 * after, baseline alignment and kumimoji, at sizes 32, 28, 24, 20 and 20 pt. Levels 6 to 9
	 * follow a second pattern at 18 pt. Every level uses tx1 and the theme's minor fonts (+mn-*).
	 */
	private static void setBodyStyle(TextListStyle bodyStyle) {
		// lvl1pPr
		// lvl1pPr >attr
		TextParagraphProperties lvl1pPr = bodyStyle.createLvl1pPr();
		// The space-before value written below is 20000 thousandths of a percent, i.e. 20% of a
		// line. Levels 1 to 5 all use it.
		lvl1pPr.setLatinLnBrk("1");
		lvl1pPr.setFontAlgn("base");
		lvl1pPr.setRtl("0");
		lvl1pPr.setAlgn("l");
		// marL places the text's left edge, and a negative indent pulls the first line, where the
		// bullet sits, back to the left. Here 342900 - 342900 = 0, so the level 1 bullet sits at
		// the edge and its text starts 342900 EMU in.
		lvl1pPr.setMarL("342900");
		lvl1pPr.setIndent("-342900");
		// lvl1pPr >	spcBef
		lvl1pPr.createSpcBef().createSpcPct().setVal("20000");
		// lvl1pPr >	spcAft
		lvl1pPr.createSpcAft().createSpcPct().setVal("0");
		// lvl1pPr >	buChar
		lvl1pPr.createBuChar().set_char("•");
		// lvl1pPr > defRPr > attr
		TextCharacterProperties defRPr = lvl1pPr.createDefRPr();
		defRPr.setKern("1200");
		// sz "3200" is 32 pt; each following body level sets its own smaller size.
		defRPr.setSz("3200");
		defRPr.setKumimoji("1");
		// lvl1pPr > defRPr > solidFill
		defRPr.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl1pPr > defRPr > latin
		defRPr.createLatin().setTypeface("+mn-lt");
		// lvl1pPr > defRPr > ea
		defRPr.createEa().setTypeface("+mn-ea");
		// lvl1pPr > defRPr > cs
		defRPr.createCs().setTypeface("+mn-cs");

		// lvl2pPr
		// lvl2pPr >attr
		TextParagraphProperties lvl2pPr = bodyStyle.createLvl2pPr();
		lvl2pPr.setLatinLnBrk("1");
		lvl2pPr.setFontAlgn("base");
		lvl2pPr.setRtl("0");
		lvl2pPr.setAlgn("l");
		// 742950 - 285750 = 457200, so the level 2 bullet sits half an inch in and its text starts
		// at 742950 EMU.
		lvl2pPr.setMarL("742950");
		lvl2pPr.setIndent("-285750");
		// lvl2pPr >	spcBef
		lvl2pPr.createSpcBef().createSpcPct().setVal("20000");
		// lvl2pPr >	spcAft
		lvl2pPr.createSpcAft().createSpcPct().setVal("0");
		// lvl2pPr >	buChar
		lvl2pPr.createBuChar().set_char("–");
		// lvl2pPr > defRPr > attr
		defRPr = lvl2pPr.createDefRPr();
		defRPr.setKern("1200");
		defRPr.setSz("2800");
		defRPr.setKumimoji("1");
		// lvl2pPr > defRPr > solidFill
		defRPr.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl2pPr > defRPr > latin
		defRPr.createLatin().setTypeface("+mn-lt");
		// lvl2pPr > defRPr > ea
		defRPr.createEa().setTypeface("+mn-ea");
		// lvl2pPr > defRPr > cs
		defRPr.createCs().setTypeface("+mn-cs");

		// lvl3pPr
		// lvl3pPr >attr
		TextParagraphProperties lvl3pPr = bodyStyle.createLvl3pPr();
		lvl3pPr.setLatinLnBrk("1");
		lvl3pPr.setFontAlgn("base");
		lvl3pPr.setRtl("0");
		lvl3pPr.setAlgn("l");
		// From level 3 on, the hanging indent stays at 228600 EMU. Here 1143000 - 228600 = 914400,
		// so each bullet lands 457200 EMU right of the one above.
		lvl3pPr.setMarL("1143000");
		lvl3pPr.setIndent("-228600");
		// lvl3pPr >	spcBef
		lvl3pPr.createSpcBef().createSpcPct().setVal("20000");
		// lvl3pPr >	spcAft
		lvl3pPr.createSpcAft().createSpcPct().setVal("0");
		// lvl3pPr >	buChar
		lvl3pPr.createBuChar().set_char("•");
		// lvl3pPr > defRPr > attr
		defRPr = lvl3pPr.createDefRPr();
		defRPr.setKern("1200");
		defRPr.setSz("2400");
		defRPr.setKumimoji("1");
		// lvl3pPr > defRPr > solidFill
		defRPr.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl3pPr > defRPr > latin
		defRPr.createLatin().setTypeface("+mn-lt");
		// lvl3pPr > defRPr > ea
		defRPr.createEa().setTypeface("+mn-ea");
		// lvl3pPr > defRPr > cs
		defRPr.createCs().setTypeface("+mn-cs");

		// lvl4pPr
		// lvl4pPr >attr
		TextParagraphProperties lvl4pPr = bodyStyle.createLvl4pPr();
		lvl4pPr.setLatinLnBrk("1");
		lvl4pPr.setFontAlgn("base");
		lvl4pPr.setRtl("0");
		lvl4pPr.setAlgn("l");
		// Bullet at 1600200 - 228600 = 1371600 EMU.
		lvl4pPr.setMarL("1600200");
		lvl4pPr.setIndent("-228600");
		// lvl4pPr >	spcBef
		lvl4pPr.createSpcBef().createSpcPct().setVal("20000");
		// lvl4pPr >	spcAft
		lvl4pPr.createSpcAft().createSpcPct().setVal("0");
		// lvl4pPr >	buChar
		lvl4pPr.createBuChar().set_char("–");
		// lvl4pPr > defRPr > attr
		defRPr = lvl4pPr.createDefRPr();
		defRPr.setKern("1200");
		defRPr.setSz("2000");
		defRPr.setKumimoji("1");
		// lvl4pPr > defRPr > solidFill
		defRPr.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl4pPr > defRPr > latin
		defRPr.createLatin().setTypeface("+mn-lt");
		// lvl4pPr > defRPr > ea
		defRPr.createEa().setTypeface("+mn-ea");
		// lvl4pPr > defRPr > cs
		defRPr.createCs().setTypeface("+mn-cs");

		// lvl5pPr
		// lvl5pPr >attr
		TextParagraphProperties lvl5pPr = bodyStyle.createLvl5pPr();
		lvl5pPr.setLatinLnBrk("1");
		lvl5pPr.setFontAlgn("base");
		lvl5pPr.setRtl("0");
		lvl5pPr.setAlgn("l");
		// Bullet at 2057400 - 228600 = 1828800 EMU. This is the only level whose bullet character
		// differs from • and –.
		lvl5pPr.setMarL("2057400");
		lvl5pPr.setIndent("-228600");
		// lvl5pPr >	spcBef
		lvl5pPr.createSpcBef().createSpcPct().setVal("20000");
		// lvl5pPr >	spcAft
		lvl5pPr.createSpcAft().createSpcPct().setVal("0");
		// lvl5pPr >	buChar
		lvl5pPr.createBuChar().set_char("»");
		// lvl5pPr > defRPr > attr
		defRPr = lvl5pPr.createDefRPr();
		defRPr.setKern("1200");
		defRPr.setSz("2000");
		defRPr.setKumimoji("1");
		// lvl5pPr > defRPr > solidFill
		defRPr.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl5pPr > defRPr > latin
		defRPr.createLatin().setTypeface("+mn-lt");
		// lvl5pPr > defRPr > ea
		defRPr.createEa().setTypeface("+mn-ea");
		// lvl5pPr > defRPr > cs
		defRPr.createCs().setTypeface("+mn-cs");

		// lvl6pPr
		// lvl6pPr >attr
		TextParagraphProperties lvl6pPr = bodyStyle.createLvl6pPr();
		// Levels 6 to 9 switch pattern. They write no fontAlgn, add hangingPunct, eaLnBrk and a
		// default tab size, and set no space after. They also give spacing as 90% line spacing
		// (90000) and 5 pt before (spcPts 500, hundredths of a point) instead of a percentage
		// before.
		lvl6pPr.setLatinLnBrk("1");
		lvl6pPr.setRtl("0");
		lvl6pPr.setAlgn("l");
		// marL 2514600 with indent -228600 puts the level 6 bullet at 2286000 EMU, still 457200
		// past level 5.
		lvl6pPr.setMarL("2514600");
		lvl6pPr.setIndent("-228600");
		lvl6pPr.setHangingPunct("1");
		lvl6pPr.setEaLnBrk("1");
		// defTabSz "914400" EMU spaces default tab stops one inch apart.
		lvl6pPr.setDefTabSz("914400");
		// lvl6pPr >	lnSpc
		lvl6pPr.createLnSpc().createSpcPct().setVal("90000");
		// lvl6pPr >	spcBef
		lvl6pPr.createSpcBef().createSpcPts().setVal("500");
		// lvl6pPr >	buFont
		TextFont buFont = lvl6pPr.createBuFont();
		// Only levels 6 to 9 of the body style name a bullet font, with its charset, pitch family
		// and panose. Levels 1 to 5 set a bullet character only.
		buFont.setTypeface("Arial");
		buFont.setCharset("0");
		buFont.setPitchFamily("34");
		buFont.setPanose("020B0604020202020204");
		// lvl6pPr >	buChar
		lvl6pPr.createBuChar().set_char("•");
		// lvl6pPr > defRPr > attr
		defRPr = lvl6pPr.createDefRPr();
		// Unlike levels 1 to 5, no kumimoji is written here; sz "1800" is 18 pt and stays the same
		// through level 9.
		defRPr.setKern("1200");
		defRPr.setSz("1800");
		// lvl6pPr > defRPr > solidFill
		defRPr.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl6pPr > defRPr > latin
		defRPr.createLatin().setTypeface("+mn-lt");
		// lvl6pPr > defRPr > ea
		defRPr.createEa().setTypeface("+mn-ea");
		// lvl6pPr > defRPr > cs
		defRPr.createCs().setTypeface("+mn-cs");

		// lvl7pPr
		// lvl7pPr >attr
		TextParagraphProperties lvl7pPr = bodyStyle.createLvl7pPr();
		lvl7pPr.setLatinLnBrk("1");
		lvl7pPr.setRtl("0");
		lvl7pPr.setAlgn("l");
		// Bullet at 2971800 - 228600 = 2743200 EMU.
		lvl7pPr.setMarL("2971800");
		lvl7pPr.setIndent("-228600");
		lvl7pPr.setHangingPunct("1");
		lvl7pPr.setEaLnBrk("1");
		lvl7pPr.setDefTabSz("914400");
		// lvl7pPr >	lnSpc
		lvl7pPr.createLnSpc().createSpcPct().setVal("90000");
		// lvl7pPr >	spcBef
		lvl7pPr.createSpcBef().createSpcPts().setVal("500");
		// lvl7pPr >	buFont
		buFont = lvl7pPr.createBuFont();
		buFont.setTypeface("Arial");
		buFont.setCharset("0");
		buFont.setPitchFamily("34");
		buFont.setPanose("020B0604020202020204");
		// lvl7pPr >	buChar
		lvl7pPr.createBuChar().set_char("•");
		// lvl7pPr > defRPr > attr
		defRPr = lvl7pPr.createDefRPr();
		defRPr.setKern("1200");
		defRPr.setSz("1800");
		// lvl7pPr > defRPr > solidFill
		defRPr.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl7pPr > defRPr > latin
		defRPr.createLatin().setTypeface("+mn-lt");
		// lvl7pPr > defRPr > ea
		defRPr.createEa().setTypeface("+mn-ea");
		// lvl7pPr > defRPr > cs
		defRPr.createCs().setTypeface("+mn-cs");

		// lvl8pPr
		// lvl8pPr >attr
		TextParagraphProperties lvl8pPr = bodyStyle.createLvl8pPr();
		lvl8pPr.setLatinLnBrk("1");
		lvl8pPr.setRtl("0");
		lvl8pPr.setAlgn("l");
		// Bullet at 3429000 - 228600 = 3200400 EMU.
		lvl8pPr.setMarL("3429000");
		lvl8pPr.setIndent("-228600");
		lvl8pPr.setHangingPunct("1");
		lvl8pPr.setEaLnBrk("1");
		lvl8pPr.setDefTabSz("914400");
		// lvl8pPr >	lnSpc
		lvl8pPr.createLnSpc().createSpcPct().setVal("90000");
		// lvl8pPr >	spcBef
		lvl8pPr.createSpcBef().createSpcPts().setVal("500");
		// lvl8pPr >	buFont
		buFont = lvl8pPr.createBuFont();
		buFont.setTypeface("Arial");
		buFont.setCharset("0");
		buFont.setPitchFamily("34");
		buFont.setPanose("020B0604020202020204");
		// lvl8pPr >	buChar
		lvl8pPr.createBuChar().set_char("•");
		// lvl8pPr > defRPr > attr
		defRPr = lvl8pPr.createDefRPr();
		defRPr.setKern("1200");
		defRPr.setSz("1800");
		// lvl8pPr > defRPr > solidFill
		defRPr.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl8pPr > defRPr > latin
		defRPr.createLatin().setTypeface("+mn-lt");
		// lvl8pPr > defRPr > ea
		defRPr.createEa().setTypeface("+mn-ea");
		// lvl8pPr > defRPr > cs
		defRPr.createCs().setTypeface("+mn-cs");

		// lvl9pPr
		// lvl9pPr >attr
		TextParagraphProperties lvl9pPr = bodyStyle.createLvl9pPr();
		lvl9pPr.setLatinLnBrk("1");
		lvl9pPr.setRtl("0");
		lvl9pPr.setAlgn("l");
		// Bullet at 3886200 - 228600 = 3657600 EMU, four inches in.
		lvl9pPr.setMarL("3886200");
		lvl9pPr.setIndent("-228600");
		lvl9pPr.setHangingPunct("1");
		lvl9pPr.setEaLnBrk("1");
		lvl9pPr.setDefTabSz("914400");
		// lvl9pPr >	lnSpc
		lvl9pPr.createLnSpc().createSpcPct().setVal("90000");
		// lvl9pPr >	spcBef
		lvl9pPr.createSpcBef().createSpcPts().setVal("500");
		// lvl9pPr >	buFont
		buFont = lvl9pPr.createBuFont();
		buFont.setTypeface("Arial");
		buFont.setCharset("0");
		buFont.setPitchFamily("34");
		buFont.setPanose("020B0604020202020204");
		// lvl9pPr >	buChar
		lvl9pPr.createBuChar().set_char("•");
		// lvl9pPr > defRPr > attr
		defRPr = lvl9pPr.createDefRPr();
		defRPr.setKern("1200");
		defRPr.setSz("1800");
		// lvl9pPr > defRPr > solidFill
		defRPr.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl9pPr > defRPr > latin
		defRPr.createLatin().setTypeface("+mn-lt");
		// lvl9pPr > defRPr > ea
		defRPr.createEa().setTypeface("+mn-ea");
		// lvl9pPr > defRPr > cs
		defRPr.createCs().setTypeface("+mn-cs");

	}

	/**
	 * Sets the style for text that is neither title nor body. The default paragraph level carries
	 * only a language tag on its run properties. Levels 1 to 9 are left aligned with no indent and
	 * no bullet, and use 18 pt tx1 text in the theme's minor fonts. Their left margin starts at 0
	 * and grows by 457200 EMU per level.
	 */
	private static void setOtherStyle(TextListStyle otherStyle) {
		// defPPr > defRPr
		TextParagraphProperties defPPr = otherStyle.createDefPPr();
		// Only lang is set on the default run, tagging text that carries no language of its own as
		// ko-KR.
		defPPr.createDefRPr().setLang("ko-KR");

		// lvl1pPr
		// lvl1pPr >attr
		TextParagraphProperties lvl1pPr = otherStyle.createLvl1pPr();
		lvl1pPr.setLatinLnBrk("1");
		lvl1pPr.setRtl("0");
		lvl1pPr.setAlgn("l");
		// Each level's margin equals the body style's bullet position at the same level: 0,
		// 457200, 914400 and so on up to 3657600.
		lvl1pPr.setMarL("0");
		// Like body levels 6 to 9, these levels set hangingPunct, eaLnBrk and a one-inch default
		// tab size, and leave fontAlgn and spacing unset.
		lvl1pPr.setHangingPunct("1");
		lvl1pPr.setEaLnBrk("1");
		lvl1pPr.setDefTabSz("914400");
		// lvl1pPr > defRPr > attr
		TextCharacterProperties defRPr1 = lvl1pPr.createDefRPr();
		// kern "1200" enables kerning from 12 pt. Every level in this style repeats the same kern
		// and 18 pt size.
		defRPr1.setKern("1200");
		defRPr1.setSz("1800");
		// lvl1pPr > defRPr > solidFill
		defRPr1.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl1pPr > defRPr > latin
		defRPr1.createLatin().setTypeface("+mn-lt");
		// lvl1pPr > defRPr > ea
		defRPr1.createEa().setTypeface("+mn-ea");
		// lvl1pPr > defRPr > cs
		defRPr1.createCs().setTypeface("+mn-cs");

		// lvl2pPr
		// lvl2pPr > attr
		TextParagraphProperties lvl2pPr = otherStyle.createLvl2pPr();
		lvl2pPr.setLatinLnBrk("1");
		lvl2pPr.setRtl("0");
		lvl2pPr.setAlgn("l");
		// One step of 457200 EMU, half an inch, past level 1.
		lvl2pPr.setMarL("457200");
		lvl2pPr.setHangingPunct("1");
		lvl2pPr.setEaLnBrk("1");
		lvl2pPr.setDefTabSz("914400");
		// lvl2pPr > defRPr > attr
		TextCharacterProperties defRPr2 = lvl2pPr.createDefRPr();
		defRPr2.setKern("1200");
		defRPr2.setSz("1800");
		// lvl2pPr > defRPr > solidFill
		defRPr2.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl2pPr > defRPr > latin
		defRPr2.createLatin().setTypeface("+mn-lt");
		// lvl2pPr > defRPr > ea
		defRPr2.createEa().setTypeface("+mn-ea");
		// lvl2pPr > defRPr > cs
		defRPr2.createCs().setTypeface("+mn-cs");

		// lvl3pPr
		// lvl3pPr > attr
		TextParagraphProperties lvl3pPr = otherStyle.createLvl3pPr();
		lvl3pPr.setLatinLnBrk("1");
		lvl3pPr.setRtl("0");
		lvl3pPr.setAlgn("l");
		lvl3pPr.setMarL("914400");
		lvl3pPr.setHangingPunct("1");
		lvl3pPr.setEaLnBrk("1");
		lvl3pPr.setDefTabSz("914400");
		// lvl3pPr > defRPr > attr
		TextCharacterProperties defRPr3 = lvl3pPr.createDefRPr();
		defRPr3.setKern("1200");
		defRPr3.setSz("1800");
		// lvl3pPr > defRPr > solidFill
		defRPr3.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl3pPr > defRPr > latin
		defRPr3.createLatin().setTypeface("+mn-lt");
		// lvl3pPr > defRPr > ea
		defRPr3.createEa().setTypeface("+mn-ea");
		// lvl3pPr > defRPr > cs
		defRPr3.createCs().setTypeface("+mn-cs");

		// lvl4pPr
		// lvl4pPr > attr
		TextParagraphProperties lvl4pPr = otherStyle.createLvl4pPr();
		lvl4pPr.setLatinLnBrk("1");
		lvl4pPr.setRtl("0");
		lvl4pPr.setAlgn("l");
		// Three steps: 3 × 457200 = 1371600 EMU.
		lvl4pPr.setMarL("1371600");
		lvl4pPr.setHangingPunct("1");
		lvl4pPr.setEaLnBrk("1");
		lvl4pPr.setDefTabSz("914400");
		// lvl4pPr > defRPr > attr
		TextCharacterProperties defRPr4 = lvl4pPr.createDefRPr();
		defRPr4.setKern("1200");
		defRPr4.setSz("1800");
		// lvl4pPr > defRPr > solidFill
		defRPr4.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl4pPr > defRPr > latin
		defRPr4.createLatin().setTypeface("+mn-lt");
		// lvl4pPr > defRPr > ea
		defRPr4.createEa().setTypeface("+mn-ea");
		// lvl4pPr > defRPr > cs
		defRPr4.createCs().setTypeface("+mn-cs");

		// lvl5pPr
		// lvl5pPr > attr
		TextParagraphProperties lvl5pPr = otherStyle.createLvl5pPr();
		lvl5pPr.setLatinLnBrk("1");
		lvl5pPr.setRtl("0");
		lvl5pPr.setAlgn("l");
		lvl5pPr.setMarL("1828800");
		lvl5pPr.setHangingPunct("1");
		lvl5pPr.setEaLnBrk("1");
		lvl5pPr.setDefTabSz("914400");
		// lvl5pPr > defRPr > attr
		TextCharacterProperties defRPr5 = lvl5pPr.createDefRPr();
		defRPr5.setKern("1200");
		defRPr5.setSz("1800");
		// lvl5pPr > defRPr > solidFill
		defRPr5.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl5pPr > defRPr > latin
		defRPr5.createLatin().setTypeface("+mn-lt");
		// lvl5pPr > defRPr > ea
		defRPr5.createEa().setTypeface("+mn-ea");
		// lvl5pPr > defRPr > cs
		defRPr5.createCs().setTypeface("+mn-cs");

		// lvl6pPr
		// lvl6pPr > attr
		TextParagraphProperties lvl6pPr = otherStyle.createLvl6pPr();
		lvl6pPr.setLatinLnBrk("1");
		lvl6pPr.setRtl("0");
		lvl6pPr.setAlgn("l");
		// Five steps: 5 × 457200 = 2286000 EMU, two and a half inches.
		lvl6pPr.setMarL("2286000");
		lvl6pPr.setHangingPunct("1");
		lvl6pPr.setEaLnBrk("1");
		lvl6pPr.setDefTabSz("914400");
		// lvl6pPr > defRPr > attr
		TextCharacterProperties defRPr6 = lvl6pPr.createDefRPr();
		defRPr6.setKern("1200");
		defRPr6.setSz("1800");
		// lvl6pPr > defRPr > solidFill
		defRPr6.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl6pPr > defRPr > latin
		defRPr6.createLatin().setTypeface("+mn-lt");
		// lvl6pPr > defRPr > ea
		defRPr6.createEa().setTypeface("+mn-ea");
		// lvl6pPr > defRPr > cs
		defRPr6.createCs().setTypeface("+mn-cs");

		// lvl7pPr
		// lvl7pPr > attr
		TextParagraphProperties lvl7pPr = otherStyle.createLvl7pPr();
		lvl7pPr.setLatinLnBrk("1");
		lvl7pPr.setRtl("0");
		lvl7pPr.setAlgn("l");
		lvl7pPr.setMarL("2743200");
		lvl7pPr.setHangingPunct("1");
		lvl7pPr.setEaLnBrk("1");
		lvl7pPr.setDefTabSz("914400");
		// lvl7pPr > defRPr > attr
		TextCharacterProperties defRPr7 = lvl7pPr.createDefRPr();
		defRPr7.setKern("1200");
		defRPr7.setSz("1800");
		// lvl7pPr > defRPr > solidFill
		defRPr7.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl7pPr > defRPr > latin
		defRPr7.createLatin().setTypeface("+mn-lt");
		// lvl7pPr > defRPr > ea
		defRPr7.createEa().setTypeface("+mn-ea");
		// lvl7pPr > defRPr > cs
		defRPr7.createCs().setTypeface("+mn-cs");

		// lvl8pPr
		// lvl8pPr > attr
		TextParagraphProperties lvl8pPr = otherStyle.createLvl8pPr();
		lvl8pPr.setLatinLnBrk("1");
		lvl8pPr.setRtl("0");
		lvl8pPr.setAlgn("l");
		lvl8pPr.setMarL("3200400");
		lvl8pPr.setHangingPunct("1");
		lvl8pPr.setEaLnBrk("1");
		lvl8pPr.setDefTabSz("914400");
		// lvl8pPr > defRPr > attr
		TextCharacterProperties defRPr8 = lvl8pPr.createDefRPr();
		defRPr8.setKern("1200");
		defRPr8.setSz("1800");
		// lvl8pPr > defRPr > solidFill
		defRPr8.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl8pPr > defRPr > latin
		defRPr8.createLatin().setTypeface("+mn-lt");
		// lvl8pPr > defRPr > ea
		defRPr8.createEa().setTypeface("+mn-ea");
		// lvl8pPr > defRPr > cs
		defRPr8.createCs().setTypeface("+mn-cs");

		// lvl9pPr
		// lvl9pPr > attr
		TextParagraphProperties lvl9pPr = otherStyle.createLvl9pPr();
		lvl9pPr.setLatinLnBrk("1");
		lvl9pPr.setRtl("0");
		lvl9pPr.setAlgn("l");
		// Eight steps: 8 × 457200 = 3657600 EMU, four inches.
		lvl9pPr.setMarL("3657600");
		lvl9pPr.setHangingPunct("1");
		lvl9pPr.setEaLnBrk("1");
		lvl9pPr.setDefTabSz("914400");
		// lvl9pPr > defRPr > attr
		TextCharacterProperties defRPr9 = lvl9pPr.createDefRPr();
		// Each level creates its own run properties object, so a shared value such as kern or size
		// must be edited in all nine blocks to stay consistent.
		defRPr9.setKern("1200");
		defRPr9.setSz("1800");
		// lvl9pPr > defRPr > solidFill
		defRPr9.createSolidFill().createSchemeClr().setVal("tx1");
		// lvl9pPr > defRPr > latin
		defRPr9.createLatin().setTypeface("+mn-lt");
		// lvl9pPr > defRPr > ea
		defRPr9.createEa().setTypeface("+mn-ea");
		// lvl9pPr > defRPr > cs
		defRPr9.createCs().setTypeface("+mn-cs");
	}

}
