/*
 * Serializes a fixed block of scroll-bar style settings through a Writer: a 2-byte tag, a 2-byte
 * length, four zero bytes, seven numeric fields, then a 2-byte word that packs four boolean flags.
 * Callers set fields through the setters and then call write, which reads the fields and changes
 * none of them.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class FtSbs extends Struct {
	
	private short val = 0;
	private short min = 0;
	private short max = 0;
	private short inc = 0;
	private short page = 0;
	private int horiz = 0;
	private short scroll = 0;
	
	private boolean draw = false;
	private boolean drawSliderOnly = false;
	private boolean trackElevator = false;
	private boolean no3d = false;
	
	/**
	 * Written first as an unsigned 2-byte value; it is a constant, so every instance writes the
	 * same tag.
	 */
	private final int ft = 0x000C;
	/**
	 * Equals 20, which matches the bytes write emits after this field: 4 zero bytes plus eight
	 * 2-byte values (the seven fields and the mask).
	 */
	private final int cb = 0x0014;

	public FtSbs(){
	}
	
	@Override
	public long write(Writer writer) throws IOException{
		// The result is the sum of the counts returned by each Writer call, taken in the order the
		// values reach the output.
		long size = 0;
		size += writer.writeUnsignedByte2(ft);
		size += writer.writeUnsignedByte2(cb);
		size += writer.writeZero(4);
		size += writer.writeByte2(val);
		size += writer.writeByte2(min);
		size += writer.writeByte2(max);
		size += writer.writeByte2(inc);
		size += writer.writeByte2(page);
		// horiz is an int but goes out as an unsigned 2-byte value, unlike the signed shorts
		// around it.
		size += writer.writeUnsignedByte2(horiz);
		size += writer.writeByte2(scroll);
		size += writer.writeUnsignedByte2(calculateMask());
		return size;
	}
	
	/**
	 * Passes draw, drawSliderOnly, trackElevator and no3d to BinaryUtil.setBitFlag with bit
	 * positions 0, 1, 2 and 3, in that order, starting from 0.
	 */
	private int calculateMask(){
		int mask = 0;
		mask = BinaryUtil.setBitFlag(mask, 0, draw);
		mask = BinaryUtil.setBitFlag(mask, 1, drawSliderOnly);
		mask = BinaryUtil.setBitFlag(mask, 2, trackElevator);
		mask = BinaryUtil.setBitFlag(mask, 3, no3d);
		return mask;
	}
	
	public short getVal() {
		return val;
	}

	public void setVal(short val) {
		this.val = val;
	}

	public short getMin() {
		return min;
	}

	public void setMin(short min) {
		this.min = min;
	}

	public short getMax() {
		return max;
	}

	public void setMax(short max) {
		this.max = max;
	}

	public short getInc() {
		return inc;
	}

	public void setInc(short inc) {
		this.inc = inc;
	}

	public short getPage() {
		return page;
	}

	public void setPage(short page) {
		this.page = page;
	}

	public int getHoriz() {
		return horiz;
	}

	public void setHoriz(int horiz) {
		this.horiz = horiz;
	}

	public short getScroll() {
		return scroll;
	}

	public void setScroll(short scroll) {
		this.scroll = scroll;
	}

	public boolean getDraw() {
		return draw;
	}

	public void setDraw(boolean draw) {
		this.draw = draw;
	}

	public boolean getDrawSliderOnly() {
		return drawSliderOnly;
	}

	public void setDrawSliderOnly(boolean drawSliderOnly) {
		this.drawSliderOnly = drawSliderOnly;
	}

	public boolean getTrackElevator() {
		return trackElevator;
	}

	public void setTrackElevator(boolean trackElevator) {
		this.trackElevator = trackElevator;
	}

	public boolean getNo3d() {
		return no3d;
	}

	public void setNo3d(boolean no3d) {
		this.no3d = no3d;
	}
	
}
