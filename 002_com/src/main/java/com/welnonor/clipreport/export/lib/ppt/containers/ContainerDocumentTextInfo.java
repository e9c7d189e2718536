/*
 * Builds the document-wide text defaults as a set of child records: a kinsoku container, a font
 * list, default character, paragraph and spelling/language exceptions, and a master text style
 * with five levels. Calling generate appends these children in that fixed order. Each step creates
 * new records, so a second generate call appends a second full set. The font list is kept in a
 * field so other code can reach its font entries once generate has run. Level 1 of the master
 * style carries a full set of paragraph and character values, while levels 2 to 5 carry only left
 * margin and indent.
 */
package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.PPTUtil;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomKinsoku;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomTextCFException;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomTextMasterStyle;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomTextPFException;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomTextSIException;
import com.welnonor.clipreport.export.lib.ppt.struct.TextCFException;
import com.welnonor.clipreport.export.lib.ppt.struct.TextMasterStyleLevel;
import com.welnonor.clipreport.export.lib.ppt.struct.TextPFException;
import com.welnonor.clipreport.export.lib.ppt.struct.TextSIException;

public class ContainerDocumentTextInfo extends Container {
	/**
	 * Set only by generateFontList, so it stays null until generate has run.
	 */
	protected ContainerFontEntityAtom fontList;
	public ContainerDocumentTextInfo() {
		super(15,0,1010);
	}
	
	/**
	 * Each step appends to this container's child list, so this call order is the order the
	 * children are stored in.
	 */
	public void generate() {
		generateKinsoku();
		generateFontList();
		generateTextCFException();
		generateTextPFException();
		generateTextSIException();
		generateTextMasterStyle();
	}
	
	
	/**
	 * A single kinsoku atom at level 0 is wrapped in its own nested container, and that container
	 * is then appended as one child.
	 */
	protected void generateKinsoku() {
		Container kinsoku = new Container(15,2,4040);
		AtomKinsoku kinsokuAtom = new AtomKinsoku();
		kinsokuAtom.setLevel(0);
		kinsoku.addChildRecord(kinsokuAtom);
		addChildRecord(kinsoku);
	}
	
	/**
	 * A fresh font list gets two faces. findFontEntityAtom appends only names not yet present, so
	 * the first face gets header instance 0 and the second gets 1.
	 */
	protected void generateFontList() {
		fontList = new ContainerFontEntityAtom();
		fontList.findFontEntityAtom("Times New Roman");
		fontList.findFontEntityAtom("굴림");
		addChildRecord(fontList);
	}
	
	/**
	 * Only the kumi and ANSI typeface mask bits are turned on, so this default character exception
	 * supplies just those two properties: kumi off and ANSI font reference 65535.
	 */
	protected void generateTextCFException() {
		AtomTextCFException cfAtom = new AtomTextCFException();
		TextCFException cf = cfAtom.getTextCFException();
		cf.getMasks().setKumi(true);
		cf.getMasks().setAnsiTypeface(true);
		cf.getFontStyle().setKumi(false);
		cf.setAnsiFontRef(65535);
		addChildRecord(cfAtom);
	}
	/**
	 * Five paragraph masks are turned on. Alignment 0, word wrap on and text direction 0 are given
	 * here, while the char-wrap and overflow wrap flags are not set in this method.
	 */
	protected void generateTextPFException() {
		AtomTextPFException pfAtom = new AtomTextPFException();
		TextPFException pf = pfAtom.getPf();
		pf.getMasks().setAlign(true);
		pf.getMasks().setCharWrap(true);
		pf.getMasks().setWordWrap(true);
		pf.getMasks().setOverflow(true);
		pf.getMasks().setTextDirection(true);
		pf.setTextAlignment(0);
		pf.getWrapFlags().setWordWrap(true);
		pf.setTextDirection(0);
		addChildRecord(pfAtom);
	}
	/**
	 * Spelling, language and alternate language are switched on and given values: spell info
	 * marked clean, language id 1042 and alternate id 1033.
	 */
	protected void generateTextSIException() {
		AtomTextSIException siAtom = new AtomTextSIException();
		TextSIException si = siAtom.getTextSIException();
		si.setSpell(true);
		si.setLang(true);
		si.setAltLang(true);
		si.getSpellInfo().setClean(true);
		si.setLid(1042);
		si.setAltLid(1033);
		addChildRecord(siAtom);
	}
	
