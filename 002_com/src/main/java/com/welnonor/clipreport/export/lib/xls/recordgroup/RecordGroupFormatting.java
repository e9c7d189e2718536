/*
 * Holds a workbook's formatting records (fonts, number formats, XFS, styles, optional table styles
 * and a palette) and writes them in that fixed order. getIndexFont and getIndexFormat search the
 * lists first and append a new record only when nothing matches, so repeated requests return the
 * same number. One IcvSelectorUtil, bound to the palette, is shared with the XFS group, so font
 * colors and XFS colors are resolved against the same palette. The constructor seeds six fonts and
 * twelve formats, and the numbering in findFont and addFormat depends on those counts.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.IcvSelectorUtil;
import com.welnonor.clipreport.export.lib.xls.XLSUtil;
import com.welnonor.clipreport.export.lib.xls.basetypes.FontInfo;
import com.welnonor.clipreport.export.lib.xls.record.RecordFont;
import com.welnonor.clipreport.export.lib.xls.record.RecordFormat;
import com.welnonor.clipreport.export.lib.xls.record.RecordPalette;

import java.io.IOException;
import java.util.Vector;

public class RecordGroupFormatting extends RecordGroup
{
	public RecordGroupFormatting()
	{
		// The palette must exist before the selector util is bound to it, and the util must exist
		// before the XFS group that receives it.
		m_palette = new RecordPalette();
		m_iCVSelectorUtil = new IcvSelectorUtil();
		m_iCVSelectorUtil.setPalette(m_palette);
		m_fontList = new Vector<RecordFont>();
		m_formatList = new Vector<RecordFormat>();
		m_xfs = new RecordGroupXFS(m_iCVSelectorUtil);
		m_styles = new RecordGroupStyles();
		m_tableStyles = null;
		// Defaults are added only after the lists exist, because addNewFont and addNewFormat
		// append to them.
		addDefaultFont();
		addDefaultFormat();
	}
	/**
	 * Returns the total bytes written. getSize sums the same parts under the same null checks, so
	 * any change here must be made there too.
	 */
	@Override
	public long write(Writer writer) throws IOException
	{
		long wrote = 0;
		
		for (RecordFont itemFont : m_fontList)
		{
			wrote += itemFont.write(writer);
		}
		for (RecordFormat itemFormat : m_formatList)
		{
			wrote += itemFormat.write(writer);
		}
		wrote += m_xfs.write(writer);
		wrote += m_styles.write(writer);
		
		if (m_tableStyles != null)
		{
			wrote += m_tableStyles.write(writer);
		}
		if (m_palette != null)
		{
			wrote += m_palette.write(writer);
		}
		return wrote;
	}
	/**
	 * Mirrors write: a null table-style group or a deleted palette adds zero bytes.
	 */
	@Override
	public long getSize()
	{
		long size = 0;
		
		for (RecordFont itemFont : m_fontList)
		{
			size += itemFont.getSize();
		}
		for (RecordFormat itemFormat : m_formatList)
		{
			size += itemFormat.getSize();
		}
		size += m_xfs.getSize();
		size += m_styles.getSize();
		
		if (m_tableStyles != null)
		{
			size += m_tableStyles.getSize();
		}
		if (m_palette != null)
		{
			size += m_palette.getSize();
		}
		return size;
	}
	
	/**
	 * Null after deletePalette, after which write and getSize skip it.
	 */
	private RecordPalette m_palette;
	/**
	 * Shared with m_xfs; font colors are turned into icv values through it.
	 */
	private IcvSelectorUtil m_iCVSelectorUtil;
	/**
	 * Live list whose entries 0 to 5 are the defaults from addDefaultFont, unless it is cleared or
	 * replaced.
	 */
	private Vector<RecordFont> m_fontList;
	private Vector<RecordFormat> m_formatList;
	private RecordGroupXFS m_xfs;
	private RecordGroupStyles m_styles;
	private RecordGroupTableStyles m_tableStyles;
	
	private IcvSelectorUtil getIcvSelectorUtil()
	{
		return m_iCVSelectorUtil;
	}
	public int getFontCount()
	{
		return m_fontList.size();
	}
	public RecordFont getFont(int index)
	{
		return m_fontList.get(index);
	}
	public RecordFont addNewFont()
	{
		RecordFont newItem = new RecordFont();
		m_fontList.add(newItem);
		return newItem;
	}
	public void deleteAllFont()
	{
		m_fontList.clear();
	}
	public int getFormatCount()
	{
		return m_formatList.size();
	}
	public RecordFormat getFormat(int index)
	{
		return m_formatList.get(index);
	}
	public RecordFormat addNewFormat()
	{
		RecordFormat newItem = new RecordFormat();
		m_formatList.add(newItem);
		return newItem;
	}
	public void deleteAllFormat()
	{
		m_formatList.clear();
	}
	public RecordPalette getPalette()
	{
		return m_palette;
	}
	/**
	 * Also unbinds the palette from the shared selector util, so later color lookups, including
	 * those from the XFS group, no longer see it. Fonts added before this keep the icv they were
	 * stored with.
	 */
	public void deletePalette()
	{
		if (m_palette != null)
		{
			m_palette = null;
			getIcvSelectorUtil().setPalette(null);
		}
	}
	/**
	 * Find-or-add: equal font attributes give the same number on every call instead of appending
	 * duplicates.
	 */
	public int getIndexFont(FontInfo fontInfo)
	{
		int ret = -1;
		
		ret = findFont(fontInfo);
		if (ret == -1)
		{
			ret = addFont(fontInfo);
		}
		return ret;
	}
	protected int findFont(FontInfo fontInfo)
	{
		int ret = -1;
		// Converts size, color, bold and underline the same way addFont stores them, so a font
		// added earlier compares equal.
		int dyHeight = XLSUtil.ptToTwips(fontInfo.getFontSize());
		int icv = getIcvSelectorUtil().getIcvValue(fontInfo.getColor());
		
		int bls = 400;
		if (fontInfo.getBold())
		{
			bls = 700;
		}
		int uls = 0;
		if (fontInfo.getUnderline())
		{
			uls = 1;
		}
		
		// Font index 4 is skipped in the file, so fonts from the fifth entry on are numbered one higher
		RecordFont itemFont;
		// List entries 0 to 3 are never matched. Example: a match at list index 7 returns 8.
		for (int index = 4, count = getFontCount(); index < count; ++index)
		{
			itemFont = getFont(index);
			if (itemFont.equals(fontInfo, dyHeight, icv, bls, uls))
			{
				ret = index + 1;
				break;
			}
		}
		return ret;
	}
	protected int addFont(FontInfo fontInfo)
	{
		int ret = -1;
		RecordFont newFont = addNewFont();
		
		newFont.setDyHeight(XLSUtil.ptToTwips(fontInfo.getFontSize()));
		newFont.setItalic(fontInfo.getItalic());
		newFont.setStrikeOut(fontInfo.getStrike());
		newFont.setOutline(false);
		newFont.setShadow(false);
		newFont.setCondense(false);
		newFont.setExtend(false);
		newFont.setIcv(getIcvSelectorUtil().getIcvValue(fontInfo.getColor()));
		newFont.setSss(0);
		if (fontInfo.getBold())
		{
			newFont.setBls(700);
		}
		else
		{
			newFont.setBls(400);
		}
		if (fontInfo.getUnderline())
		{
			newFont.setUls((short) 1);
		}
		else
		{
			newFont.setUls((short) 0);
		}
		newFont.setFamily(fontInfo.getFamily());
		newFont.setCharSet(fontInfo.getCharSet());
		newFont.getFontName().setString(fontInfo.getFontName());
		newFont.getFontName().setHighByte(true);
		// The size after appending is the new entry's list index plus one, the same numbering
		// findFont returns. With the six defaults, the first added font returns 7.
		ret = getFontCount();
		return ret;
	}
	/**
	 * Returns the format's ifmt, not its list position, so a pattern equal to a seeded default
	 * yields that default's fixed number.
	 */
	public int getIndexFormat(String format)
	{
		int ret = -1;
		
		ret = findFormat(format);
		if (ret == -1)
		{
			ret = addFormat(format);
		}
		return ret;
	}
	public int findFormat(String format)
	{
		int ret = -1;
		
		RecordFormat formatRecord;
		for (int index = 0, count = getFormatCount(); index < count; ++index)
		{
			formatRecord = getFormat(index);
			// Exact, case-sensitive match. A null format throws NullPointerException here once the
			// list is non-empty.
			if (format.equals(formatRecord.getStFormat().getString()))
			{
				ret = formatRecord.getIfmt();
				break;
			}
		}
		return ret;
	}
	public int addFormat(String format)
	{
		int ret = -1;
		RecordFormat newFormat = addNewFormat();
		
		// The count already includes the new record. With the twelve defaults, the first added
		// format gets 13 + 151 = 164 and the next gets 165; after deleteAllFormat the next one
		// gets 152.
		newFormat.setIfmt(getFormatCount() + 151);
		newFormat.getStFormat().setString(format);
		newFormat.getStFormat().setHighByte(true);
		ret = newFormat.getIfmt();
		return ret;
	}
	/**
	 * Returns the live vector, so changes made through it are what write emits.
	 */
	public Vector<RecordFont> getFontList()
	{
		return m_fontList;
	}
	/**
	 * A replacement list carries no defaults; findFont and addFont then number against the new
	 * list's positions.
	 */
	public void setFontList(Vector<RecordFont> fontList)
	{
		m_fontList = fontList;
	}
	public Vector<RecordFormat> getFormatList()
	{
		return m_formatList;
	}
	public void setFormatList(Vector<RecordFormat> formatList)
	{
		m_formatList = formatList;
	}
	public RecordGroupXFS getXFS()
	{
		return m_xfs;
	}
	public void setXFS(RecordGroupXFS xfs)
	{
		m_xfs = xfs;
	}
	public RecordGroupStyles getStyles()
	{
		return m_styles;
	}
	public void setStyles(RecordGroupStyles styles)
	{
		m_styles = styles;
	}
	public RecordGroupTableStyles getTableStyles()
	{
		return m_tableStyles;
	}
	public void setTableStyles(RecordGroupTableStyles tableStyles)
	{
		m_tableStyles = tableStyles;
	}
	
	/**
	 * Appends six fonts that match except for height: the last is 160 and the others 220. All use
	 * icv 0x7FFF, bls 400 and the same name.
	 */
	protected void addDefaultFont()
	{
		int index;
		RecordFont newFont;
		for (index = 0; index < 6; ++index)
		{
			newFont = addNewFont();
			newFont.setDyHeight(index != 5 ? 220 : 160);
			newFont.setItalic(false);
			newFont.setStrikeOut(false);
			newFont.setOutline(false);
			newFont.setShadow(false);
			newFont.setCondense(false);
			newFont.setExtend(false);
			newFont.setIcv(0x7FFF);
			newFont.setBls(400);
			newFont.setSss(0);
			newFont.setUls((short) 0);
			newFont.setFamily((short) 3);
			newFont.setCharSet((short) 129);
			newFont.getFontName().setString("맑은 고딕");
			newFont.getFontName().setHighByte(true);
		}
	}
	/**
	 * Appends twelve formats in switch order, each with a fixed ifmt that does not follow list
	 * position. For example, list entry 4 has ifmt 42 and entry 5 has 41.
	 */
	protected void addDefaultFormat()
	{
		String formatPattern = "";
		int ifmt = 0;
		RecordFormat format;
		for (int index = 0; index < 12; ++index)
		{
			switch (index)
			{
				case 0:
					ifmt = 5;
					formatPattern = "\"\\\"#,##0;\\-\"\\\"#,##0";
					break;
				case 1:
					ifmt = 6;
					formatPattern = "\"\\\"#,##0;[Red]\\-\"\\\"#,##0";
					break;
				case 2:
					ifmt = 7;
					formatPattern = "\"\\\"#,##0.00;\\-\"\\\"#,##0.00";
					break;
				case 3:
					ifmt = 8;
					formatPattern = "\"\\\"#,##0.00;[Red]\\-\"\\\"#,##0.00";
					break;
				case 4:
					ifmt = 42;
					formatPattern = "_-\"\\\"* #,##0_-;\\-\"\\\"* #,##0_-;_-\"\\\"* \"-\"_-;_-@_-";
					break;
				case 5:
					ifmt = 41;
					formatPattern = "_-* #,##0_-;\\-* #,##0_-;_-* \"-\"_-;_-@_-";
					break;
				case 6:
					ifmt = 44;
					formatPattern = "_-\"\\\"* #,##0.00_-;\\-\"\\\"* #,##0.00_-;_-\"\\\"* \"-\"??_-;_-@_-";
					break;
				case 7:
					ifmt = 43;
					formatPattern = "_-* #,##0.00_-;\\-* #,##0.00_-;_-* \"-\"??_-;_-@_-";
					break;
				case 8:
					ifmt = 23;
					formatPattern = "\\$#,##0_);\\(\\$#,##0\\)";
					break;
				case 9:
					ifmt = 24;
					formatPattern = "\\$#,##0_);[Red]\\(\\$#,##0\\)";
					break;
				case 10:
					ifmt = 25;
					formatPattern = "\\$#,##0.00_);\\(\\$#,##0.00\\)";
					break;
				case 11:
					ifmt = 26;
					formatPattern = "\\$#,##0.00_);[Red]\\(\\$#,##0.00\\)";
					break;
			}
			// Seeded patterns set high byte false, unlike those from addFormat.
			format = addNewFormat();
			format.setIfmt(ifmt);
			format.getStFormat().setString(formatPattern);
			format.getStFormat().setHighByte(false);
		}
	}
}
