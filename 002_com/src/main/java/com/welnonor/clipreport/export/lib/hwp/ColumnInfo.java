package com.welnonor.clipreport.export.lib.hwp;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Width and gap of one column of a column definition, 2 bytes each.
 */
public class ColumnInfo extends HWPObject {
	private int width;
	private int gap;

	@Override
	public long write(Writer writer) throws IOException {
		long size = 0;
		size += writer.writeUnsignedByte2(width);
		size += writer.writeUnsignedByte2(gap);
		return size;
	}
}
