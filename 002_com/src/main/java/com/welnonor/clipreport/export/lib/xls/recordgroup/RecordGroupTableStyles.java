/*
 * Wraps one RecordTableStyles record as a record group, so writing and sizing the group both pass
 * straight through to that record. The constructor creates a fresh record, and setTableStyles can
 * swap in another one, whose bytes then become the group's whole output.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.record.RecordTableStyles;

import java.io.IOException;

/**
 * <p>[MS-XLS] 명세서 2.4.333 TABLESTYLES 참조</p>
 */
public class RecordGroupTableStyles extends RecordGroup {
	
	private RecordTableStyles tableStyles;

	/**
	 * @throws IOException 
	 * @see com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroup#write(com.welnonor.clipreport.export.lib.Writer)
	 */
	@Override
	public long write(Writer writer) throws IOException {
		long writtenSize = 0;

		// The group adds no header or bytes of its own, so the count returned is exactly what the
		// record reports, and getSize must follow the same single delegation to stay equal to it.
		writtenSize += this.tableStyles.write(writer);

		return writtenSize;
	}

	/**
	 * @see com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroup#getSize()
	 */
	@Override
	public long getSize() {
		long size = 0;

		size += this.tableStyles.getSize();

		return size;
	}

	public RecordGroupTableStyles() {
		super();
		this.tableStyles = new RecordTableStyles();
	}

	public RecordTableStyles getTableStyles() {
		return tableStyles;
	}

	public void setTableStyles(RecordTableStyles tableStyles) {
		this.tableStyles = tableStyles;
	}

}
