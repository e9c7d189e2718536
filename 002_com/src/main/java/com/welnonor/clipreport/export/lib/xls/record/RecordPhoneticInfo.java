package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.Phs;
import com.welnonor.clipreport.export.lib.xls.structs.SqRef;

import java.io.IOException;
import java.util.Vector;

/**
 * Specifies the collection of text-stream phonetic entries.
 */
public class RecordPhoneticInfo extends Record {
	/** Specifies the font information for a text-stream phonetic entry */
	private Phs phs;

	/**
	 * @see SqRef a reference to an area of cells, whose values are phonetic entries.
	 */
	private Vector<SqRef> sqRefList;

	/**
	 * A fresh record has these Phs values and an empty SqRef list, so it writes only the Phs.
	 */
	public RecordPhoneticInfo() {

		phs = new Phs();
		phs.setIfnt(0);
		phs.setPhType((short) 0x0003);
		phs.setAlcH((short) 0x0001);

		sqRefList = new Vector<SqRef>();
	}

	@Override
	public long writeBody(Writer channel) throws IOException {
		long wrote = 0;

		wrote += phs.write(channel);

		// SqRef entries follow the Phs in insertion order.
		for (SqRef sqRef : sqRefList) {
			wrote += sqRef.write(channel);
		}

		return wrote;
	}

	@Override
	public long getSize() {
		long size = 0;
		// The Phs is counted as 4 bytes. This must match what phs.write emits, or the length in
		// the header will not match the body.
		size += 4; // Phs

		for (SqRef sqRef : sqRefList) {
			size += sqRef.getSize();
		}

		size += 4; // record header
		return size;
	}

	@Override
	public int getType() {
		return 239;
	}

	public int getItemCountSQREF() {
		return sqRefList.size();
	}

	public SqRef getItemSQREF(int index) {
		return sqRefList.get(index);
	}

	public SqRef addNewItemSQREF() {
		SqRef newItem = new SqRef();
		sqRefList.add(newItem);
		return newItem;
	}

	public void deleteAllItemSQREF() {
		sqRefList.clear();
	}

	public Phs getPhs() {
		return phs;
	}
}
