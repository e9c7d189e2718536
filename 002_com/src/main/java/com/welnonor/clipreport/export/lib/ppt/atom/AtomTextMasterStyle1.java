/*
 * Fills a text master style record, tagged as header instance 1, with five levels of fixed
 * paragraph and character formatting for bulleted outline text. generate sets the instance and the
 * level count, then runs initLstLvl1 through initLstLvl5 in that order. Each of those methods
 * fetches one TextMasterStyleLevel from the parent class and writes its paragraph part
 * (TextPFException) and character part (TextCFException) in place. Level 1 sets nearly every mask
 * bit and a value for each. Levels 2 to 5 set only the bullet character, left margin and indent,
 * and levels 2 to 4 also set a font size.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.ppt.PPTUtil;
import com.welnonor.clipreport.export.lib.ppt.struct.TextCFException;
import com.welnonor.clipreport.export.lib.ppt.struct.TextMasterStyleLevel;
import com.welnonor.clipreport.export.lib.ppt.struct.TextPFException;

/**
 * Adds no fields of its own; all state lives in AtomTextMasterStyle, and this class only writes
 * into the level objects that the parent's getters return.
 */
public class AtomTextMasterStyle1 extends AtomTextMasterStyle{


	/**
	 * Each initLstLvlN call uses the object returned by getLstLvlN without a null check, so those
	 * five getters must return existing level objects before generate runs.
	 */
	public void generate() {
		
		setHeaderInstance(1);	
		// Five matches the five initLstLvl calls below.
		setLevels(5);					
		
		
		// Level 1 is written first and is the only level given a full set of values; deeper levels
		// set just a few fields.
		initLstLvl1();
		initLstLvl2();
		initLstLvl3();
		initLstLvl4();
		initLstLvl5();
		
	}

	/* LstLvl1TextPFException */
	public void initLstLvl1(){
		
		// The level is changed in place through its getters, so nothing is returned or stored
		// here.
		TextMasterStyleLevel textMasterStyleLevel = getLstLvl1();
		
		TextPFException pf = textMasterStyleLevel.getPF();
		
		// In the PowerPoint binary format, a PF mask bit states that the matching field carries a
		// value. Every field set further down in this method has its bit turned on here.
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
		// Bullet blip and the two scheme bits stay off, so no values are given for them.
		pf.getMasks().setBulletBlip(false);
		pf.getMasks().setBulletScheme(false);
		pf.getMasks().setBulletHasScheme(false);
		
		// These flags switch the bullet on but leave the bullet's own font, color and size flags
		// off, even though the masks above mark those fields as present.
		pf.getBulletFlags().setHasBullet(true);
		pf.getBulletFlags().setBulletHasFont(false);
		pf.getBulletFlags().setBulletHasColor(false);
		pf.getBulletFlags().setBulletHasSize(false);
		
		// The two-byte bullet character array is reused on level 3; levels 2 and 4 share a
		// different pair, and level 5 uses a third.
		byte[] bullectChar = new byte[]{(byte) 0x22,(byte) 0x20};
		pf.setBulletChar(bullectChar);
		pf.setBulletFontRef(0);
		// The bullet size is 100, the same as the line spacing below.
		pf.setBulletSize((short) 100);
		pf.setBulletColor( PPTUtil.colorToColorIndexStruct( 0, 0, 0, (short)0));
		pf.setTextAlignment(0);
		pf.setLineSpacing((short)100);
		pf.setSpaceBefore((short)20);
		pf.setSpaceAfter((short)0);
		// Left margin 216 with indent 0 is the outermost step of the margin ladder, which reaches
		// 468, 720, 1008 and 1296 on levels 2 to 5.
		pf.setLeftMargin((short) 216);
		pf.setIndent((short)0);
		// The default tab size (576) is twice the 288 step that the indent grows by per level.
		pf.setDefaultTabSize((short) 576);
		pf.setFontAlign(0);
		
		// Character wrap and overflow are on and word wrap is off; the masks above mark all three
		// as present.
		pf.getWrapFlags().setCharWrap(true);
		pf.getWrapFlags().setWordWrap(false);
		pf.getWrapFlags().setOverflow(true);
		
		pf.setTextDirection(0);

		
		// The character format of level 1 likewise gives a value for most properties, so deeper
		// levels only need to override the size.
		TextCFException cf = textMasterStyleLevel.getCF();
		
		cf.getMasks().setBold(true);
		cf.getMasks().setItalic(true);
		cf.getMasks().setUnderline(true);
		cf.getMasks().setShadow(true);
		cf.getMasks().setFehint(true);
		cf.getMasks().setKumi(true);
		cf.getMasks().setEmboss(true);
		// The style mask is given as the short 15 here and as 0 on every deeper level.
		cf.getMasks().setHasStyle((short)15);
		cf.getMasks().setTypeface(true);
		cf.getMasks().setMaskSize(true);
		cf.getMasks().setColor(true);
		cf.getMasks().setPosition(true);
		// The PP10 and PP11 extension bits, the new East Asian typeface bit and the complex script
		// typeface bit stay off, so no values are set for them.
		cf.getMasks().setPP10EXT(false);
		cf.getMasks().setOldEATypeface(true);
		cf.getMasks().setAnsiTypeface(true);
		cf.getMasks().setSymbolTypeface(true);
		cf.getMasks().setNewEATypeface(false);
		cf.getMasks().setCSTypeface(false);
		cf.getMasks().setPP11EXT(false);
		

		
		// All style flags are off except kumi, and the kumi mask bit above is on, so kumi is
		// recorded as set.
		cf.getFontStyle().setBold(false);
		cf.getFontStyle().setItalic(false);
		cf.getFontStyle().setUnderline(false);
		cf.getFontStyle().setShadow(false);
		cf.getFontStyle().setFehint(false);
		cf.getFontStyle().setKumi(true);
		cf.getFontStyle().setEmboss(false);	
		cf.getFontStyle().setPP9RT((short)0);

		// Font references 0 and 1 point into the document's font list, which is built elsewhere.
		cf.setFontRef(0);
		cf.setOldEAFontRef(1);
		cf.setAnsiFontRef(0);
		cf.setSymbolFontRef(0xFFFF);
		// The size 32 starts a series that falls by 4 per level: 28, 24 and 20 on levels 2 to 4.
		cf.setFontSize((short)32);
		cf.setColor( PPTUtil.colorToColorIndexStruct( 0, 0, 0, (short)1));
		cf.setPosition((short)0);
		
	}	
	
