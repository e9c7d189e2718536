package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.Cell;

import java.io.IOException;

/**
 * Writes a record whose whole body is the Cell returned by getCell; callers change that Cell in
 * place, and getSize of 10 assumes it writes exactly 6 bytes.
 */
public class RecordBlank extends Record { 
	private Cell cell = new Cell(); 
	public RecordBlank() { 
		super();
	} 
	@Override
	protected long writeBody(Writer writer) throws IOException {
		return cell.write(writer);
	}
	@Override
	public long getSize() {
            return 10L;
	}
	@Override
	public int getType() {
            return 0x0201;/*513*/
	}
	public Cell getCell() {
		return cell;
	}
}
