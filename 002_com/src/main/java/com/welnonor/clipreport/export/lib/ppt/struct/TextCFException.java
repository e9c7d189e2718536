package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Character-format block: the mask first, then only the optional fields the mask selects, in fixed
 * order.
 */
public class TextCFException
{
	private CFMasks masks = new CFMasks();  // Decides which of the optional fields below are written.
	private CFStyle fontStyle = new CFStyle();  // Optional; written if bold, italic, underline, shadow, fehint, kumi or emboss of masks is set, or hasStyle of masks is non-zero.
	private int fontRef = 0; //(2 bytes) Optional; written if typeface of masks is set.
	private int oldEAFontRef = 0; //(2 bytes) Optional; written if oldEATypeface of masks is set.
	private int ansiFontRef = 0; //(2 bytes) Optional; written if ansiTypeface of masks is set.
	private int symbolFontRef = 0; //(2 bytes) Optional; written if symbolTypeface of masks is set.
	private short fontSize = 0;  //(2 bytes) Optional; written if maskSize of masks is set.
	private ColorIndexStruct color = null;  // Optional; written if color of masks is set.
	private short position = 0;  //(2 bytes) Optional; written if position of masks is set.

	/**
	 * Field order and conditions here must match getSize() exactly, or the computed length
	 * disagrees with the bytes written.
	 */
	public void write(Writer out) throws IOException
	{
		masks.write(out);
		// A single style block covers all of these style bits. It is written once if any of them
		// is set, not once per bit.
		if(masks.getBold() || masks.getItalic() || masks.getUnderline() ||
				masks.getShadow() || masks.getFehint() || masks.getKumi() ||
				masks.getEmboss() || masks.getHasStyle() != 0)
		{
			fontStyle.write(out);
		}
		if(masks.getTypeface())
		{
			out.writeUnsignedByte2(fontRef);
		}
		if(masks.getOldEATypeface())
		{
			out.writeUnsignedByte2(oldEAFontRef);
		}
		if(masks.getAnsiTypeface())
		{
			out.writeUnsignedByte2(ansiFontRef);
		}
		if(masks.getSymbolTypeface())
		{
			out.writeUnsignedByte2(symbolFontRef);
		}
		if(masks.getMaskSize())
		{
			out.writeByte2(fontSize);
		}
		// color defaults to null, so a ColorIndexStruct must be set before writing whenever the
		// color mask bit is on.
		if(masks.getColor())
		{
			color.write(out);
		}
		if(masks.getPosition())
		{
			out.writeByte2(position);
		}
	}

	/**
	 * Mirrors write() test for test. Example: only typeface and maskSize set gives
	 * CFMasks.getSize() + 2 + 2.
	 */
	public long getSize()
	{
		long ret = 0;
		ret += CFMasks.getSize();

		if(masks.getBold() || masks.getItalic() || masks.getUnderline() ||
				masks.getShadow() || masks.getFehint() || masks.getKumi() ||
				masks.getEmboss() || masks.getHasStyle() != 0)
		{
			ret += CFStyle.getSize();
		}
		if(masks.getTypeface())
		{
			ret += 2;
		}
		if(masks.getOldEATypeface())
		{
			ret += 2;
		}
		if(masks.getAnsiTypeface())
		{
			ret += 2;
		}
		if(masks.getSymbolTypeface())
		{
			ret += 2;
		}
		if(masks.getMaskSize())
		{
			ret += 2;
		}
		if(masks.getColor())
		{
			ret += ColorIndexStruct.getSize();
		}
		if(masks.getPosition())
		{
			ret += 2;
		}

		return ret;
	}

	public CFMasks getMasks()
	{
		return this.masks;
	}

	public CFStyle getFontStyle()
	{
		return this.fontStyle;
	}

	public int getFontRef()
	{
		return this.fontRef;
	}

	public void setFontRef(int _fontRef)
	{
		this.fontRef = _fontRef;
	}

	public int getOldEAFontRef()
	{
		return this.oldEAFontRef;
	}

	public void setOldEAFontRef(int _oldEAFontRef)
	{
		this.oldEAFontRef = _oldEAFontRef;
	}

	public int getAnsiFontRef()
	{
		return this.ansiFontRef;
	}

	public void setAnsiFontRef(int _ansiFontRef)
	{
		this.ansiFontRef = _ansiFontRef;
	}

	public int getSymbolFontRef()
	{
		return this.symbolFontRef;
	}

	public void setSymbolFontRef(int _symbolFontRef)
	{
		this.symbolFontRef = _symbolFontRef;
	}

	public short getFontSize()
	{
		return this.fontSize;
	}

	public void setFontSize(short _fontSize)
	{
		this.fontSize = _fontSize;
	}

	public ColorIndexStruct getColor()
	{
		return this.color;
	}

	public void setColor(ColorIndexStruct _color)
	{
		this.color = _color;
	}

	public short getPosition()
	{
		return this.position;
	}

	public void setPosition(short _position)
	{
		this.position = _position;
	}

}
