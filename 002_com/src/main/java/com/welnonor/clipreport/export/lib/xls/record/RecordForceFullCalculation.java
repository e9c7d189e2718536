/*
 * Writes record type 2211 as a future-record header followed by a 4-byte unsigned noDeps value.
 * The constructor stamps the header with the same 2211 type, and getSize returns a fixed total
 * instead of summing parts.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.FrtHeader;

import java.io.IOException;

/**
 * Reference: MS-XLS
 */
public class RecordForceFullCalculation extends Record{
	private FrtHeader frtHeader = new FrtHeader();
	long noDeps; // 4 byte Unsigned Integer	
	
	public RecordForceFullCalculation(){
		// The header's rt is set to the same value getType returns, so the two record-type fields
		// agree.
		frtHeader.setRt( 2211 ); // rt
		noDeps = 0;
	};
	
	@Override
	protected long writeBody( Writer writer ) throws IOException {
		long wrote = 0;
		wrote += frtHeader.write(writer);
		wrote += writer.writeUnsignedByte4( noDeps ); // Unsigned Integer
		return wrote;
	}

	@Override
	public long getSize() {
		// Fixed at 4 header bytes + 12 for frtHeader + 4 for noDeps = 20, and it does not ask
		// frtHeader for its size.
		return 20;
	}

	@Override
	public int getType() {
		return 2211;
	}
	
	//-----------------------------------------------------------------------------------------//
	// getter & setter
	//-----------------------------------------------------------------------------------------//
	public FrtHeader getFrtHeader() {
		return frtHeader;
	}

	public void setFrtHeader(FrtHeader frtHeader) {
		this.frtHeader = frtHeader;
	}

	public long getNoDeps() {
		return noDeps;
	}

	public void setNoDeps(long noDeps) {
		this.noDeps = noDeps;
	}

}
