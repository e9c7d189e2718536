package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr;

/**
 * A custom tab stop (w:tab): alignment val, position pos (twips) and optional leader.
 */
public class Tab {

	private String val = "";
	private long pos = 0;
	private String leader = "";

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}

	public long getPos() {
		return pos;
	}

	public void setPos(long pos) {
		this.pos = pos;
	}

	public String getLeader() {
		return leader;
	}

	public void setLeader(String leader) {
		this.leader = leader;
	}
}
