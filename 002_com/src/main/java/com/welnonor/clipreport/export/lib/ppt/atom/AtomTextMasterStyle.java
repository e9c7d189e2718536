/*
 * Writes a master text style atom: a two-byte level count, then that many style levels taken in
 * order from the five that the constructor preallocates.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.struct.TextMasterStyleLevel;

import java.io.IOException;

public class AtomTextMasterStyle extends Atom {
	/**
	 * Number of levels written, 0 to 5; a value above 5 makes writeBody and getBodySize index past
	 * the array and throw.
	 */
	private int levels;
	private TextMasterStyleLevel[] lstLvl;

	public AtomTextMasterStyle() {
		this.setHeader(0, 0, 0x0FA3, 0);

		levels = 0;
		lstLvl = new TextMasterStyleLevel[5];
		lstLvl[0] = new TextMasterStyleLevel();
		lstLvl[1] = new TextMasterStyleLevel();
		lstLvl[2] = new TextMasterStyleLevel();
		lstLvl[3] = new TextMasterStyleLevel();
		lstLvl[4] = new TextMasterStyleLevel();
	}

	public void writeBody(Writer writer) throws IOException {
		writer.writeUnsignedByte2(levels);

		for (int index=0; index < levels; index++) {
			lstLvl[index].write(writer);
		}
	}

	/**
	 * 2 bytes for the count plus the size of each written level; with levels at 0 the body is 2
	 * bytes and all five levels are skipped.
	 */
	public long getBodySize() {
		long ret = 0;

		ret += 2;
		for (int index=0; index < levels; index++) {
			ret += this.lstLvl[index].getSize();
		}

		return ret;
	}

	public int getcLevels() {
		return levels;
	}

	public void setLevels(int levels) {
		this.levels = levels;
	}

	public TextMasterStyleLevel getLstLvl1() {
		return lstLvl[0];
	}

	public TextMasterStyleLevel getLstLvl2() {
		return lstLvl[1];
	}

	public TextMasterStyleLevel getLstLvl3() {
		return lstLvl[2];
	}

	public TextMasterStyleLevel getLstLvl4() {
		return lstLvl[3];
	}

	public TextMasterStyleLevel getLstLvl5() {
		return lstLvl[4];
	}
}
