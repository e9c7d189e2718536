/*
 * Writes a record of type 0x020B: 4 zero bytes, then rwMic, rwMac and ibXF, then each rgibRwList
 * entry, all as 4-byte unsigned values. The three scalars and the list are filled through the
 * setters and addItergibRw; nothing here computes them.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.util.ArrayList;

public class RecordIndex extends Record {

	private long rwMic = 0;
	private long rwMac = 0;
	private long ibXF = 0;
	private ArrayList<Long> rgibRwList;	

	public RecordIndex()
	{				
		rgibRwList = new ArrayList<Long>();		
	}

	@Override
	protected long writeBody(Writer dw) throws IOException {
		long size = 0;
		size += dw.writeZero(4);//ibMac
		size += dw.writeUnsignedByte4(rwMic);//rwMic
		size += dw.writeUnsignedByte4(rwMac);//rwMac		
		size += dw.writeUnsignedByte4(ibXF);//ibXF
		
		// Entries go out in insertion order. Only addItergibRw adds to this private list, boxing a
		// primitive long each time, so no entry is null.
		for( Long item : rgibRwList)
			size += dw.writeUnsignedByte4(item);
		return size;
	}

	@Override
	public long getSize() {
		long size = 0;		
		// The fixed part is 16 bytes for the four 4-byte fields; with 5 entries the result is 16 +
		// 20 + 4 = 40.
		size += 8 + 4 + 4;
		size += 4 * getItemCountRgibRw();
		size += 4;		
		return size;
	}

	@Override
	public int getType() {
		return 0x020B;
	}
	
	public int getItemCountRgibRw() {
		return rgibRwList.size();
	}

	public long getItergibRw(int index) {
		return rgibRwList.get( index );
	}

	public void addItergibRw(long newItem) {		
		rgibRwList.add( newItem );
	}

	public void deleteAllItergibRw() {
		rgibRwList.clear();
	}

	public long getRwMic() {
		return rwMic;
	}

	public void setRwMic(long rwMic) {
		this.rwMic = rwMic;
	}

	public long getRwMac() {
		return rwMac;
	}

	public void setRwMac(long rwMac) {
		this.rwMac = rwMac;
	}

	public long getIbXF() {
		return ibXF;
	}

	public void setIbXF(long ibXF) {
		this.ibXF = ibXF;
	}

}
