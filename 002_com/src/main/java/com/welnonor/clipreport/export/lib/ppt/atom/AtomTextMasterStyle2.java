/*
 * Fills in a five-level text master style. generate() tags the record with header instance 2 and a
 * level count of 5, then calls one initializer per level in order. Each initializer takes that
 * level's paragraph-format (PF) and character-format (CF) objects from the base class and sets
 * their mask flags and values in place, so the methods share state only through those level
 * objects. Level 1 carries a broad set of paragraph and character settings. Levels 2 to 5 flag
 * only left margin and indent, each one 288 above the level before.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.ppt.PPTUtil;
import com.welnonor.clipreport.export.lib.ppt.struct.TextCFException;
import com.welnonor.clipreport.export.lib.ppt.struct.TextMasterStyleLevel;
import com.welnonor.clipreport.export.lib.ppt.struct.TextPFException;

/**
 * Builds style data by changing the level objects held by AtomTextMasterStyle and returns nothing,
 * so callers read the result through the base class's level getters after generate() has run.
 */
public class AtomTextMasterStyle2 extends AtomTextMasterStyle {

	/**
	 * Every setter below gets a fixed constant, so running generate() again gives the same state.
	 * The level count of 5 matches the five initializer calls, one per getLstLvlN accessor.
	 */
	public void generate() {
		setHeaderInstance(2);
		setLevels(5);
		
		// level 1
		initLstLvl1();
		// level 2
		initLstLvl2();
		// level 3~5
		initLstLvl3();
		initLstLvl4();
		initLstLvl5();
	}

	/**
	 * Sets nearly every paragraph mask to true and assigns values for most of those properties, so
	 * level 1 spells out a broad baseline instead of relying on the level object's initial state.
	 */
	protected void initLstLvl1() {
		final TextMasterStyleLevel level = getLstLvl1();
		
		// pf
		final TextPFException pf = level.getPF();
		pf.getMasks().setHasBullet(true);
		pf.getMasks().setBulletHasFont(true);
		pf.getMasks().setBulletHasColor(true);
		pf.getMasks().setBulletHasSize(true);
		pf.getMasks().setBulletFont(true);
		pf.getMasks().setBulletColor(true);
		pf.getMasks().setBulletSize(true);
		pf.getMasks().setBulletChar(true);
		pf.getMasks().setLeftMargin(true);
		pf.getMasks().setIndent(true);
		pf.getMasks().setAlign(true);
		pf.getMasks().setLineSpacing(true);
		pf.getMasks().setSpaceBefore(true);
		pf.getMasks().setSpaceAfter(true);
		pf.getMasks().setDefaultTabSize(true);
		pf.getMasks().setFontAlign(true);
		pf.getMasks().setCharWrap(true);
		pf.getMasks().setWordWrap(true);
		pf.getMasks().setOverflow(true);
		
		pf.getMasks().setTabStops(true);
		pf.getMasks().setTextDirection(true);
		// The bullet picture and scheme masks stay false, and no value for them is assigned
		// anywhere in this method.
		pf.getMasks().setBulletBlip(false);
		pf.getMasks().setBulletScheme(false);
		pf.getMasks().setBulletHasScheme(false);

		// The bullet flags are set apart from the masks above. The bullet, font, color and size
		// masks are true while these values are false, so level 1 marks bullets as off yet still
		// supplies a bullet character, font, size and color.
		pf.getBulletFlags().setHasBullet(false);
		pf.getBulletFlags().setBulletHasFont(false);
		pf.getBulletFlags().setBulletHasColor(false);
		pf.getBulletFlags().setBulletHasSize(false);
		
		byte[] utf16leChar = {0x22, 0x20}; // U+2022 (bullet) in UTF-16LE
		pf.setBulletChar(utf16leChar);
		// Bullet font reference 0 is the same index as the font and ANSI font references set in
		// the CF part below.
		pf.setBulletFontRef(0);
		pf.setBulletSize((short) 100);
		pf.setBulletColor(PPTUtil.colorToColorIndexStruct(0,0,0,(short)0));
		
		pf.setTextAlignment(0);//0,1,2
		
		
		pf.setLineSpacing((short) 100);
		pf.setSpaceBefore((short) 30);
		pf.setSpaceAfter((short) 0);
		// Left margin and indent are 0 at level 1. Levels 2 to 5 raise both together by 288 per
		// level, giving 288, 576, 864 and 1152.
		pf.setLeftMargin((short) 0);
		pf.setIndent((short) 0);
		// Default tab size 576 equals the margin and indent used at level 3.
		pf.setDefaultTabSize((short) 576);
		pf.setFontAlign(0);
		// These wrap flags pair with the charWrap, wordWrap and overflow masks set true above.
		// Word wrap is the only one of the three given false.
		pf.getWrapFlags().setCharWrap(true);
		pf.getWrapFlags().setWordWrap(false);
		pf.getWrapFlags().setOverflow(true);

		// Pairs with the textDirection mask set true above.
		pf.setTextDirection(0);
		
		
		// cf
		final TextCFException cf = level.getCF();
		cf.getMasks().setBold(true);
		cf.getMasks().setItalic(true);
		cf.getMasks().setUnderline(true);
		cf.getMasks().setShadow(true);
		cf.getMasks().setFehint(true);
		cf.getMasks().setKumi(true);
		cf.getMasks().setEmboss(true);
		
		cf.getMasks().setHasStyle((short) 15);// until hasStyle[6],0000000000001111

		cf.getMasks().setTypeface(true);
		cf.getMasks().setMaskSize(true);
		cf.getMasks().setColor(true);
		cf.getMasks().setPosition(true);
		
		// The PP10 and PP11 extension masks stay false, as do the NewEA and CS typeface masks
		// below, and no values are assigned for any of them.
		cf.getMasks().setPP10EXT(false);
		cf.getMasks().setOldEATypeface(true);
		cf.getMasks().setAnsiTypeface(true);
		cf.getMasks().setSymbolTypeface(true);
		
		cf.getMasks().setNewEATypeface(false);
		cf.getMasks().setCSTypeface(false);
		cf.getMasks().setPP11EXT(false);

		cf.getFontStyle().setBold(false);
		cf.getFontStyle().setItalic(false);
		cf.getFontStyle().setUnderline(false);
		cf.getFontStyle().setShadow(false);
		cf.getFontStyle().setFehint(false);
		// Kumi is the only font style value set true; the other style flags here are false and
		// PP9RT is 0.
		cf.getFontStyle().setKumi(true);
		cf.getFontStyle().setEmboss(false);
		cf.getFontStyle().setPP9RT((short) 0);
		
		// These font references follow the typeface masks set true above. Font and ANSI share
		// index 0, and OldEA uses 1.
		cf.setFontRef(0);
		cf.setOldEAFontRef(1);
		cf.setAnsiFontRef(0);
		// 65535 is 0xFFFF, the largest unsigned 16-bit value.
		cf.setSymbolFontRef(65535);

		// Font size 12 and position 0 give values for the size and position masks set earlier.
		cf.setFontSize((short) 12);
		// Text color passes 1 as the last argument of colorToColorIndexStruct, where the bullet
		// color passed 0.
		cf.setColor(PPTUtil.colorToColorIndexStruct(0,0,0,(short)1));
		cf.setPosition((short) 0);

	}

