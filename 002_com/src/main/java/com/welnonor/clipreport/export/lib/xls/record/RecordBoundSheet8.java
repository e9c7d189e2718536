package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.ShortXLUnicodeString;

import java.io.IOException;

/**
 * Writes a record holding a 32-bit lbPlyPos, a byte with hsState, a dt byte and a
 * ShortXLUnicodeString name whose size feeds getSize, so the header stays in step with the
 * variable-length body.
 */
public class RecordBoundSheet8 extends Record {
	private long lbPlyPos = 0L;
	private short hsState = 0;
	private short dt = 0;
	private ShortXLUnicodeString stName = new ShortXLUnicodeString();
	public RecordBoundSheet8() {
		super();
	}
	@Override
	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0L;
		wrote += writer.writeUnsignedByte4(lbPlyPos);
		wrote += writer.writeUnsignedByte1(calculateMask());
		wrote += writer.writeUnsignedByte1(dt);
		wrote += stName.write(writer);
		return wrote;
	}
	/**
	 * hsState goes into bits 0 and 1 only, so values outside 0 to 3 do not fit; the rest of the
	 * byte stays zero.
	 */
	private short calculateMask() {
		short mask = 0;
		mask = BinaryUtil.setBitValue(mask, 0, 1, hsState);
		return mask;
	}
	@Override
	public long getSize() {
		long size = 0L;
		size += 6L;
		size += stName.getSize();
		size += 4L;
		return size;
	}
	@Override
	public int getType() {
            return 0x0085;/*133*/
	}
	public long getLbPlyPos() {
		return lbPlyPos;
	}
	public void setLbPlyPos(long lbPlyPos) {
		this.lbPlyPos = lbPlyPos;
	}
	public short getHsState() {
		return hsState;
	}
	public void setHsState(short hsState) {
		this.hsState = hsState;
	}
	public short getDt() {
		return dt;
	}
	public void setDt(short dt) {
		this.dt = dt;
	}
	public ShortXLUnicodeString getStName() {
		return stName;
	}
	public void setStName(ShortXLUnicodeString stName) {
		this.stName = stName;
	}
	
}
