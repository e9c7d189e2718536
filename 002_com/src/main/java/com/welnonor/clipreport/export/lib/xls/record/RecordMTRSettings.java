/*
 * Writes a record of type 0x089A: an FrtHeader whose rt is set to that same type, then mtrEnabled,
 * userSetThreadCount and userThreadCount as 4-byte unsigned values. The defaults are 1, 0 and 4;
 * the setters replace them, and nothing here checks their ranges.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.FrtHeader;

import java.io.IOException;

public class RecordMTRSettings extends Record {

	private FrtHeader frtHeader; // record
	
	//mtrSettings
	private long mtrEnabled;
	private long userSetThreadCount;
	private long userThreadCount;
	
	
	public RecordMTRSettings()
	{
		frtHeader = new FrtHeader();
		frtHeader.setRt(0x089A);
		
		mtrEnabled = 1;
		userSetThreadCount = 0;
		userThreadCount = 4;
		
	}
	
	@Override
	protected long writeBody(Writer dw) throws IOException {
		long size = 0;
		size += frtHeader.write(dw);
		size += dw.writeUnsignedByte4(mtrEnabled);
		size += dw.writeUnsignedByte4(userSetThreadCount);
		size += dw.writeUnsignedByte4(userThreadCount);
		
		return size;
	}

	@Override
	public long getSize() {
		// The body is 24 bytes: the three fields take 12, which leaves 12 for the header. The
		// 4-byte allowance is added on top.
		return 24 + 4;
	}

	@Override
	public int getType() {
		return 0x089A;
	}

	public FrtHeader getFrtHeader() {
		return frtHeader;
	}

	/**
	 * A replacement header is written as given, so the caller must set its rt; the constructor's
	 * setRt applies only to the original header.
	 */
	public void setFrtHeader(FrtHeader frtHeader) {
		this.frtHeader = frtHeader;
	}

	public long getMtrEnabled() {
		return mtrEnabled;
	}

	public void setMtrEnabled(long mtrEnabled) {
		this.mtrEnabled = mtrEnabled;
	}

	public long getUserSetThreadCount() {
		return userSetThreadCount;
	}

	public void setUserSetThreadCount(long userSetThreadCount) {
		this.userSetThreadCount = userSetThreadCount;
	}

	public long getUserThreadCount() {
		return userThreadCount;
	}

	public void setUserThreadCount(long userThreadCount) {
		this.userThreadCount = userThreadCount;
	}


}
