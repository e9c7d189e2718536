/*
 * Builds the text master style record for header instance 7 with five indentation levels.
 * generate() stamps the instance and level count, then calls the five initLstLvl methods, which
 * fill the level objects the base class hands out through getLstLvl1() to getLstLvl5(). Each level
 * is marked present and given a zero-based index. Every paragraph mask flag is cleared, and every
 * character mask flag except size is cleared. Each level then gets its own font size: 28, 24, 20,
 * 18 and 18.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.ppt.struct.TextCFException;
import com.welnonor.clipreport.export.lib.ppt.struct.TextMasterStyleLevel;
import com.welnonor.clipreport.export.lib.ppt.struct.TextPFException;

/**
 * Adds no fields of its own; all state lives in the inherited AtomTextMasterStyle, and this
 * subclass only fills it in. The level objects come from the base class getters and are changed in
 * place, so they must exist before generate() runs.
 */
public class AtomTextMasterStyle7 extends AtomTextMasterStyle {

	/**
	 * Fills in the whole record in one call. The count passed to setLevels is 5, matching the five
	 * initLstLvl calls below, so a level added or removed here needs both places changed together.
	 */
	public void generate() {
		// The header instance is what tells this subclass's record apart from the other
		// AtomTextMasterStyle subclasses; this class always writes 7.
		this.setHeaderInstance(7);
		this.setLevels(5);
		
		// Each init method writes only to its own level object and reads no other, so their order
		// does not change the result; they simply run from level 1 to level 5.
		this.initLstLvl1();
		this.initLstLvl2();
		this.initLstLvl3();
		this.initLstLvl4();
		this.initLstLvl5();
	}
	/**
	 * Sets up the outermost level (index 0) with the largest font size, 28.
	 */
	protected void initLstLvl1() {
		TextMasterStyleLevel lvl1 = this.getLstLvl1();
		// Marks the level as present; without it the level's settings would be filled in but not
		// flagged as existing.
		lvl1.setExistLevel(true);
		// Level indexes are zero-based, so the method for level 1 stores 0 and the one for level 5
		// stores 4.
		lvl1.setLevel(0);
		TextPFException lvl1pf = lvl1.getPF();
		// Every paragraph format mask below is set false, so this level flags no paragraph
		// property: no bullet, margin, indent, alignment, spacing, wrap or tab setting.
		lvl1pf.getMasks().setHasBullet(false);
		lvl1pf.getMasks().setBulletHasFont(false);
		lvl1pf.getMasks().setBulletHasColor(false);
		lvl1pf.getMasks().setBulletHasSize(false);
		lvl1pf.getMasks().setBulletFont(false);
		lvl1pf.getMasks().setBulletColor(false);
		lvl1pf.getMasks().setBulletSize(false);
		lvl1pf.getMasks().setBulletChar(false);
		lvl1pf.getMasks().setLeftMargin(false);
		lvl1pf.getMasks().setIndent(false);
		lvl1pf.getMasks().setAlign(false);
		lvl1pf.getMasks().setLineSpacing(false);
		lvl1pf.getMasks().setSpaceBefore(false);
		lvl1pf.getMasks().setSpaceAfter(false);
		lvl1pf.getMasks().setDefaultTabSize(false);
		lvl1pf.getMasks().setFontAlign(false);
		lvl1pf.getMasks().setCharWrap(false);
		lvl1pf.getMasks().setWordWrap(false);
		lvl1pf.getMasks().setOverflow(false);
		lvl1pf.getMasks().setTabStops(false);
		lvl1pf.getMasks().setTextDirection(false);
		lvl1pf.getMasks().setBulletBlip(false);
		lvl1pf.getMasks().setBulletScheme(false);
		lvl1pf.getMasks().setBulletHasScheme(false);
		
		// The character format masks mirror the paragraph ones: all cleared except size.
		TextCFException lvl1cf = lvl1.getCF();
		lvl1cf.getMasks().setBold(false);
		lvl1cf.getMasks().setItalic(false);
		lvl1cf.getMasks().setUnderline(false);
		lvl1cf.getMasks().setShadow(false);
		lvl1cf.getMasks().setFehint(false);
		lvl1cf.getMasks().setKumi(false);
		lvl1cf.getMasks().setEmboss(false);
		// Style bits are set through one short value rather than a boolean; 0 clears them all at
		// once.
		lvl1cf.getMasks().setHasStyle((short)0);
		lvl1cf.getMasks().setTypeface(false);
		// Size is the only character mask set true, so the font size assigned at the end is the
		// one character property this level flags.
		lvl1cf.getMasks().setMaskSize(true);
		lvl1cf.getMasks().setColor(false);
		lvl1cf.getMasks().setPosition(false);
		lvl1cf.getMasks().setPP10EXT(false);
		lvl1cf.getMasks().setOldEATypeface(false);
		lvl1cf.getMasks().setAnsiTypeface(false);
		lvl1cf.getMasks().setSymbolTypeface(false);
		lvl1cf.getMasks().setNewEATypeface(false);
		lvl1cf.getMasks().setCSTypeface(false);
		lvl1cf.getMasks().setPP11EXT(false);
		// The value is a short; level sizes step down 28, 24, 20, 18, 18 from level 1 to level 5.
		lvl1cf.setFontSize((short)28);
		
	}
	/**
	 * Same pattern as level 1 with index 1 and font size 24; only those two values differ.
	 */
	protected void initLstLvl2() {
		TextMasterStyleLevel lvl2 = this.getLstLvl2();
		lvl2.setExistLevel(true);
		lvl2.setLevel(1);
		TextPFException lvl2pf = lvl2.getPF();
		lvl2pf.getMasks().setHasBullet(false);
		lvl2pf.getMasks().setBulletHasFont(false);
		lvl2pf.getMasks().setBulletHasColor(false);
		lvl2pf.getMasks().setBulletHasSize(false);
		lvl2pf.getMasks().setBulletFont(false);
		lvl2pf.getMasks().setBulletColor(false);
		lvl2pf.getMasks().setBulletSize(false);
		lvl2pf.getMasks().setBulletChar(false);
		lvl2pf.getMasks().setLeftMargin(false);
		lvl2pf.getMasks().setIndent(false);
		lvl2pf.getMasks().setAlign(false);
		lvl2pf.getMasks().setLineSpacing(false);
		lvl2pf.getMasks().setSpaceBefore(false);
		lvl2pf.getMasks().setSpaceAfter(false);
		lvl2pf.getMasks().setDefaultTabSize(false);
		lvl2pf.getMasks().setFontAlign(false);
		lvl2pf.getMasks().setCharWrap(false);
		lvl2pf.getMasks().setWordWrap(false);
		lvl2pf.getMasks().setOverflow(false);
		lvl2pf.getMasks().setTabStops(false);
		lvl2pf.getMasks().setTextDirection(false);
		lvl2pf.getMasks().setBulletBlip(false);
		lvl2pf.getMasks().setBulletScheme(false);
		lvl2pf.getMasks().setBulletHasScheme(false);
		
		TextCFException lvl2cf = lvl2.getCF();
		lvl2cf.getMasks().setBold(false);
		lvl2cf.getMasks().setItalic(false);
		lvl2cf.getMasks().setUnderline(false);
		lvl2cf.getMasks().setShadow(false);
		lvl2cf.getMasks().setFehint(false);
		lvl2cf.getMasks().setKumi(false);
		lvl2cf.getMasks().setEmboss(false);
		lvl2cf.getMasks().setHasStyle((short)0);
		lvl2cf.getMasks().setTypeface(false);
		// As on every level, the size mask is the single true character flag and pairs with the
		// setFontSize call below.
		lvl2cf.getMasks().setMaskSize(true);
		lvl2cf.getMasks().setColor(false);
		lvl2cf.getMasks().setPosition(false);
		lvl2cf.getMasks().setPP10EXT(false);
		lvl2cf.getMasks().setOldEATypeface(false);
		lvl2cf.getMasks().setAnsiTypeface(false);
		lvl2cf.getMasks().setSymbolTypeface(false);
		lvl2cf.getMasks().setNewEATypeface(false);
		lvl2cf.getMasks().setCSTypeface(false);
		lvl2cf.getMasks().setPP11EXT(false);
		// 24 is four below level 1's 28.
		lvl2cf.setFontSize((short)24);
		
	}
	/**
	 * Same pattern with index 2 and font size 20.
	 */
	protected void initLstLvl3() {
		TextMasterStyleLevel lvl3 = this.getLstLvl3();
		lvl3.setExistLevel(true);
		lvl3.setLevel(2);
		TextPFException lvl3pf = lvl3.getPF();
		lvl3pf.getMasks().setHasBullet(false);
		lvl3pf.getMasks().setBulletHasFont(false);
		lvl3pf.getMasks().setBulletHasColor(false);
		lvl3pf.getMasks().setBulletHasSize(false);
		lvl3pf.getMasks().setBulletFont(false);
		lvl3pf.getMasks().setBulletColor(false);
		lvl3pf.getMasks().setBulletSize(false);
		lvl3pf.getMasks().setBulletChar(false);
		lvl3pf.getMasks().setLeftMargin(false);
		lvl3pf.getMasks().setIndent(false);
		lvl3pf.getMasks().setAlign(false);
		lvl3pf.getMasks().setLineSpacing(false);
		lvl3pf.getMasks().setSpaceBefore(false);
		lvl3pf.getMasks().setSpaceAfter(false);
		lvl3pf.getMasks().setDefaultTabSize(false);
		lvl3pf.getMasks().setFontAlign(false);
		lvl3pf.getMasks().setCharWrap(false);
		lvl3pf.getMasks().setWordWrap(false);
		lvl3pf.getMasks().setOverflow(false);
		lvl3pf.getMasks().setTabStops(false);
		lvl3pf.getMasks().setTextDirection(false);
		lvl3pf.getMasks().setBulletBlip(false);
		lvl3pf.getMasks().setBulletScheme(false);
		lvl3pf.getMasks().setBulletHasScheme(false);
		
		TextCFException lvl3cf = lvl3.getCF();
		lvl3cf.getMasks().setBold(false);
		lvl3cf.getMasks().setItalic(false);
		lvl3cf.getMasks().setUnderline(false);
		lvl3cf.getMasks().setShadow(false);
		lvl3cf.getMasks().setFehint(false);
		lvl3cf.getMasks().setKumi(false);
		lvl3cf.getMasks().setEmboss(false);
		lvl3cf.getMasks().setHasStyle((short)0);
		lvl3cf.getMasks().setTypeface(false);
		lvl3cf.getMasks().setMaskSize(true);
		lvl3cf.getMasks().setColor(false);
		lvl3cf.getMasks().setPosition(false);
		lvl3cf.getMasks().setPP10EXT(false);
		lvl3cf.getMasks().setOldEATypeface(false);
		lvl3cf.getMasks().setAnsiTypeface(false);
		lvl3cf.getMasks().setSymbolTypeface(false);
		lvl3cf.getMasks().setNewEATypeface(false);
		lvl3cf.getMasks().setCSTypeface(false);
		lvl3cf.getMasks().setPP11EXT(false);
		// Continues the four-step drop: 28, 24, 20.
		lvl3cf.setFontSize((short)20);
		
	}
	/**
	 * Same pattern with index 3 and font size 18.
	 */
	protected void initLstLvl4() {
		TextMasterStyleLevel lvl4 = this.getLstLvl4();
		lvl4.setExistLevel(true);
		lvl4.setLevel(3);
		TextPFException lvl4pf = lvl4.getPF();
		lvl4pf.getMasks().setHasBullet(false);
		lvl4pf.getMasks().setBulletHasFont(false);
		lvl4pf.getMasks().setBulletHasColor(false);
		lvl4pf.getMasks().setBulletHasSize(false);
		lvl4pf.getMasks().setBulletFont(false);
		lvl4pf.getMasks().setBulletColor(false);
		lvl4pf.getMasks().setBulletSize(false);
		lvl4pf.getMasks().setBulletChar(false);
		lvl4pf.getMasks().setLeftMargin(false);
		lvl4pf.getMasks().setIndent(false);
		lvl4pf.getMasks().setAlign(false);
		lvl4pf.getMasks().setLineSpacing(false);
		lvl4pf.getMasks().setSpaceBefore(false);
		lvl4pf.getMasks().setSpaceAfter(false);
		lvl4pf.getMasks().setDefaultTabSize(false);
		lvl4pf.getMasks().setFontAlign(false);
		lvl4pf.getMasks().setCharWrap(false);
		lvl4pf.getMasks().setWordWrap(false);
		lvl4pf.getMasks().setOverflow(false);
		lvl4pf.getMasks().setTabStops(false);
		lvl4pf.getMasks().setTextDirection(false);
		lvl4pf.getMasks().setBulletBlip(false);
		lvl4pf.getMasks().setBulletScheme(false);
		lvl4pf.getMasks().setBulletHasScheme(false);
		
		TextCFException lvl4cf = lvl4.getCF();
		lvl4cf.getMasks().setBold(false);
		lvl4cf.getMasks().setItalic(false);
		lvl4cf.getMasks().setUnderline(false);
		lvl4cf.getMasks().setShadow(false);
		lvl4cf.getMasks().setFehint(false);
		lvl4cf.getMasks().setKumi(false);
		lvl4cf.getMasks().setEmboss(false);
		lvl4cf.getMasks().setHasStyle((short)0);
		lvl4cf.getMasks().setTypeface(false);
		lvl4cf.getMasks().setMaskSize(true);
		lvl4cf.getMasks().setColor(false);
		lvl4cf.getMasks().setPosition(false);
		lvl4cf.getMasks().setPP10EXT(false);
		lvl4cf.getMasks().setOldEATypeface(false);
		lvl4cf.getMasks().setAnsiTypeface(false);
		lvl4cf.getMasks().setSymbolTypeface(false);
		lvl4cf.getMasks().setNewEATypeface(false);
		lvl4cf.getMasks().setCSTypeface(false);
		lvl4cf.getMasks().setPP11EXT(false);
		// 18 breaks the four-step drop (20 would have been followed by 16); from here the size
		// stays at 18.
		lvl4cf.setFontSize((short)18);
		
	}
	/**
	 * Innermost level, index 4; it repeats level 4's font size instead of going smaller.
	 */
	protected void initLstLvl5() {
		TextMasterStyleLevel lvl5 = this.getLstLvl5();
		lvl5.setExistLevel(true);
		// 4 is the highest index, one less than the level count of 5 set in generate().
		lvl5.setLevel(4);
		TextPFException lvl5pf = lvl5.getPF();
		lvl5pf.getMasks().setHasBullet(false);
		lvl5pf.getMasks().setBulletHasFont(false);
		lvl5pf.getMasks().setBulletHasColor(false);
		lvl5pf.getMasks().setBulletHasSize(false);
		lvl5pf.getMasks().setBulletFont(false);
		lvl5pf.getMasks().setBulletColor(false);
		lvl5pf.getMasks().setBulletSize(false);
		lvl5pf.getMasks().setBulletChar(false);
		lvl5pf.getMasks().setLeftMargin(false);
		lvl5pf.getMasks().setIndent(false);
		lvl5pf.getMasks().setAlign(false);
		lvl5pf.getMasks().setLineSpacing(false);
		lvl5pf.getMasks().setSpaceBefore(false);
		lvl5pf.getMasks().setSpaceAfter(false);
		lvl5pf.getMasks().setDefaultTabSize(false);
		lvl5pf.getMasks().setFontAlign(false);
		lvl5pf.getMasks().setCharWrap(false);
		lvl5pf.getMasks().setWordWrap(false);
		lvl5pf.getMasks().setOverflow(false);
		lvl5pf.getMasks().setTabStops(false);
		lvl5pf.getMasks().setTextDirection(false);
		lvl5pf.getMasks().setBulletBlip(false);
		lvl5pf.getMasks().setBulletScheme(false);
		lvl5pf.getMasks().setBulletHasScheme(false);
		
		TextCFException lvl5cf = lvl5.getCF();
		lvl5cf.getMasks().setBold(false);
		lvl5cf.getMasks().setItalic(false);
		lvl5cf.getMasks().setUnderline(false);
		lvl5cf.getMasks().setShadow(false);
		lvl5cf.getMasks().setFehint(false);
		lvl5cf.getMasks().setKumi(false);
		lvl5cf.getMasks().setEmboss(false);
		lvl5cf.getMasks().setHasStyle((short)0);
		lvl5cf.getMasks().setTypeface(false);
		lvl5cf.getMasks().setMaskSize(true);
		lvl5cf.getMasks().setColor(false);
		lvl5cf.getMasks().setPosition(false);
		lvl5cf.getMasks().setPP10EXT(false);
		lvl5cf.getMasks().setOldEATypeface(false);
		lvl5cf.getMasks().setAnsiTypeface(false);
		lvl5cf.getMasks().setSymbolTypeface(false);
		lvl5cf.getMasks().setNewEATypeface(false);
		lvl5cf.getMasks().setCSTypeface(false);
		lvl5cf.getMasks().setPP11EXT(false);
		// Same 18 as level 4, so the two innermost levels share a size and differ only in their
		// level index.
		lvl5cf.setFontSize((short)18);
		
	}
	
}
