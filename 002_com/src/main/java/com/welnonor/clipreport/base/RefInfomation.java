package com.welnonor.clipreport.base;

/**
 * A reference read from a form: the object type id and the index of the object in its list,
 * resolved by RefObjectLinker once the whole form is read. pid is the property it belongs to.
 */
public final class RefInfomation {
	public int id;
	public int index;
	public int pid = 0;

	public RefInfomation(int objId, int objIndex) {
		id = objId;
		index = objIndex;
	}

	public boolean isRefinformation() {
		if (id == -1 || index == -1) {
			return false;
		}
		return true;
	}
}
