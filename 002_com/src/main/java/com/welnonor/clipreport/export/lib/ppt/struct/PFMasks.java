/*
 * Holds one on/off flag per paragraph-formatting property and packs them into a single 32-bit word
 * for output. Callers set flags through the setters, and write then rebuilds the word from the
 * current field values and emits it as an unsigned 4-byte value, so the output reflects the flags
 * as they stand when write is called. The static getSize reports that fixed 4-byte length so a
 * caller can count it without writing. No state is kept between calls apart from the boolean
 * fields.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class PFMasks
{
	/**
	 * All flags start false, so a new instance gives none of its fields a place in the mask. Each
	 * field is tied to one bit position fixed in calculateMask, not to its order of declaration
	 * here.
	 */
	protected boolean hasBullet = false;
	protected boolean bulletHasFont = false;
	protected boolean bulletHasColor = false;
	protected boolean bulletHasSize = false;
	protected boolean bulletFont = false;
	protected boolean bulletColor = false;
	protected boolean bulletSize = false;
	protected boolean bulletChar = false;
	protected boolean leftMargin = false;
	protected boolean indent = false;
	protected boolean align = false;
	protected boolean lineSpacing = false;
	protected boolean spaceBefore = false;
	protected boolean spaceAfter = false;
	protected boolean defaultTabSize = false;
	protected boolean fontAlign = false;
	protected boolean charWrap = false;
	protected boolean wordWrap = false;
	protected boolean overflow = false;
	protected boolean tabStops = false;
	protected boolean textDirection = false;
	protected boolean bulletBlip = false;
	protected boolean bulletScheme = false;
	protected boolean bulletHasScheme = false;

	/**
	 * Writes four bytes whichever flags are set, matching the constant returned by getSize. The
	 * mask is recomputed on every call.
	 */
	public void write(Writer out) throws IOException
	{
		out.writeUnsignedByte4(this.calculateMask());
	}

	/**
	 * Starts from zero and passes the running value through BinaryUtil.setBitFlag once per field,
	 * each field with its own fixed position from 0 to 25. No field is given position 9 or 22. For
	 * example, with only hasBullet and align set, the flags go to positions 0 and 11. Changing a
	 * position here changes the written bytes.
	 */
	private long calculateMask()
	{
		long ret = 0;

		ret = BinaryUtil.setBitFlag(ret, 0, this.hasBullet);
		ret = BinaryUtil.setBitFlag(ret, 1, this.bulletHasFont);
		ret = BinaryUtil.setBitFlag(ret, 2, this.bulletHasColor);
		ret = BinaryUtil.setBitFlag(ret, 3, this.bulletHasSize);
		ret = BinaryUtil.setBitFlag(ret, 4, this.bulletFont);
		ret = BinaryUtil.setBitFlag(ret, 5, this.bulletColor);
		ret = BinaryUtil.setBitFlag(ret, 6, this.bulletSize);
		ret = BinaryUtil.setBitFlag(ret, 7, this.bulletChar);
		// leftMargin sits at position 8 and indent jumps to 10, so a new field placed between them
		// must not reuse a position already taken.
		ret = BinaryUtil.setBitFlag(ret, 8, this.leftMargin);
		ret = BinaryUtil.setBitFlag(ret, 10, this.indent);
		ret = BinaryUtil.setBitFlag(ret, 11, this.align);
		ret = BinaryUtil.setBitFlag(ret, 12, this.lineSpacing);
		ret = BinaryUtil.setBitFlag(ret, 13, this.spaceBefore);
		ret = BinaryUtil.setBitFlag(ret, 14, this.spaceAfter);
		ret = BinaryUtil.setBitFlag(ret, 15, this.defaultTabSize);
		ret = BinaryUtil.setBitFlag(ret, 16, this.fontAlign);
		ret = BinaryUtil.setBitFlag(ret, 17, this.charWrap);
		ret = BinaryUtil.setBitFlag(ret, 18, this.wordWrap);
		// charWrap, wordWrap and overflow also appear in PFWrapFlags, where they use positions 0
		// to 2 of a 2-byte value instead of 17 to 19 here.
		ret = BinaryUtil.setBitFlag(ret, 19, this.overflow);
		ret = BinaryUtil.setBitFlag(ret, 20, this.tabStops);
		ret = BinaryUtil.setBitFlag(ret, 21, this.textDirection);
		// bulletBlip, bulletScheme and bulletHasScheme take positions 23 to 25, the highest used.
		ret = BinaryUtil.setBitFlag(ret, 23, this.bulletBlip);
		ret = BinaryUtil.setBitFlag(ret, 24, this.bulletScheme);
		ret = BinaryUtil.setBitFlag(ret, 25, this.bulletHasScheme);
		return ret;
	}

	/**
	 * Static because the mask length does not depend on which flags are set.
	 */
	public static long getSize()
	{
		return 4;
	}

	public boolean getHasBullet()
	{
		return this.hasBullet;
	}

	public void setHasBullet(boolean _v)
	{
		this.hasBullet = _v;
	}

	public boolean getBulletHasFont()
	{
		return this.bulletHasFont;
	}

	public void setBulletHasFont(boolean _v)
	{
		this.bulletHasFont = _v;
	}

	public boolean getBulletHasColor()
	{
		return this.bulletHasColor;
	}

	public void setBulletHasColor(boolean _v)
	{
		this.bulletHasColor = _v;
	}

	public boolean getBulletHasSize()
	{
		return this.bulletHasSize;
	}

	public void setBulletHasSize(boolean _v)
	{
		this.bulletHasSize = _v;
	}

	public boolean getBulletFont()
	{
		return this.bulletFont;
	}

	public void setBulletFont(boolean _v)
	{
		this.bulletFont = _v;
	}

	public boolean getBulletColor()
	{
		return this.bulletColor;
	}

	public void setBulletColor(boolean _v)
	{
		this.bulletColor = _v;
	}

	public boolean getBulletSize()
	{
		return this.bulletSize;
	}

	public void setBulletSize(boolean _v)
	{
		this.bulletSize = _v;
	}

	public boolean getBulletChar()
	{
		return this.bulletChar;
	}

	public void setBulletChar(boolean _v)
	{
		this.bulletChar = _v;
	}

	public boolean getLeftMargin()
	{
		return this.leftMargin;
	}

	public void setLeftMargin(boolean _v)
	{
		this.leftMargin = _v;
	}

	public boolean getIndent()
	{
		return this.indent;
	}

	public void setIndent(boolean _v)
	{
		this.indent = _v;
	}

	public boolean getAlign()
	{
		return this.align;
	}

	public void setAlign(boolean _v)
	{
		this.align = _v;
	}

	public boolean getLineSpacing()
	{
		return this.lineSpacing;
	}

	public void setLineSpacing(boolean _v)
	{
		this.lineSpacing = _v;
	}

	public boolean getSpaceBefore()
	{
		return this.spaceBefore;
	}

	public void setSpaceBefore(boolean _v)
	{
		this.spaceBefore = _v;
	}

	public boolean getSpaceAfter()
	{
		return this.spaceAfter;
	}

	public void setSpaceAfter(boolean _v)
	{
		this.spaceAfter = _v;
	}

	public boolean getDefaultTabSize()
	{
		return this.defaultTabSize;
	}

	public void setDefaultTabSize(boolean _v)
	{
		this.defaultTabSize = _v;
	}

	public boolean getFontAlign()
	{
		return this.fontAlign;
	}

	public void setFontAlign(boolean _v)
	{
		this.fontAlign = _v;
	}

	public boolean getCharWrap()
	{
		return this.charWrap;
	}

	public void setCharWrap(boolean _v)
	{
		this.charWrap = _v;
	}

	public boolean getWordWrap()
	{
		return this.wordWrap;
	}

	public void setWordWrap(boolean _v)
	{
		this.wordWrap = _v;
	}

	public boolean getOverflow()
	{
		return this.overflow;
	}

	public void setOverflow(boolean _v)
	{
		this.overflow = _v;
	}

	public boolean getTabStops()
	{
		return this.tabStops;
	}

	public void setTabStops(boolean _v)
	{
		this.tabStops = _v;
	}

	public boolean getTextDirection()
	{
		return this.textDirection;
	}

	public void setTextDirection(boolean _v)
	{
		this.textDirection = _v;
	}

	public boolean getBulletBlip()
	{
		return this.bulletBlip;
	}

	public void setBulletBlip(boolean _v)
	{
		this.bulletBlip = _v;
	}

	public boolean getBulletScheme()
	{
		return this.bulletScheme;
	}

	public void setBulletScheme(boolean _v)
	{
		this.bulletScheme = _v;
	}

	public boolean getBulletHasScheme()
	{
		return this.bulletHasScheme;
	}

	public void setBulletHasScheme(boolean _v)
	{
		this.bulletHasScheme = _v;
	}

}
