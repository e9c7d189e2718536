/*
 * Builds a block from a fixed header, a phs part, an rphssub part and a list of runs, written in
 * that order. The list owns the runs: addNewPhRuns creates one, appends it and returns it for the
 * caller to fill, and deleteAllPhRuns empties the list.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.util.ArrayList;

public class ExtRst extends Struct {
	private Phs phs = new Phs();
	private RPHSSub rphssub = new RPHSSub();
	private ArrayList<PhRuns> phrunsList = new ArrayList<PhRuns>();

	/**
	 * The 2 leading bytes are always zero. The length after them is the total size minus 4
	 * bytes, so it counts only phs, rphssub and every run.
	 */
	public long write(Writer writer) throws IOException {

		long wrote = 0;
		wrote += writer.writeZero(2);
		// getSize is called before any child is written, so every child must be fully set up
		// before write. With no runs, the length is just the size of phs plus the size of rphssub.
		wrote += writer.writeUnsignedByte2((int) (this.getSize() - 4));
		wrote += this.phs.write(writer);
		wrote += this.rphssub.write(writer);

		for (PhRuns phruns : this.phrunsList) {
			wrote += phruns.write(writer);
		}

		return wrote;
	}

	public long getSize() {
		long size = 0;

		size += 4;
		size += this.phs.getSize();
		size += this.rphssub.getSize();

		for (PhRuns phruns : this.phrunsList) {
			size += phruns.getSize();
		}

		return size;
	}

	public Phs getPhs() {
		return phs;
	}

	public RPHSSub getRphssub() {
		return rphssub;
	}

	public int getPhRunsCount() {
		return this.phrunsList.size();
	}

	public PhRuns getPhRuns(int index) {
		return this.phrunsList.get(index);
	}

	public PhRuns addNewPhRuns() {
		PhRuns p = new PhRuns();
		this.phrunsList.add(p);
		return p;
	}

	public void deleteAllPhRuns() {
		this.phrunsList.clear();
	}
}
