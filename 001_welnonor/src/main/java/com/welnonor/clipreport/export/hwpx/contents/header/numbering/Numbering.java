/*
 * Holds a start value and an ordered list of ParaHead entries; addParaHead fills the list, and
 * getParaHeadCnt with getParaHead reads it back by position.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.numbering;

import java.util.ArrayList;
import java.util.List;

public class Numbering {
	private int start;
	private List<ParaHead> paraHeads;
	
	public Numbering(int start) {
		this.start = start;
		paraHeads = new ArrayList<ParaHead>();
	}
	
	public void addParaHead(ParaHead paraHead) {
		paraHeads.add(paraHead);
	}
	
	public int getParaHeadCnt() {
		return paraHeads.size();
	}
	
	public ParaHead getParaHead(int index) {
		return paraHeads.get(index);
	}

	public int getStart() {
		return start;
	}
}
