/*
 * Collects persist directory entries and writes them back to back under header type 0x1772, in the
 * order addItem received them. The body size is the sum of each entry's getSize, so an empty
 * directory has a zero-length body.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.struct.PersistDirectoryEntry;

import java.io.IOException;
import java.util.ArrayList;

public class AtomPersistDirectory extends Atom {
	private ArrayList<PersistDirectoryEntry> rgPersistDirEntry;

	public AtomPersistDirectory() {
		this.setHeader(0, 0, 0x1772, 0);

		rgPersistDirEntry = new ArrayList<PersistDirectoryEntry>();
	}

	protected void writeBody(Writer writer) throws IOException {
		for (PersistDirectoryEntry item: rgPersistDirEntry) {
			item.write(writer);
		}
	}

	public long getBodySize() {
		long ret = 0;

		for (PersistDirectoryEntry item: rgPersistDirEntry) {
			ret += item.getSize();
		}

		return ret;
	}

	public PersistDirectoryEntry getItem(int index) {
		return rgPersistDirEntry.get(index);
	}

	public void addItem(PersistDirectoryEntry item) {
		rgPersistDirEntry.add(item);
	}
}
