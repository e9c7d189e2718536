package com.welnonor.clipreport.base;

import java.util.Vector;

/**
 * Holds the references an object read until link() resolves them, keyed by property id.
 */
public final class RefInfomationStorage {
	private Vector<RefInfomation> refInfomations = new Vector<RefInfomation>();

	public void addRefInfomation(int pid, RefInfomation refInfomation) {
		refInfomation.pid = pid;
		refInfomations.add(refInfomation);
	}

	/** The first entry stored under pid, or null. */
	public RefInfomation getRefInfomation(int pid) {
		for (int i = 0; i < refInfomations.size(); i++) {
			RefInfomation item = refInfomations.get(i);
			if (item.pid == pid) {
				return item;
			}
		}
		return null;
	}

	public void clear() {
		refInfomations.clear();
	}
}
