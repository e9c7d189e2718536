/*
 * Writes a record of type 0x00FD that pairs a Cell with isst, which is written as a 4-byte
 * unsigned value, in that order.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.Cell;

import java.io.IOException;

public class RecordLabelSst extends Record{

	private Cell cell;
	private long isst;
	
	public RecordLabelSst()
	{
		cell = new Cell();		
		// Gives every new cell the format index 0x0F until the caller changes it through getCell.
		cell.getIXFE().setIXFE(0x0F);
		
		isst = 0;
	}
	
	@Override
	protected long writeBody(Writer dw) throws IOException {
		long size = 0;
		size += cell.write(dw);		
		size += dw.writeUnsignedByte4(isst);		
		return size;
	}

	@Override
	public long getSize() {
		// The body is 10 bytes, which leaves 6 for what cell writes after isst's 4, plus the
		// 4-byte allowance.
		return 10 + 4;
	}

	@Override
	public int getType() {
		return 0x00FD;
	}

	public Cell getCell() {
		return cell;
	}

	public long getIsst() {
		return isst;
	}

	public void setIsst(long isst) {
		this.isst = isst;
	}		

}
