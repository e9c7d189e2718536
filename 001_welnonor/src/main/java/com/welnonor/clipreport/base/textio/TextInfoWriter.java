package com.welnonor.clipreport.base.textio;

import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.base.reader.ChartPropSharedReader;

import java.io.IOException;

public final class TextInfoWriter {

	// Writes the object header followed by every text property, keyed by its property id
	public static void writeTextInfo(ChartPropSharedReader writer,
			TextInfo textInfo) throws IOException {
		// Write order is part of the output: the header goes first, then each property in turn, so
		// moving a line changes the byte stream a reader will see.
		writer.writeObjectHeader(textInfo.getObjectID(), 23, 0);
		writer.writeProperty(7750, textInfo.getHideText());
		// Enum settings are written as their getValue() number. A null alignment, word-breaking or
		// auto-size value throws here, and none of the later properties get written.
		writer.writeProperty(7050, textInfo
				.getHorizontalAlignment().getValue());
		writer.writeProperty(7100, textInfo
				.getVerticalAlignment().getValue());
		writer.writeProperty(4250, textInfo.getLeftMargin());
		writer.writeProperty(4300, textInfo.getTopMargin());
		writer.writeProperty(4350, textInfo.getRightMargin());
		writer.writeProperty(4400,
				textInfo.getBottomMargin());
		writer.writeProperty(4410, textInfo.getSplitMargin());
		writer.writeProperty(7150, textInfo.getWordWrap());
		writer.writeProperty(7160,
				textInfo.getWordBreaking().getValue());
		writer.writeProperty(7200, textInfo.getWordSpace());
		writer.writeProperty(7250, textInfo.getLineSpace());
		// The font name is the only string property, so it alone goes through writeStringProperty.
		writer.writeStringProperty(7300, textInfo.getFontName());
		writer.writeProperty(7350, textInfo.getFontSize());
		writer.writeProperty(7400, textInfo.getFontBold());
		writer.writeProperty(7450, textInfo.getFontItalic());
		writer.writeProperty(7500,
				textInfo.getFontUnderline());
		writer.writeProperty(7550,
				textInfo.getFontStrike());
		writer.writeProperty(7600, textInfo.getForeColor());
		writer.writeProperty(7650, textInfo
				.getAutoFontSize().getValue());
		writer.writeProperty(7660, textInfo.getCharSet());
		writer.writeProperty(7690, textInfo.getTextRotation());
		writer.writeProperty(7692, textInfo.getCharDirection());
	}

}
