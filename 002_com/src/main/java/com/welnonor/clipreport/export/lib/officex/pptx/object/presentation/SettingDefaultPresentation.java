/*
 * Fills a Presentation model with fixed defaults: one slide master reference, an empty slide id
 * list, equal slide and notes sizes, and a default text style for nine paragraph levels. set is
 * the only public method, and each private helper receives the child object returned by the
 * matching Presentation call and writes attributes on it. Levels 1 to 5 share one group of
 * paragraph settings and levels 6 to 9 share another. Every level gets the same character
 * defaults. All values are passed as strings, as the model setters take them.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.presentation;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingIdAndRIdElement;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.PositiveSize2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.TextFont;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.character.TextCharacterProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph.TextParagraphProperties;

public class SettingDefaultPresentation
{
	public static void set(Presentation presentation)
	{
		
		// "1" turns on the OOXML saveSubsetFonts flag, which asks that embedded fonts keep only
		// the characters the document uses.
		presentation.setSaveSubsetFonts("1");
		
		// --------------------------------------------------------------------------------
		//	p:sldMasterIdLst
		// --------------------------------------------------------------------------------
		sldMasterIdList(presentation.createSldMasterIdLst());
		
		// --------------------------------------------------------------------------------
		//	p:sldIdLst
		// --------------------------------------------------------------------------------
		presentation.createSldIdLst();
		
		// --------------------------------------------------------------------------------
		//	p:sldSz
		// --------------------------------------------------------------------------------
		sldSz(presentation.createSldSz());
		
		// --------------------------------------------------------------------------------
		//	p:notesSz
		// --------------------------------------------------------------------------------
		notesSz(presentation.getNotesSz());
		
		// --------------------------------------------------------------------------------
		//	p:defaultTextStyle
		// --------------------------------------------------------------------------------
		defaultTextStyle(presentation.createDefaultTextStyle());
		
	}
	
	// --------------------------------------------------------------------------------
	//	p:sldMasterIdLst
	// --------------------------------------------------------------------------------
	private static void sldMasterIdList(SlideMasterIdList sldMasterIdLst)
	{
		// addNew appends, so this adds one master entry to whatever the list already holds and
		// returns it for the two setters below.
		HavingIdAndRIdElement masterId = sldMasterIdLst.addNew();
		// In OOXML the r:id of a slide master entry names a relationship of the presentation part,
		// so "rId1" has to be the id under which that part lists its slide master.
		masterId.setRid("rId1");
		// 2147483648 is 2^31, one above Integer.MAX_VALUE, and is the lowest id the schema allows
		// for a slide master; keeping it as a string means it never passes through an int.
		masterId.setId("2147483648");
	}
	
	// --------------------------------------------------------------------------------
	//	p:sldSz
	// --------------------------------------------------------------------------------
	private static void sldSz(SlideSize sldSz)
	{
		// Sizes are in EMU, as OOXML requires; cy (height) 10691813 is larger than cx (width)
		// 7559675, so the page is portrait.
		sldSz.setCy("10691813");
		sldSz.setCx("7559675");
	}
	
	// --------------------------------------------------------------------------------
	//	p:notesSz
	// --------------------------------------------------------------------------------
	private static void notesSz(PositiveSize2D notesSz)
	{
		notesSz.setCy("10691813");
		notesSz.setCx("7559675");
	}
	
	// --------------------------------------------------------------------------------
	//	p:defaultTextStyle
	// --------------------------------------------------------------------------------
	private static void defaultTextStyle(TextListStyle defaultTextStyle)
	{
		// The default paragraph properties carry only a language tag on their run defaults; every
		// other default comes from the level entries below.
		defaultTextStyle.createDefPPr().createDefRPr().setLang("ko-KR");
		// Each create call hands back the stored object if one exists (see TextListStyle), so
		// running this again writes onto the same level objects instead of new ones.
		lvl1pPr(defaultTextStyle.createLvl1pPr());
		lvl2pPr(defaultTextStyle.createLvl2pPr());
		lvl3pPr(defaultTextStyle.createLvl3pPr());
		lvl4pPr(defaultTextStyle.createLvl4pPr());
		lvl5pPr(defaultTextStyle.createLvl5pPr());
		lvl6pPr(defaultTextStyle.createLvl6pPr());
		lvl7pPr(defaultTextStyle.createLvl7pPr());
		lvl8pPr(defaultTextStyle.createLvl8pPr());
		lvl9pPr(defaultTextStyle.createLvl9pPr());
	}
	
	/**
	 * Level 1 sets no left margin, while levels 2 to 9 set marL to (level - 1) × 457200 EMU; for
	 * example, level 4 gets 3 × 457200 = 1371600.
	 */
	private static void lvl1pPr(TextParagraphProperties pPr)
	{
		// Levels 1 to 5 switch hanging punctuation and East Asian line breaking off ("0"), align
		// fonts to the baseline and lay text out left-aligned, left to right.
		pPr.setHangingPunct("0");
		pPr.setFontAlgn("base");
		pPr.setEaLnBrk("0");
		pPr.setRtl("0");
		pPr.setAlgn("l");
		// Spacing before and after is a percentage of 0, so paragraphs at these levels add no
		// extra gap.
		pPr.createSpcBef().createSpcPct().setVal("0");
		pPr.createSpcAft().createSpcPct().setVal("0");
		
		// The run defaults from here to the end of the method are identical at all nine levels; a
		// change to one level's font or size has to be repeated in every lvl helper to keep them
		// equal.
		TextCharacterProperties rPr = pPr.createDefRPr();
		// OOXML counts both kern and sz in hundredths of a point: 1200 means kerning applies from
		// 12 pt, and 2400 means a 24 pt font size.
		rPr.setKern("1200");
		rPr.setSz("2400");
		// Text colour refers to the theme's tx1 scheme colour, so it follows the theme rather than
		// a fixed RGB value.
		rPr.createSolidFill().createSchemeClr().setVal("tx1");
		// The Latin font is pinned to Times New Roman, with its charset, pitch family and PANOSE
		// values given as strings.
		TextFont tf = rPr.createLatin();
		tf.setCharset("0");
		tf.setPitchFamily("18");
		tf.setPanose("02020603050405020304");
		tf.setTypeface("Times New Roman");
		// "+mn-ea" and "+mn-cs" point at the theme's minor font for East Asian and complex script
		// text, so those scripts follow the theme while Latin text is fixed.
		rPr.createEa().setTypeface("+mn-ea");
		rPr.createCs().setTypeface("+mn-cs");

	}
	private static void lvl2pPr(TextParagraphProperties pPr)
	{
		pPr.setHangingPunct("0");
		pPr.setFontAlgn("base");
		pPr.setEaLnBrk("0");
		pPr.setRtl("0");
		pPr.setAlgn("l");
		// 457200 is one indent step; level 3 doubles it to 914400, and each further level adds
		// another step up to 3657600 at level 9.
		pPr.setMarL("457200");
		pPr.createSpcBef().createSpcPct().setVal("0");
		pPr.createSpcAft().createSpcPct().setVal("0");
		
		TextCharacterProperties rPr = pPr.createDefRPr();
		rPr.setKern("1200");
		rPr.setSz("2400");
		rPr.createSolidFill().createSchemeClr().setVal("tx1");
		TextFont tf = rPr.createLatin();
		tf.setCharset("0");
		tf.setPitchFamily("18");
		tf.setPanose("02020603050405020304");
		tf.setTypeface("Times New Roman");
		rPr.createEa().setTypeface("+mn-ea");
		rPr.createCs().setTypeface("+mn-cs");

	}
	private static void lvl3pPr(TextParagraphProperties pPr)
	{
		pPr.setHangingPunct("0");
		pPr.setFontAlgn("base");
		pPr.setEaLnBrk("0");
		pPr.setRtl("0");
		pPr.setAlgn("l");
		pPr.setMarL("914400");
		pPr.createSpcBef().createSpcPct().setVal("0");
		pPr.createSpcAft().createSpcPct().setVal("0");
		
		TextCharacterProperties rPr = pPr.createDefRPr();
		rPr.setKern("1200");
		rPr.setSz("2400");
		rPr.createSolidFill().createSchemeClr().setVal("tx1");
		TextFont tf = rPr.createLatin();
		tf.setCharset("0");
		tf.setPitchFamily("18");
		tf.setPanose("02020603050405020304");
		tf.setTypeface("Times New Roman");
		rPr.createEa().setTypeface("+mn-ea");
		rPr.createCs().setTypeface("+mn-cs");

	}
	private static void lvl4pPr(TextParagraphProperties pPr)
	{
		pPr.setHangingPunct("0");
		pPr.setFontAlgn("base");
		pPr.setEaLnBrk("0");
		pPr.setRtl("0");
		pPr.setAlgn("l");
		pPr.setMarL("1371600");
		pPr.createSpcBef().createSpcPct().setVal("0");
		pPr.createSpcAft().createSpcPct().setVal("0");
		
		TextCharacterProperties rPr = pPr.createDefRPr();
		rPr.setKern("1200");
		rPr.setSz("2400");
		rPr.createSolidFill().createSchemeClr().setVal("tx1");
		TextFont tf = rPr.createLatin();
		tf.setCharset("0");
		tf.setPitchFamily("18");
		tf.setPanose("02020603050405020304");
		tf.setTypeface("Times New Roman");
		rPr.createEa().setTypeface("+mn-ea");
		rPr.createCs().setTypeface("+mn-cs");

	}
	private static void lvl5pPr(TextParagraphProperties pPr)
	{
		pPr.setHangingPunct("0");
		pPr.setFontAlgn("base");
		pPr.setEaLnBrk("0");
		pPr.setRtl("0");
		pPr.setAlgn("l");
		pPr.setMarL("1828800");
		pPr.createSpcBef().createSpcPct().setVal("0");
		pPr.createSpcAft().createSpcPct().setVal("0");
		
		TextCharacterProperties rPr = pPr.createDefRPr();
		rPr.setKern("1200");
		rPr.setSz("2400");
		rPr.createSolidFill().createSchemeClr().setVal("tx1");
		TextFont tf = rPr.createLatin();
		tf.setCharset("0");
		tf.setPitchFamily("18");
		tf.setPanose("02020603050405020304");
		tf.setTypeface("Times New Roman");
		rPr.createEa().setTypeface("+mn-ea");
		rPr.createCs().setTypeface("+mn-cs");

	}
	/**
	 * Levels 6 to 9 differ from 1 to 5: hanging punctuation and East Asian line breaking are on,
	 * Latin line breaking is set, and a default tab size is given. No font alignment or paragraph
	 * spacing is set at these levels.
	 */
	private static void lvl6pPr(TextParagraphProperties pPr)
	{
		pPr.setHangingPunct("1");
		pPr.setEaLnBrk("1");
		pPr.setRtl("0");
		pPr.setAlgn("l");
		pPr.setMarL("2286000");
		pPr.setLatinLnBrk("1");
		// defTabSz 914400 EMU equals two indent steps of 457200, the same as the level 3 margin.
		pPr.setDefTabSz("914400");
		
		TextCharacterProperties rPr = pPr.createDefRPr();
		rPr.setKern("1200");
		rPr.setSz("2400");
		rPr.createSolidFill().createSchemeClr().setVal("tx1");
		TextFont tf = rPr.createLatin();
		tf.setCharset("0");
		tf.setPitchFamily("18");
		tf.setPanose("02020603050405020304");
		tf.setTypeface("Times New Roman");
		rPr.createEa().setTypeface("+mn-ea");
		rPr.createCs().setTypeface("+mn-cs");

	}
	private static void lvl7pPr(TextParagraphProperties pPr)
	{
		pPr.setHangingPunct("1");
		pPr.setEaLnBrk("1");
		pPr.setRtl("0");
		pPr.setAlgn("l");
		pPr.setMarL("2743200");
		pPr.setLatinLnBrk("1");
		pPr.setDefTabSz("914400");
		
		TextCharacterProperties rPr = pPr.createDefRPr();
		rPr.setKern("1200");
		rPr.setSz("2400");
		rPr.createSolidFill().createSchemeClr().setVal("tx1");
		TextFont tf = rPr.createLatin();
		tf.setCharset("0");
		tf.setPitchFamily("18");
		tf.setPanose("02020603050405020304");
		tf.setTypeface("Times New Roman");
		rPr.createEa().setTypeface("+mn-ea");
		rPr.createCs().setTypeface("+mn-cs");

	}
	private static void lvl8pPr(TextParagraphProperties pPr)
	{
		pPr.setHangingPunct("1");
		pPr.setEaLnBrk("1");
		pPr.setRtl("0");
		pPr.setAlgn("l");
		pPr.setMarL("3200400");
		pPr.setLatinLnBrk("1");
		pPr.setDefTabSz("914400");
		
		TextCharacterProperties rPr = pPr.createDefRPr();
		rPr.setKern("1200");
		rPr.setSz("2400");
		rPr.createSolidFill().createSchemeClr().setVal("tx1");
		TextFont tf = rPr.createLatin();
		tf.setCharset("0");
		tf.setPitchFamily("18");
		tf.setPanose("02020603050405020304");
		tf.setTypeface("Times New Roman");
		rPr.createEa().setTypeface("+mn-ea");
		rPr.createCs().setTypeface("+mn-cs");

	}
	/**
	 * Matches levels 6 to 8 except for marL 3657600, which is 8 × 457200.
	 */
	private static void lvl9pPr(TextParagraphProperties pPr)
	{
		pPr.setHangingPunct("1");
		pPr.setEaLnBrk("1");
		pPr.setRtl("0");
		pPr.setAlgn("l");
		pPr.setMarL("3657600");
		pPr.setLatinLnBrk("1");
		pPr.setDefTabSz("914400");
		
		TextCharacterProperties rPr = pPr.createDefRPr();
		rPr.setKern("1200");
		rPr.setSz("2400");
		rPr.createSolidFill().createSchemeClr().setVal("tx1");
		TextFont tf = rPr.createLatin();
		tf.setCharset("0");
		tf.setPitchFamily("18");
		tf.setPanose("02020603050405020304");
		tf.setTypeface("Times New Roman");
		rPr.createEa().setTypeface("+mn-ea");
		rPr.createCs().setTypeface("+mn-cs");
	}
}
