/*
 * Fills the first master text style with one level of default paragraph and character formatting.
 * generate sets the header instance to 0, limits the written levels to 1, then calls initLstLvl1.
 * The level-one values reach the output only after generate has run, because otherwise levels
 * stays 0 and only the count is written.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.ppt.PPTUtil;
import com.welnonor.clipreport.export.lib.ppt.struct.TextCFException;
import com.welnonor.clipreport.export.lib.ppt.struct.TextMasterStyleLevel;
import com.welnonor.clipreport.export.lib.ppt.struct.TextPFException;

public class AtomTextMasterStyle0 extends AtomTextMasterStyle {

	public void generate() {
		this.setHeaderInstance(0);
		this.setLevels(1);

		this.initLstLvl1();
	}

	public void initLstLvl1() {
		TextMasterStyleLevel textMasterStyleLevel = this.getLstLvl1();

		{
			// Turns on 21 paragraph masks and leaves bulletBlip, bulletScheme and bulletHasScheme
			// off, then sets the matching values with all four bullet flags off.
			TextPFException pf = textMasterStyleLevel.getPF();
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
			pf.getMasks().setBulletBlip(false);
			pf.getMasks().setBulletScheme(false);
			pf.getMasks().setBulletHasScheme(false);

			pf.getBulletFlags().setHasBullet(false);
			pf.getBulletFlags().setBulletHasFont(false);
			pf.getBulletFlags().setBulletHasColor(false);
			pf.getBulletFlags().setBulletHasSize(false);

			// The bullet character is passed as two raw bytes.
			byte[] bullectChar = {(byte)34, (byte)32};
			pf.setBulletChar(bullectChar );
			pf.setBulletFontRef(0);
			pf.setBulletSize((short) 100);
			pf.setBulletColor(PPTUtil.colorToColorIndexStruct(0, (short)0));
			pf.setTextAlignment(1);
			pf.setLineSpacing((short) 100);
			pf.setSpaceBefore((short) 0);
			pf.setSpaceAfter((short) 0);
			pf.setLeftMargin((short) 0);
			pf.setIndent((short) 0);
			pf.setDefaultTabSize((short) 576);
			pf.setFontAlign(0);
			// charWrap and overflow are on and wordWrap is off, although all three masks are on.
			pf.getWrapFlags().setCharWrap(true);
			pf.getWrapFlags().setWordWrap(false);
			pf.getWrapFlags().setOverflow(true);
			pf.setTextDirection(0);
		}

		{
			// Character masks are on for the style flags, typeface, size, color, position and the
			// oldEA, ansi and symbol typefaces, and off for PP10EXT, newEA, CS and PP11EXT.
			TextCFException cf = textMasterStyleLevel.getCF();
			cf.getMasks().setBold(true);
			cf.getMasks().setItalic(true);
			cf.getMasks().setUnderline(true);
			cf.getMasks().setShadow(true);
			cf.getMasks().setFehint(true);
			cf.getMasks().setKumi(true);
			cf.getMasks().setEmboss(true);
			// Unlike its neighbors, this mask takes a number, here the four low bits 0x0F.
			cf.getMasks().setHasStyle((short) 0x0F);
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

			// Of the font style flags only kumi is on, and PP9RT is 0.
			cf.getFontStyle().setBold(false);
			cf.getFontStyle().setItalic(false);
			cf.getFontStyle().setUnderline(false);
			cf.getFontStyle().setShadow(false);
			cf.getFontStyle().setFehint(false);
			cf.getFontStyle().setKumi(true);
			cf.getFontStyle().setEmboss(false);
			cf.getFontStyle().setPP9RT((short) 0);

			// Font references are 0, 1 for oldEA, 0 for ansi and 0xFFFF for symbol, with size 44
			// and a color built from arguments 0 and 3, where the bullet color used 0 and 0.
			cf.setFontRef(0);
			cf.setOldEAFontRef(1);
			cf.setAnsiFontRef(0);
			cf.setSymbolFontRef(0xFFFF);
			cf.setFontSize((short) 44);
			cf.setColor(PPTUtil.colorToColorIndexStruct(0, (short) 3));
			cf.setPosition((short) 0);
		}
	}
}
