/*
 * Holds fourteen signed coordinates and three small attribute fields for the ellipse
 * shape-component record, and writes them as a fixed-size body. The attribute fields are first
 * packed by calculateMask into one 4-byte word, and the coordinates follow in declaration order as
 * 4-byte integers.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordShapeComponentEllipse extends HwpRecord {
	/**
	 * This byte is treated as a flag: any non-zero value, positive or negative, sets its bit in
	 * calculateMask, and the same holds for changeArc.
	 */
	private byte recalculateWhenInterval;
	private byte changeArc;
	/**
	 * Only bits 2 to 9 of the mask are set aside for this field, which gives it eight bits.
	 */
	private short arcSort;

	private int centerX;
	private int centerY;
	private int axisX1;
	private int axisY1;
	private int axisX2;
	private int axisY2;
	private int startX;
	private int startY;
	private int endX;
	private int endY;
	private int startX2;
	private int startY2;
	private int endX2;
	private int endY2;

	public RecordShapeComponentEllipse() {
		recalculateWhenInterval = 0;
		changeArc = 0;
		arcSort = 0;
		centerX = 0;
		centerY = 0;
		axisX1 = 0;
		axisY1 = 0;
		axisX2 = 0;
		axisY2 = 0;
		startX = 0;
		startY = 0;
		endX = 0;
		endY = 0;
		startX2 = 0;
		startY2 = 0;
		endX2 = 0;
		endY2 = 0;
	}

	@Override
	public long writeBody(Writer writer) throws IOException {
		long size = 0;

		// 4 bytes of mask plus 14 coordinates of 4 bytes each give the 60 bytes that getSize
		// reports, so adding or removing a field here means changing that constant too.
		size += writer.writeUnsignedByte4(calculateMask());
		size += writer.writeByte4(centerX);
		size += writer.writeByte4(centerY);
		size += writer.writeByte4(axisX1);
		size += writer.writeByte4(axisY1);
		size += writer.writeByte4(axisX2);
		size += writer.writeByte4(axisY2);
		size += writer.writeByte4(startX);
		size += writer.writeByte4(startY);
		size += writer.writeByte4(endX);
		size += writer.writeByte4(endY);
		size += writer.writeByte4(startX2);
		size += writer.writeByte4(startY2);
		size += writer.writeByte4(endX2);
		size += writer.writeByte4(endY2);

		return size;
	}

	/**
	 * Bits 0 and 1 come from the two byte flags, and arcSort goes into bits 2 to 9. For example,
	 * changeArc = 5 with recalculateWhenInterval and arcSort both zero sets only bit 1.
	 */
	private long calculateMask() {
		long mask = 0;

		mask = BinaryUtil.setBitFlag(mask, 0, recalculateWhenInterval != 0);
		mask = BinaryUtil.setBitFlag(mask, 1, changeArc != 0);
		mask = BinaryUtil.setBitValue(mask, 2, 9, arcSort);

		return mask;
	}

	/**
	 * The size is constant because every written field has a fixed width, so it does not depend on
	 * the stored values.
	 */
	@Override
	public int getSize() {
		return 60;
	}

	@Override
	public int getTagID() {
		return RecordTag.SHAPE_COMPONENT_ELLIPSE;
	}

	public byte getRecalculateWhenInterval() {
		return recalculateWhenInterval;
	}

	public void setRecalculateWhenInterval(byte value) {
		recalculateWhenInterval = value;
	}

	public byte getChangeArc() {
		return changeArc;
	}

	public void setChangeArc(byte value) {
		changeArc = value;
	}

	public short getArcSort() {
		return arcSort;
	}

	public void setArcSort(short newValue) {
		arcSort = newValue;
	}

	public int getCenterX() {
		return centerX;
	}

	public void setCenterX(int newValue) {
		centerX = newValue;
	}

	public int getCenterY() {
		return centerY;
	}

	public void setCenterY(int newValue) {
		centerY = newValue;
	}

	public int getAxisX1() {
		return axisX1;
	}

	public void setAxisX1(int newValue) {
		axisX1 = newValue;
	}

	public int getAxisY1() {
		return axisY1;
	}

	public void setAxisY1(int newValue) {
		axisY1 = newValue;
	}

	public int getAxisX2() {
		return axisX2;
	}

	public void setAxisX2(int newValue) {
		axisX2 = newValue;
	}

	public int getAxisY2() {
		return axisY2;
	}

	public void setAxisY2(int newValue) {
		axisY2 = newValue;
	}

	public int getStartX() {
		return startX;
	}

	public void setStartX(int newValue) {
		startX = newValue;
	}

	public int getStartY() {
		return startY;
	}

	public void setStartY(int newValue) {
		startY = newValue;
	}

	public int getEndX() {
		return endX;
	}

	public void setEndX(int newValue) {
		endX = newValue;
	}

	public int getEndY() {
		return endY;
	}

	public void setEndY(int newValue) {
		endY = newValue;
	}

	public int getStartX2() {
		return startX2;
	}

	public void setStartX2(int newValue) {
		startX2 = newValue;
	}

	public int getStartY2() {
		return startY2;
	}

	public void setStartY2(int newValue) {
		startY2 = newValue;
	}

	public int getEndX2() {
		return endX2;
	}

	public void setEndX2(int newValue) {
		endX2 = newValue;
	}

	public int getEndY2() {
		return endY2;
	}

	public void setEndY2(int newValue) {
		endY2 = newValue;
	}
}
