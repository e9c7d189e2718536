package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.Bes;
import com.welnonor.clipreport.export.lib.xls.structs.Cell;

import java.io.IOException;

/**
 * Writes a record whose body is the Cell followed by the Bes, both live objects that callers edit
 * through the getters; getSize of 12 means the two together must write exactly 8 bytes after the
 * 4-byte header.
 */
public class RecordBoolErr extends Record {

	private Cell cell = new Cell();
	private Bes bes = new Bes();
	public RecordBoolErr() {
		super();
	}

	@Override
	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0L;
		wrote += cell.write(writer);
		wrote += bes.write(writer);
		return wrote;
	}

	@Override
	public long getSize() {
            return 12L;
	}

	@Override
	public int getType() {
            return 0x0205;/*517*/
	}

	public Cell getCell() {
		return cell;
	}

	public Bes getBes() {
		return bes;
	}

}
