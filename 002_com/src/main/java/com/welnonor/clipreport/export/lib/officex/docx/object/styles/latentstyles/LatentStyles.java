package com.welnonor.clipreport.export.lib.officex.docx.object.styles.latentstyles;

import java.util.ArrayList;

/**
 * w:latentStyles: the defaults of the built-in styles not written out, and the exceptions to
 * them. The defaults are the word processor's own (unlocked, priority 99, shown, no quick
 * format).
 */
public class LatentStyles {

	private boolean defLockedState = false;
	private boolean defQFormat = false;
	private boolean defSemiHidden = false;
	private int defUIPriority = 99;
	private boolean defUnhideWhenUsed = false;
	private ArrayList<LsdException> lsdExceptions = new ArrayList<LsdException>();

	public LsdException addNew_lsdException() {
		LsdException e = new LsdException();
		lsdExceptions.add(e);
		return e;
	}

	public int getCount_lsdException() {
		return lsdExceptions.size();
	}

	public LsdException get_lsdException(int index) {
		return lsdExceptions.get(index);
	}

	public boolean isDefLockedState() {
		return defLockedState;
	}

	public boolean isDefQFormat() {
		return defQFormat;
	}

	public boolean isDefSemiHidden() {
		return defSemiHidden;
	}

	public int getDefUIPriority() {
		return defUIPriority;
	}

	public boolean isDefUnhideWhenUsed() {
		return defUnhideWhenUsed;
	}
}
