/*
 * Keeps Numbering entries in insertion order and lets callers count them and fetch each by its
 * index.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.numbering;

import java.util.ArrayList;
import java.util.List;

public class Numberings {
	private List<Numbering> numberings;
	
	public Numberings() {
		numberings = new ArrayList<Numbering>();
	}

	public int getItemCnt() {
		return numberings.size();
	}

	public void addNumbering(Numbering numbering) {
		numberings.add(numbering);
	}

	public Numbering getNumbering(int index) {
		return numberings.get(index);
	}
}
