/*
 * Writes one line segment as nine 4-byte values: the text start, seven signed layout measures and
 * the tag flags. The tag object is created with the item, and callers change it through getTag.
 * Its mask is computed only when write runs, so any flag set before write appears in the output.
 */
package com.welnonor.clipreport.export.lib.hwp.struct;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.HWPObject;

import java.io.IOException;

/**
 * One line segment of a PARA_LINE_SEG record: eight 4-byte values and a 4-byte tag, 36 bytes.
 */
public class LineSegItem extends HWPObject {
	private long textStartPositon;
	private int lineVerticalPosition;
	private int lineHeight;
	private int textPartHeight;
	private int distanceBaseLineToLineVerticalPosition;
	private int lineSpace;
	private int startPositionFromColumn;
	private int segmentWidth;
	/**
	 * The item owns this tag for its whole life. getTag returns the same object, so callers set
	 * the flags on it directly instead of replacing it.
	 */
	private LineSegTag tag = new LineSegTag();

	@Override
	public long write(Writer writer) throws IOException {
		long size = 0;
		// The text start is held as a long and written unsigned, so values up to 4294967295 fit,
		// while the other values are signed ints.
		size += writer.writeUnsignedByte4(textStartPositon);
		size += writer.writeByte4(lineVerticalPosition);
		size += writer.writeByte4(lineHeight);
		size += writer.writeByte4(textPartHeight);
		size += writer.writeByte4(distanceBaseLineToLineVerticalPosition);
		size += writer.writeByte4(lineSpace);
		size += writer.writeByte4(startPositionFromColumn);
		size += writer.writeByte4(segmentWidth);
		// Only bits 17 and 18 can be set. Both flags true give (1 << 17) + (1 << 18) = 131072 +
		// 262144 = 393216, and neither gives 0.
		size += writer.writeUnsignedByte4(tag.calculateMask());
		return size;
	}

	public void setTextStartPositon(long textStartPositon) {
		this.textStartPositon = textStartPositon;
	}

	public void setLineVerticalPosition(int lineVerticalPosition) {
		this.lineVerticalPosition = lineVerticalPosition;
	}

	public void setLineHeight(int lineHeight) {
		this.lineHeight = lineHeight;
	}

	public void setTextPartHeight(int textPartHeight) {
		this.textPartHeight = textPartHeight;
	}

	public void setDistanceBaseLineToLineVerticalPosition(int distance) {
		this.distanceBaseLineToLineVerticalPosition = distance;
	}

	public void setLineSpace(int lineSpace) {
		this.lineSpace = lineSpace;
	}

	public void setStartPositionFromColumn(int startPositionFromColumn) {
		this.startPositionFromColumn = startPositionFromColumn;
	}

	public void setSegmentWidth(int segmentWidth) {
		this.segmentWidth = segmentWidth;
	}

	public LineSegTag getTag() {
		return tag;
	}
}
