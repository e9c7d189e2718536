/*
 * Fills in a five-level text master style whose header instance is 8. generate is the entry point:
 * it sets the instance and the level count, then runs initLstLvl1 through initLstLvl5. Each of
 * those fetches one TextMasterStyleLevel from the superclass, marks it present and gives it a
 * zero-based level number. Each also clears every paragraph mask and every character mask except
 * size, then assigns a font size. The levels therefore differ only in text size: 24, 20, 18, 16
 * and 16 from the first level to the fifth.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.ppt.struct.TextCFException;
import com.welnonor.clipreport.export.lib.ppt.struct.TextMasterStyleLevel;
import com.welnonor.clipreport.export.lib.ppt.struct.TextPFException;

public class AtomTextMasterStyle8 extends AtomTextMasterStyle
{
	/**
	 * Must run before the atom is written, because the levels are only marked present and given
	 * sizes here. The count of 5 passed to setLevels matches the five init calls that follow, one
	 * for each getLstLvl getter used below.
	 */
	public void generate()
	{
		// The instance value 8 is the only header field this class sets.
		setHeaderInstance((short)8);
		setLevels(5);
		
		// Each call configures exactly one level through its own getter, so adding or removing a
		// level means changing both this list and the count passed to setLevels above.
		initLstLvl1();
		initLstLvl2();
		initLstLvl3();
		initLstLvl4();
		initLstLvl5();
	}
	
	/**
	 * Level 1 (index 0) gets the largest size, 24. Sizes then drop by 4, 2 and 2 for levels 2 to
	 * 4, and level 5 repeats 16.
	 */
	protected void initLstLvl1()
	{
		TextMasterStyleLevel level1 = getLstLvl1();
		// setExistLevel(true) marks the slot as present. setLevel takes the zero-based index, so
		// method N writes N-1; here that is 0.
		level1.setExistLevel(true);
		level1.setLevel(0);
		
		TextPFException pf = level1.getPF();
		
		// Every paragraph mask is false, so this level carries no paragraph overrides for bullets,
		// margins, alignment, spacing, tabs or wrapping.
		pf.getMasks().setHasBullet(false);
		pf.getMasks().setBulletHasFont(false);
		pf.getMasks().setBulletHasColor(false);
		pf.getMasks().setBulletHasSize(false);
		pf.getMasks().setBulletFont(false);
		pf.getMasks().setBulletColor(false);
		pf.getMasks().setBulletSize(false);
		pf.getMasks().setBulletChar(false);
		pf.getMasks().setLeftMargin(false);
		pf.getMasks().setIndent(false);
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
		
		TextCFException cf = level1.getCF();
		// Character masks are all false except size. setHasStyle takes a short, and 0 leaves its
		// bits clear rather than flagging any style.
		cf.getMasks().setBold(false);
		cf.getMasks().setItalic(false);
		cf.getMasks().setUnderline(false);
		cf.getMasks().setShadow(false);
		cf.getMasks().setFehint(false);
		cf.getMasks().setKumi(false);
		cf.getMasks().setEmboss(false);
		cf.getMasks().setHasStyle((short)0);
		cf.getMasks().setTypeface(false);
		// The one character mask set true pairs with the setFontSize call at the end of this
		// method, which is the only character value assigned.
		cf.getMasks().setMaskSize(true);
		cf.getMasks().setColor(false);
		cf.getMasks().setPosition(false);
		cf.getMasks().setPP10EXT(false);
		cf.getMasks().setOldEATypeface(false);
		cf.getMasks().setAnsiTypeface(false);
		cf.getMasks().setSymbolTypeface(false);
		cf.getMasks().setNewEATypeface(false);
		cf.getMasks().setCSTypeface(false);
		cf.getMasks().setPP11EXT(false);

		// 24 is the top-level size; the short cast matches the setter's parameter type.
		cf.setFontSize((short)24);
	}

	/**
	 * Uses the same mask pattern as level 1; only the index (1) and the size (20) differ.
	 */
	protected void initLstLvl2()
	{
		TextMasterStyleLevel level2 = getLstLvl2();
		level2.setExistLevel(true);
		// Index 1 for the second slot, following the N-1 rule.
		level2.setLevel(1);
		
		TextPFException pf = level2.getPF();
		pf.getMasks().setHasBullet(false);
		pf.getMasks().setBulletHasFont(false);
		pf.getMasks().setBulletHasColor(false);
		pf.getMasks().setBulletHasSize(false);
		pf.getMasks().setBulletFont(false);
		pf.getMasks().setBulletColor(false);
		pf.getMasks().setBulletSize(false);
		pf.getMasks().setBulletChar(false);
		pf.getMasks().setLeftMargin(false);
		pf.getMasks().setIndent(false);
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

		TextCFException cf = level2.getCF();
		cf.getMasks().setBold(false);
		cf.getMasks().setItalic(false);
		cf.getMasks().setUnderline(false);
		cf.getMasks().setShadow(false);
		cf.getMasks().setFehint(false);
		cf.getMasks().setKumi(false);
		cf.getMasks().setEmboss(false);
		cf.getMasks().setHasStyle((short)0);
		cf.getMasks().setTypeface(false);
		// Size stays the only flagged character property, backing the 20 set below.
		cf.getMasks().setMaskSize(true);
		cf.getMasks().setColor(false);
		cf.getMasks().setPosition(false);
		cf.getMasks().setPP10EXT(false);
		cf.getMasks().setOldEATypeface(false);
		cf.getMasks().setAnsiTypeface(false);
		cf.getMasks().setSymbolTypeface(false);
		cf.getMasks().setNewEATypeface(false);
		cf.getMasks().setCSTypeface(false);
		cf.getMasks().setPP11EXT(false);

		// 20 is 4 less than level 1.
		cf.setFontSize((short)20);
		
	}

	/**
	 * Uses the same mask pattern again, with index 2 and size 18.
	 */
	protected void initLstLvl3()
	{
		TextMasterStyleLevel level3 = getLstLvl3();
		level3.setExistLevel(true);
		level3.setLevel(2);
		
		TextPFException pf = level3.getPF();
		pf.getMasks().setHasBullet(false);
		pf.getMasks().setBulletHasFont(false);
		pf.getMasks().setBulletHasColor(false);
		pf.getMasks().setBulletHasSize(false);
		pf.getMasks().setBulletFont(false);
		pf.getMasks().setBulletColor(false);
		pf.getMasks().setBulletSize(false);
		pf.getMasks().setBulletChar(false);
		pf.getMasks().setLeftMargin(false);
		pf.getMasks().setIndent(false);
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

		TextCFException cf = level3.getCF();
		cf.getMasks().setBold(false);
		cf.getMasks().setItalic(false);
		cf.getMasks().setUnderline(false);
		cf.getMasks().setShadow(false);
		cf.getMasks().setFehint(false);
		cf.getMasks().setKumi(false);
		cf.getMasks().setEmboss(false);
		cf.getMasks().setHasStyle((short)0);
		cf.getMasks().setTypeface(false);
		// As in the earlier levels, only the size mask is on, matching the single setFontSize
		// call.
		cf.getMasks().setMaskSize(true);
		cf.getMasks().setColor(false);
		cf.getMasks().setPosition(false);
		cf.getMasks().setPP10EXT(false);
		cf.getMasks().setOldEATypeface(false);
		cf.getMasks().setAnsiTypeface(false);
		cf.getMasks().setSymbolTypeface(false);
		cf.getMasks().setNewEATypeface(false);
		cf.getMasks().setCSTypeface(false);
		cf.getMasks().setPP11EXT(false);

		// 18 is 2 less than level 2.
		cf.setFontSize((short)18);
	}

	/**
	 * Uses the same mask pattern, with index 3 and size 16.
	 */
	protected void initLstLvl4()
	{
		TextMasterStyleLevel level4 = getLstLvl4();
		level4.setExistLevel(true);
		level4.setLevel(3);
		
		TextPFException pf = level4.getPF();
		pf.getMasks().setHasBullet(false);
		pf.getMasks().setBulletHasFont(false);
		pf.getMasks().setBulletHasColor(false);
		pf.getMasks().setBulletHasSize(false);
		pf.getMasks().setBulletFont(false);
		pf.getMasks().setBulletColor(false);
		pf.getMasks().setBulletSize(false);
		pf.getMasks().setBulletChar(false);
		pf.getMasks().setLeftMargin(false);
		pf.getMasks().setIndent(false);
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
		
		TextCFException cf = level4.getCF();
		cf.getMasks().setBold(false);
		cf.getMasks().setItalic(false);
		cf.getMasks().setUnderline(false);
		cf.getMasks().setShadow(false);
		cf.getMasks().setFehint(false);
		cf.getMasks().setKumi(false);
		cf.getMasks().setEmboss(false);
		cf.getMasks().setHasStyle((short)0);
		cf.getMasks().setTypeface(false);
		// Only size is flagged, for the 16 set below.
		cf.getMasks().setMaskSize(true);
		cf.getMasks().setColor(false);
		cf.getMasks().setPosition(false);
		cf.getMasks().setPP10EXT(false);
		cf.getMasks().setOldEATypeface(false);
		cf.getMasks().setAnsiTypeface(false);
		cf.getMasks().setSymbolTypeface(false);
		cf.getMasks().setNewEATypeface(false);
		cf.getMasks().setCSTypeface(false);
		cf.getMasks().setPP11EXT(false);

		// 16 for level 4; level 5 repeats this value rather than shrinking further.
		cf.setFontSize((short)16);
	}

	/**
	 * The last of the five levels, with index 4 and the same masks as the others.
	 */
	protected void initLstLvl5()
	{
		TextMasterStyleLevel level5 = getLstLvl5();
		level5.setExistLevel(true);
		level5.setLevel(4);
		
		TextPFException pf = level5.getPF();
		pf.getMasks().setHasBullet(false);
		pf.getMasks().setBulletHasFont(false);
		pf.getMasks().setBulletHasColor(false);
		pf.getMasks().setBulletHasSize(false);
		pf.getMasks().setBulletFont(false);
		pf.getMasks().setBulletColor(false);
		pf.getMasks().setBulletSize(false);
		pf.getMasks().setBulletChar(false);
		pf.getMasks().setLeftMargin(false);
		pf.getMasks().setIndent(false);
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
		
		TextCFException cf = level5.getCF();
		cf.getMasks().setBold(false);
		cf.getMasks().setItalic(false);
		cf.getMasks().setUnderline(false);
		cf.getMasks().setShadow(false);
		cf.getMasks().setFehint(false);
		cf.getMasks().setKumi(false);
		cf.getMasks().setEmboss(false);
		cf.getMasks().setHasStyle((short)0);
		cf.getMasks().setTypeface(false);
		// Size is again the only character property flagged.
		cf.getMasks().setMaskSize(true);
		cf.getMasks().setColor(false);
		cf.getMasks().setPosition(false);
		cf.getMasks().setPP10EXT(false);
		cf.getMasks().setOldEATypeface(false);
		cf.getMasks().setAnsiTypeface(false);
		cf.getMasks().setSymbolTypeface(false);
		cf.getMasks().setNewEATypeface(false);
		cf.getMasks().setCSTypeface(false);
		cf.getMasks().setPP11EXT(false);

		// Same 16 as level 4, so the two deepest levels render at the same size.
		cf.setFontSize((short)16);
	}

}