	/* LstLvl2TextPFException */
	protected void initLstLvl2(){
		
		// Levels 2 to 4 follow the same pattern; they differ only in bullet bytes, margin, indent
		// and font size.
		TextMasterStyleLevel textMasterStyleLevel = getLstLvl2();
		
		TextPFException pf = textMasterStyleLevel.getPF();
		
		// Only the bullet character, left margin and indent masks are on, so this level overrides
		// those three paragraph fields and leaves the rest to level 1.
		pf.getMasks().setHasBullet(false);
		pf.getMasks().setBulletHasFont(false);
		pf.getMasks().setBulletHasColor(false);
		pf.getMasks().setBulletHasSize(false);
		pf.getMasks().setBulletFont(false);
		pf.getMasks().setBulletColor(false);
		pf.getMasks().setBulletSize(false);
		pf.getMasks().setBulletChar(true);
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
		
		// This two-byte pair differs from the one on levels 1 and 3.
		byte[] bullectChar = new byte[]{(byte) 0x13,(byte) 0x20};
		pf.setBulletChar(bullectChar);
		// Margin 468 minus indent 288 leaves 180, the same gap as every deeper level, while level
		// 1's gap is 216.
		pf.setLeftMargin((short)468);
		pf.setIndent(( short) 288);

		TextCFException cf = textMasterStyleLevel.getCF();
		
		// Every character mask is off except size, so only the font size below takes effect for
		// this level.
		cf.getMasks().setBold(false);
		cf.getMasks().setItalic(false);
		cf.getMasks().setUnderline(false);
		cf.getMasks().setShadow(false);
		cf.getMasks().setFehint(false);
		cf.getMasks().setKumi(false);
		cf.getMasks().setEmboss(false);
		cf.getMasks().setHasStyle((short)0);
		cf.getMasks().setTypeface(false);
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
		
		// 28 is level 1's 32 minus 4.
		cf.setFontSize((short)28);
		
	}
	/* LstLvl3TextPFException */
	protected void initLstLvl3(){
		
		// This level differs from level 2 only in its bullet bytes, margin, indent and size.
		TextMasterStyleLevel textMasterStyleLevel = getLstLvl3();
		
		TextPFException pf = textMasterStyleLevel.getPF();
		
		pf.getMasks().setHasBullet(false);
		pf.getMasks().setBulletHasFont(false);
		pf.getMasks().setBulletHasColor(false);
		pf.getMasks().setBulletHasSize(false);
		pf.getMasks().setBulletFont(false);
		pf.getMasks().setBulletColor(false);
		pf.getMasks().setBulletSize(false);
		pf.getMasks().setBulletChar(true);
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
		
		
		byte[] bullectChar = new byte[]{(byte) 0x22,(byte) 0x20};
		pf.setBulletChar(bullectChar);
		// Margin 720 and indent 576 are each one step wider than level 2: 468 + 252 and 288 + 288.
		pf.setLeftMargin((short)720);
		pf.setIndent(( short)576);
	
		TextCFException cf = textMasterStyleLevel.getCF();
		
		cf.getMasks().setBold(false);
		cf.getMasks().setItalic(false);
		cf.getMasks().setUnderline(false);
		cf.getMasks().setShadow(false);
		cf.getMasks().setFehint(false);
		cf.getMasks().setKumi(false);
		cf.getMasks().setEmboss(false);
		cf.getMasks().setHasStyle((short)0);
		cf.getMasks().setTypeface(false);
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
		
		// 24 is level 2's 28 minus 4.
		cf.setFontSize((short)24);

		
	}
	/* LstLvl4TextPFException */
	protected void initLstLvl4(){
		
		// This level uses the same bullet bytes as level 2 with the next margin, indent and size.
		TextMasterStyleLevel textMasterStyleLevel = getLstLvl4();
		
		TextPFException pf = textMasterStyleLevel.getPF();
		
		pf.getMasks().setHasBullet(false);
		pf.getMasks().setBulletHasFont(false);
		pf.getMasks().setBulletHasColor(false);
		pf.getMasks().setBulletHasSize(false);
		pf.getMasks().setBulletFont(false);
		pf.getMasks().setBulletColor(false);
		pf.getMasks().setBulletSize(false);
		pf.getMasks().setBulletChar(true);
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
		
		
		byte[] bullectChar = new byte[]{(byte) 0x13,(byte) 0x20};
		pf.setBulletChar(bullectChar);
		// Margin 1008 = 720 + 288 and indent 864 = 576 + 288, so from here on the margin grows by
		// 288 like the indent.
		pf.setLeftMargin((short)1008);
		pf.setIndent(( short)864);
	
		TextCFException cf = textMasterStyleLevel.getCF();
		
		cf.getMasks().setBold(false);
		cf.getMasks().setItalic(false);
		cf.getMasks().setUnderline(false);
		cf.getMasks().setShadow(false);
		cf.getMasks().setFehint(false);
		cf.getMasks().setKumi(false);
		cf.getMasks().setEmboss(false);
		cf.getMasks().setHasStyle((short)0);
		cf.getMasks().setTypeface(false);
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
		
		// 20 is level 3's 24 minus 4.
		cf.setFontSize((short)20);

		
	}
	/* LstLvl5TextPFException */
	protected void initLstLvl5(){

		// Unlike levels 2 to 4, this level overrides paragraph fields only and sets no character
		// values.
		TextMasterStyleLevel textMasterStyleLevel = getLstLvl5();
		
		TextPFException pf = textMasterStyleLevel.getPF();
		
		pf.getMasks().setHasBullet(false);
		pf.getMasks().setBulletHasFont(false);
		pf.getMasks().setBulletHasColor(false);
		pf.getMasks().setBulletHasSize(false);
		pf.getMasks().setBulletFont(false);
		pf.getMasks().setBulletColor(false);
		pf.getMasks().setBulletSize(false);
		pf.getMasks().setBulletChar(true);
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
		
		
		// The bullet bytes here differ from the pairs used on levels 1 to 4.
		byte[] bullectChar = new byte[]{(byte) 0xBB,(byte) 0x00};
		pf.setBulletChar(bullectChar);
		// Margin 1296 = 1008 + 288 and indent 1152 = 864 + 288, keeping the 144 gap that level 4
		// also has.
		pf.setLeftMargin((short)1296);
		pf.setIndent(( short)1152);
	
		TextCFException cf = textMasterStyleLevel.getCF();
		
		cf.getMasks().setBold(false);
		cf.getMasks().setItalic(false);
		cf.getMasks().setUnderline(false);
		cf.getMasks().setShadow(false);
		cf.getMasks().setFehint(false);
		cf.getMasks().setKumi(false);
		cf.getMasks().setEmboss(false);
		cf.getMasks().setHasStyle((short)0);
		cf.getMasks().setTypeface(false);
		// The size mask is off, unlike on levels 2 to 4, and no font size is set, so every
		// character mask bit for this level is false.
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
