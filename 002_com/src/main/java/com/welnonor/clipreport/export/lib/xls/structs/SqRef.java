/*
 * Writes a list of Ref8 ranges as a 2-byte count followed by each range in list order.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.util.ArrayList;

public class SqRef extends Struct {
	
	protected ArrayList<Ref8> refsList = new ArrayList<Ref8>();

	@Override
	public long write(Writer writer) throws IOException {
		int size = 0;
		int count = getItemCount();
		size += writer.writeUnsignedByte2(count);
		for (Ref8 item : refsList) {
			size += item.write(writer);
		}
		return size;
	}
	
	@Override
	public long getSize() {
		int size = 0;
		size += 2;
		// Each Ref8 is a fixed 8 bytes, so 3 ranges give 2 + 24 = 26, and an empty list gives 2.
		size += 8 * getItemCount();
		return size;
	}

	public int getItemCount() {
		return refsList.size();
	}

	public Ref8 getItem(int index) {
		return refsList.get(index);
	}

	/**
	 * Returns the stored element itself, so callers set its fields after adding it.
	 */
	public Ref8 addNewItem() {
		Ref8 newItem = new Ref8();
		refsList.add(newItem);
		return newItem;
	}

	public void deleteAllItem() {
		refsList.clear();
	}

}
