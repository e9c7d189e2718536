/*
 * Writes a list of 2-byte table ids in insertion order as the body. An empty list gives an empty
 * body and a size of 4.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.util.Vector;

public class RecordRRTabId extends Record {
	private Vector< Integer> rgTableId;

	public RecordRRTabId() {
		rgTableId = new Vector< Integer >();
	}

	@Override
	protected long writeBody(Writer channel) throws IOException {
		long wrote = 0;
		
		for (Integer tableId : rgTableId) {
			wrote += channel.writeUnsignedByte2(tableId);
		}

		return wrote;
	}

	@Override
	public long getSize() {
		// The size is two bytes per id plus the 4-byte header, so three ids give 10.
		return (getItemCountRGTableID() * 2) + 4;
	}

	@Override
	public int getType() {
		return 317;
	}

	public int getItemCountRGTableID() {
		return rgTableId.size();
	}

	public int getItemRGTableID(int index) {
		return rgTableId.get(index);
	}

	public void addItemRGTableID(int tableId) {
		rgTableId.add(tableId);
	}

	public void deleteAllItemRGTableID() {
		rgTableId.clear();
	}

	/**
	 * Returns the live list, so changes made through it also change the written body and getSize.
	 */
	public Vector< Integer> getRGTableID() {
		return rgTableId;
	}
}