	/**
	 * Sets every PF mask explicitly, true only for left margin and indent, so the level's output
	 * doesn't depend on how the level object was first built. Levels 3 to 5 repeat this pattern
	 * with larger margins.
	 */
	protected void initLstLvl2() {
		final TextMasterStyleLevel level = getLstLvl2();
		
		// pf
		final TextPFException pf = level.getPF();
		pf.getMasks().setHasBullet(false);
		pf.getMasks().setBulletHasFont(false);
		pf.getMasks().setBulletHasColor(false);
		pf.getMasks().setBulletHasSize(false);
		pf.getMasks().setBulletFont(false);
		
		pf.getMasks().setBulletColor(false);
		pf.getMasks().setBulletSize(false);
		pf.getMasks().setBulletChar(false);
		
		pf.getMasks().setLeftMargin(true);
		pf.getMasks().setIndent(true);
		
		pf.getMasks().setAlign(false);
		pf.getMasks().setLineSpacing(false);
		pf.getMasks().setSpaceBefore(false);
		pf.getMasks().setSpaceAfter(false);
		pf.getMasks().setDefaultTabSize(false);
		pf.getMasks().setFontAlign(false);
		pf.getMasks().setCharWrap(false);
		pf.getMasks().setWordWrap(false);
		pf.getMasks().setOverflow(false);
	
		pf.getMasks().setTabStops(false);
		pf.getMasks().setTextDirection(false);
		pf.getMasks().setBulletBlip(false);
		pf.getMasks().setBulletScheme(false);
		pf.getMasks().setBulletHasScheme(false);

		// Margin and indent share one value, 288, which is also the step each deeper level adds.
		pf.setLeftMargin((short) 288);
		pf.setIndent((short) 288);
		
		
		//cf
		final TextCFException cf = level.getCF();
		cf.getMasks().setBold(false);
		cf.getMasks().setItalic(false);
		cf.getMasks().setUnderline(false);
		cf.getMasks().setShadow(false);
		cf.getMasks().setFehint(false);
		cf.getMasks().setKumi(false);
		cf.getMasks().setEmboss(false);
		
		cf.getMasks().setHasStyle((short) 0);// until hasStyle[6],0000000000000000

		cf.getMasks().setTypeface(false);
		cf.getMasks().setMaskSize(false);
		cf.getMasks().setColor(false);
		cf.getMasks().setPosition(false);
		
		cf.getMasks().setPP10EXT(false);
		cf.getMasks().setOldEATypeface(false);
		cf.getMasks().setAnsiTypeface(false);
		cf.getMasks().setSymbolTypeface(false);
		
		cf.getMasks().setNewEATypeface(false);
		cf.getMasks().setCSTypeface(false);
		cf.getMasks().setPP11EXT(false);
		
	}

