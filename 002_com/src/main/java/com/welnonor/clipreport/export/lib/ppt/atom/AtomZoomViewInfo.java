/*
 * Writes a 52-byte body: the current scale, a fixed 24-byte block, the origin point, two flags and
 * two bytes of padding. The scale and origin must be supplied through setCurScale and setOrigin or
 * setOriginxy before writeBody runs, because the constructor leaves both null.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.struct.PointStruct;
import com.welnonor.clipreport.export.lib.ppt.struct.ScalingStruct;

import java.io.IOException;

public class AtomZoomViewInfo extends Atom
{
	private ScalingStruct curScale; // 16bytes
	private PointStruct origin; // 8bytes
	private boolean useVarScale; // 1byte, default false
	private boolean draftMode; // 1byte, default false

	public AtomZoomViewInfo()
	{
		setHeader((short)0,  (short)0,  (short)1021, 0);
		useVarScale = false;
		draftMode = false;
	}
	
	@Override
	public void writeBody(Writer writer) throws IOException 
	{
		// write curScale.
		curScale.write(writer);
		
		// fixed default data
		byte[] temp = new byte[24];
        // These 24 bytes are written unchanged on every call and do not depend on any field.
        temp[0] = (byte)0xFC; temp[1] = (byte)0xB3; temp[2] = (byte)0x13; temp[3] = (byte)0x00; 
        temp[4] = (byte)0xAF; temp[5] = (byte)0xD4; temp[6] = (byte)0x03; temp[7] = (byte)0x30; 
        temp[8] = (byte)0xF4; temp[9] = (byte)0xB3; temp[10] = (byte)0x13; temp[11] = (byte)0x00; 
        temp[12] = (byte)0x08; temp[13] = (byte)0x00; temp[14] = (byte)0x00; temp[15] = (byte)0x00; 
        temp[16] = (byte)0x98; temp[17] = (byte)0x16; temp[18] = (byte)0x00; temp[19] = (byte)0x00; 
        temp[20] = (byte)0x22; temp[21] = (byte)0x11; temp[22] = (byte)0x00; temp[23] = (byte)0x00; 
		writer.writeBin(temp);
		
		// write Origin.
		origin.write(writer);

		// output 2bytes.
		writer.writeBoolean(useVarScale);
		// Each flag takes one byte; together with the padding that follows they close the body.
		writer.writeBoolean(draftMode);
		writer.writeZero(2); //reserved padding.
	}

	@Override
	public long getBodySize()
	{
		// 52 = 16 (curScale) + 24 (fixed block) + 8 (origin) + 1 + 1 (flags) + 2 (padding), using
		// the sizes noted on the fields.
		return 52;// fixed size.
	}

	public ScalingStruct getCurScale() {
		return curScale;
	}

	public void setCurScale(ScalingStruct curScale) {
		this.curScale = curScale;
	}

	public PointStruct getOrigin() {
		return origin;
	}

	public void setOrigin(PointStruct origin) {
		this.origin = origin;
	}
	/**
	 * Replaces the origin with a new PointStruct rather than changing the existing one, so a
	 * PointStruct obtained earlier through getOrigin is not updated.
	 */
	public void setOriginxy(int x, int y) {
		PointStruct temp = new PointStruct();
		temp.setX(x);
		temp.setY(y);
		this.setOrigin(temp);
	}

	public boolean getUseVarScale() {
		return useVarScale;
	}

	public void setUseVarScale(boolean useVarScale) {
		this.useVarScale = useVarScale;
	}

	public boolean getDraftMode() {
		return draftMode;
	}

	public void setDraftMode(boolean draftMode) {
		this.draftMode = draftMode;
	}
}
