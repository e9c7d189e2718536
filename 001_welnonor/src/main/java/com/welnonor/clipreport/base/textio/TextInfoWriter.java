/*
 * Serializes a TextInfo through a ChartPropWriter as one header followed by its text properties,
 * each written under a fixed numeric property id. Enum-typed properties are written as their
 * getValue() codes, the font name goes through writeText, and every other value goes through
 * writeValue. Any IOException from the writer passes straight to the caller.
 */
package com.welnonor.clipreport.base.textio;

import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.base.binary.ChartPropWriter;

import java.io.IOException;

/**
 * A final class whose single static method holds no state, so it can be called from any thread.
 */
public final class TextInfoWriter {

	// Writes the object header followed by every text property, keyed by its property id
	public static void writeTextInfo(ChartPropWriter writer,
			TextInfo textInfo) throws IOException {
		// The header carries the TextInfo's own object id, and its properties follow in this fixed
		// order, so adding, removing or reordering a write changes the bytes produced.
		writer.writeHeader(textInfo.getObjectID(), 23, 0);
		writer.writeValue(7750, textInfo.getHideText());
		writer.writeValue(7050, textInfo
				.getHorizontalAlignment().getValue());
		writer.writeValue(7100, textInfo
				.getVerticalAlignment().getValue());
		writer.writeValue(4250, textInfo.getLeftMargin());
		writer.writeValue(4300, textInfo.getTopMargin());
		writer.writeValue(4350, textInfo.getRightMargin());
		writer.writeValue(4400,
				textInfo.getBottomMargin());
		writer.writeValue(4410, textInfo.getSplitMargin());
		writer.writeValue(7150, textInfo.getWordWrap());
		writer.writeValue(7160,
				textInfo.getWordBreaking().getValue());
		writer.writeValue(7200, textInfo.getWordSpace());
		writer.writeValue(7250, textInfo.getLineSpace());
		writer.writeText(7300, textInfo.getFontName());
		writer.writeValue(7350, textInfo.getFontSize());
		writer.writeValue(7400, textInfo.getFontBold());
		writer.writeValue(7450, textInfo.getFontItalic());
		writer.writeValue(7500,
				textInfo.getFontUnderline());
		writer.writeValue(7550,
				textInfo.getFontStrike());
		writer.writeValue(7600, textInfo.getForeColor());
		writer.writeValue(7650, textInfo
				.getAutoFontSize().getValue());
		writer.writeValue(7660, textInfo.getCharSet());
		writer.writeValue(7690, textInfo.getTextRotation());
		writer.writeValue(7692, textInfo.getCharDirection());
	}

}