	/**
	 * Same PF and CF mask layout as level 2; only the margin and indent value differs.
	 */
	protected void initLstLvl3() {
		final TextMasterStyleLevel level = getLstLvl3();
		
		// pf
		final TextPFException pf = level.getPF();
		pf.getMasks().setHasBullet(false);
		pf.getMasks().setBulletHasFont(false);
		pf.getMasks().setBulletHasColor(false);
		pf.getMasks().setBulletHasSize(false);
		pf.getMasks().setBulletFont(false);
		
		pf.getMasks().setBulletColor(false);
		pf.getMasks().setBulletSize(false);
		pf.getMasks().setBulletChar(false);
		
		pf.getMasks().setLeftMargin(true);
		pf.getMasks().setIndent(true);
		
		pf.getMasks().setAlign(false);
		pf.getMasks().setLineSpacing(false);
		pf.getMasks().setSpaceBefore(false);
		pf.getMasks().setSpaceAfter(false);
		pf.getMasks().setDefaultTabSize(false);
		pf.getMasks().setFontAlign(false);
		pf.getMasks().setCharWrap(false);
		pf.getMasks().setWordWrap(false);
		pf.getMasks().setOverflow(false);
	
		pf.getMasks().setTabStops(false);
		pf.getMasks().setTextDirection(false);
		pf.getMasks().setBulletBlip(false);
		pf.getMasks().setBulletScheme(false);
		pf.getMasks().setBulletHasScheme(false);

		// 576 is two steps of 288, twice the level-2 value.
		pf.setLeftMargin((short) 576);
		pf.setIndent((short) 576);
		
		
		//cf
		final TextCFException cf = level.getCF();
		cf.getMasks().setBold(false);
		cf.getMasks().setItalic(false);
		cf.getMasks().setUnderline(false);
		cf.getMasks().setShadow(false);
		cf.getMasks().setFehint(false);
		cf.getMasks().setKumi(false);
		cf.getMasks().setEmboss(false);
		
		cf.getMasks().setHasStyle((short) 0);// until hasStyle[6],0000000000000000

		cf.getMasks().setTypeface(false);
		cf.getMasks().setMaskSize(false);
		cf.getMasks().setColor(false);
		cf.getMasks().setPosition(false);
		
		cf.getMasks().setPP10EXT(false);
		cf.getMasks().setOldEATypeface(false);
		cf.getMasks().setAnsiTypeface(false);
		cf.getMasks().setSymbolTypeface(false);
		
		cf.getMasks().setNewEATypeface(false);
		cf.getMasks().setCSTypeface(false);
		cf.getMasks().setPP11EXT(false);
	}

