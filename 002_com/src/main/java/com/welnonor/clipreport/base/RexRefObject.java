package com.welnonor.clipreport.base;

/**
 * An object that other objects refer to by its type id and its index in the parent list.
 */
public abstract class RexRefObject extends RexObject {
	/** The position in the parent list, or -1 when there is no parent list or this is not in it. */
	public short getRefIndex() {
		if (getParent() instanceof RexObjectList) {
			return (short) ((RexObjectList<?>) getParent()).indexOf(this);
		}
		return -1;
	}
}
