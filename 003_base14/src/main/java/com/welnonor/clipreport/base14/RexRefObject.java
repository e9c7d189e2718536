/*
 * Reference index is the position in the parent list as a short, or -1 without a parent.
 */
package com.welnonor.clipreport.base14;

public abstract class RexRefObject extends RexObject {
	public short getRefIndex() {
		if(getParent() != null) {
			// A parent that is not a RexObjectList throws ClassCastException here.
			RexObjectList list = (RexObjectList)getParent();
						
			return (short)list.indexOf(this);
		}
		
		return -1;
	}
}