	/**
	 * Same pattern as levels 2 and 3, with margin and indent at 864, three steps of 288.
	 */
	protected void initLstLvl4() {
		final TextMasterStyleLevel level = getLstLvl4();
		
		// pf
		final TextPFException pf = level.getPF();
		pf.getMasks().setHasBullet(false);
		pf.getMasks().setBulletHasFont(false);
		pf.getMasks().setBulletHasColor(false);
		pf.getMasks().setBulletHasSize(false);
		pf.getMasks().setBulletFont(false);
		
		pf.getMasks().setBulletColor(false);
		pf.getMasks().setBulletSize(false);
		pf.getMasks().setBulletChar(false);
		
		pf.getMasks().setLeftMargin(true);
		pf.getMasks().setIndent(true);
		
		pf.getMasks().setAlign(false);
		pf.getMasks().setLineSpacing(false);
		pf.getMasks().setSpaceBefore(false);
		pf.getMasks().setSpaceAfter(false);
		pf.getMasks().setDefaultTabSize(false);
		pf.getMasks().setFontAlign(false);
		pf.getMasks().setCharWrap(false);
		pf.getMasks().setWordWrap(false);
		pf.getMasks().setOverflow(false);
	
		pf.getMasks().setTabStops(false);
		pf.getMasks().setTextDirection(false);
		pf.getMasks().setBulletBlip(false);
		pf.getMasks().setBulletScheme(false);
		pf.getMasks().setBulletHasScheme(false);

		pf.setLeftMargin((short) 864);
		pf.setIndent((short) 864);
		
		
		//cf
		final TextCFException cf = level.getCF();
		cf.getMasks().setBold(false);
		cf.getMasks().setItalic(false);
		cf.getMasks().setUnderline(false);
		cf.getMasks().setShadow(false);
		cf.getMasks().setFehint(false);
		cf.getMasks().setKumi(false);
		cf.getMasks().setEmboss(false);
		
		cf.getMasks().setHasStyle((short) 0);// until hasStyle[6],0000000000000000

		cf.getMasks().setTypeface(false);
		cf.getMasks().setMaskSize(false);
		cf.getMasks().setColor(false);
		cf.getMasks().setPosition(false);
		
		cf.getMasks().setPP10EXT(false);
		cf.getMasks().setOldEATypeface(false);
		cf.getMasks().setAnsiTypeface(false);
		cf.getMasks().setSymbolTypeface(false);
		
		cf.getMasks().setNewEATypeface(false);
		cf.getMasks().setCSTypeface(false);
		cf.getMasks().setPP11EXT(false);
	}

	/**
	 * Last of the five levels set up by generate(). Margin and indent reach 1152, four steps of
	 * 288.
	 */
	protected void initLstLvl5() {
		final TextMasterStyleLevel level = getLstLvl5();
		
		// pf
		final TextPFException pf = level.getPF();
		pf.getMasks().setHasBullet(false);
		pf.getMasks().setBulletHasFont(false);
		pf.getMasks().setBulletHasColor(false);
		pf.getMasks().setBulletHasSize(false);
		pf.getMasks().setBulletFont(false);
		
		pf.getMasks().setBulletColor(false);
		pf.getMasks().setBulletSize(false);
		pf.getMasks().setBulletChar(false);
		
		pf.getMasks().setLeftMargin(true);
		pf.getMasks().setIndent(true);
		
		pf.getMasks().setAlign(false);
		pf.getMasks().setLineSpacing(false);
		pf.getMasks().setSpaceBefore(false);
		pf.getMasks().setSpaceAfter(false);
		pf.getMasks().setDefaultTabSize(false);
		pf.getMasks().setFontAlign(false);
		pf.getMasks().setCharWrap(false);
		pf.getMasks().setWordWrap(false);
		pf.getMasks().setOverflow(false);
	
		pf.getMasks().setTabStops(false);
		pf.getMasks().setTextDirection(false);
		pf.getMasks().setBulletBlip(false);
		pf.getMasks().setBulletScheme(false);
		pf.getMasks().setBulletHasScheme(false);

		pf.setLeftMargin((short) 1152);
		pf.setIndent((short) 1152);
		
		
		//cf
		final TextCFException cf = level.getCF();
		// As in levels 2 to 4, the CF part clears all masks and sets no values.
		cf.getMasks().setBold(false);
		cf.getMasks().setItalic(false);
		cf.getMasks().setUnderline(false);
		cf.getMasks().setShadow(false);
		cf.getMasks().setFehint(false);
		cf.getMasks().setKumi(false);
		cf.getMasks().setEmboss(false);
		
		cf.getMasks().setHasStyle((short) 0);// until hasStyle[6],0000000000000000

		cf.getMasks().setTypeface(false);
		cf.getMasks().setMaskSize(false);
		cf.getMasks().setColor(false);
		cf.getMasks().setPosition(false);
		
		cf.getMasks().setPP10EXT(false);
		cf.getMasks().setOldEATypeface(false);
		cf.getMasks().setAnsiTypeface(false);
		cf.getMasks().setSymbolTypeface(false);
		
		cf.getMasks().setNewEATypeface(false);
		cf.getMasks().setCSTypeface(false);
		cf.getMasks().setPP11EXT(false);

	}

}