	/**
	 * Header instance 4 and a level count of 5 are set before the levels are filled. Five init
	 * calls follow to match that count, and the atom is appended only after all five are
	 * configured.
	 */
	protected void generateTextMasterStyle() {
		AtomTextMasterStyle msAtom = new AtomTextMasterStyle();
		msAtom.setHeaderInstance(4);
		msAtom.setLevels(5);
		intiMasterStyleLevel1(msAtom.getLstLvl1());
		intiMasterStyleLevel2(msAtom.getLstLvl2());
		intiMasterStyleLevel3(msAtom.getLstLvl3());
		intiMasterStyleLevel4(msAtom.getLstLvl4());
		intiMasterStyleLevel5(msAtom.getLstLvl5());
		addChildRecord(msAtom);
	}
	
	/**
	 * Level 1 is the full base style, with nearly every paragraph and character mask bit on,
	 * unlike levels 2 to 5, which mask off everything except margin and indent.
	 */
	protected void intiMasterStyleLevel1(TextMasterStyleLevel lvl) {
		TextPFException pf =lvl.getPF(); 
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
		// Blip and scheme bullets stay masked off, so no values are given for them.
		pf.getMasks().setBulletBlip(false);
		pf.getMasks().setBulletScheme(false);
		pf.getMasks().setBulletHasScheme(false);
		// The bullet flags are all off while the bullet font, color, size and character masks stay
		// on. The bullet values below are therefore still supplied, but the flags mark the
		// paragraph as having no bullet.
		pf.getBulletFlags().setHasBullet(false);
		pf.getBulletFlags().setBulletHasFont(false);
		pf.getBulletFlags().setBulletHasColor(false);
		pf.getBulletFlags().setBulletHasSize(false);
		byte[] bullettext = {0x22,0x20};
		pf.setBulletChar(bullettext);
		pf.setBulletFontRef(0);
		pf.setBulletSize((short)100);
		pf.setBulletColor(PPTUtil.colorToColorIndexStruct(0, (short) 0));
		pf.setTextAlignment(0);
		pf.setLineSpacing((short)100);
		pf.setSpaceBefore((short)0);
		pf.setSpaceAfter((short)0);
		pf.setIndent((short)0);
		pf.setLeftMargin((short)0);
		// Left margin and indent are 0 at this level, and levels 2 to 5 raise both in steps of
		// 288: 288, 576, 864 and 1152.
		pf.setDefaultTabSize((short)576);
		pf.setFontAlign(0);
		// Only word wrap is on among the three wrap flags, whose masks were all turned on above.
		pf.getWrapFlags().setCharWrap(false);
		pf.getWrapFlags().setWordWrap(true);
		pf.getWrapFlags().setOverflow(false);
		pf.setTextDirection(0);
		
		
		TextCFException cf = lvl.getCF();
		cf.getMasks().setBold(true);
		cf.getMasks().setItalic(true);
		cf.getMasks().setUnderline(true);
		cf.getMasks().setShadow(true);
		cf.getMasks().setFehint(true);
		cf.getMasks().setKumi(true);
		cf.getMasks().setEmboss(true);
		// 0x000F sets the four low bits of the has-style field in one call, next to the separate
		// per-style mask setters.
		cf.getMasks().setHasStyle((short)0x000F);
		cf.getMasks().setTypeface(true);
		cf.getMasks().setMaskSize(true);
		cf.getMasks().setColor(true);
		cf.getMasks().setPosition(true);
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
		cf.getFontStyle().setKumi(false);
		cf.getFontStyle().setEmboss(false);
		cf.getFontStyle().setPP9RT((short) 0);
		cf.setFontRef(0);
		// The old East Asian, ANSI and symbol font references all get 65535, while the main font
		// reference is 0.
		cf.setOldEAFontRef(65535);
		cf.setAnsiFontRef(65535);
		cf.setSymbolFontRef(65535);
		cf.setFontSize((short)24);
		// Color is built by PPTUtil from the arguments 0 and 1, and font size is 24.
		cf.setColor(PPTUtil.colorToColorIndexStruct(0, (short) 1));
		cf.setPosition((short)0);
	}
	/**
	 * Only the left margin and indent masks are on. Every other paragraph and character mask is
	 * set off explicitly, so this level stores just its indentation.
	 */
	protected void intiMasterStyleLevel2(TextMasterStyleLevel lvl) {
		TextPFException pf =lvl.getPF(); 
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
		// Margin and indent are equal at 288, one 288 step above level 1's 0.
		pf.setLeftMargin((short)288);
		pf.setIndent((short)288);
		
		// No character values are set here, because every character mask is off, including the
		// has-style bits given as 0x0000.
		TextCFException cf = lvl.getCF();
		cf.getMasks().setBold(false);
		cf.getMasks().setItalic(false);
		cf.getMasks().setUnderline(false);
		cf.getMasks().setShadow(false);
		cf.getMasks().setFehint(false);
		cf.getMasks().setKumi(false);
		cf.getMasks().setEmboss(false);
		cf.getMasks().setHasStyle((short)0x0000);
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
	 * Same shape as level 2, differing only in the margin and indent value.
	 */
	protected void intiMasterStyleLevel3(TextMasterStyleLevel lvl) {
		TextPFException pf =lvl.getPF(); 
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
		// 576 is two steps of 288, twice level 2's value.
		pf.setLeftMargin((short)576);
		pf.setIndent((short)576);
		
		TextCFException cf = lvl.getCF();
		cf.getMasks().setBold(false);
		cf.getMasks().setItalic(false);
		cf.getMasks().setUnderline(false);
		cf.getMasks().setShadow(false);
		cf.getMasks().setFehint(false);
		cf.getMasks().setKumi(false);
		cf.getMasks().setEmboss(false);
		cf.getMasks().setHasStyle((short)0x0000);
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
	 * Same shape as levels 2 and 3, with a deeper indentation.
	 */
	protected void intiMasterStyleLevel4(TextMasterStyleLevel lvl) {
		TextPFException pf =lvl.getPF(); 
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
		// 864 is three steps of 288.
		pf.setLeftMargin((short)864);
		pf.setIndent((short)864);
		
		TextCFException cf = lvl.getCF();
		cf.getMasks().setBold(false);
		cf.getMasks().setItalic(false);
		cf.getMasks().setUnderline(false);
		cf.getMasks().setShadow(false);
		cf.getMasks().setFehint(false);
		cf.getMasks().setKumi(false);
		cf.getMasks().setEmboss(false);
		cf.getMasks().setHasStyle((short)0x0000);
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
	 * Deepest of the five levels, again carrying only margin and indent.
	 */
	protected void intiMasterStyleLevel5(TextMasterStyleLevel lvl) {
		TextPFException pf =lvl.getPF(); 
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
		// 1152 is four steps of 288.
		pf.setLeftMargin((short)1152);
		pf.setIndent((short)1152);
		
		TextCFException cf = lvl.getCF();
		cf.getMasks().setBold(false);
		cf.getMasks().setItalic(false);
		cf.getMasks().setUnderline(false);
		cf.getMasks().setShadow(false);
		cf.getMasks().setFehint(false);
		cf.getMasks().setKumi(false);
		cf.getMasks().setEmboss(false);
		cf.getMasks().setHasStyle((short)0x0000);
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
	 * Returns the list built by generate, or null if generate has not been called. Callers can
	 * register further faces through findFontEntityAtom on it.
	 */
	public ContainerFontEntityAtom getFontList() {
		return fontList;
	}


}
