/*
 * Wraps one optional GroupLocking, created on the first call to createGrpSpLocks and reused
 * afterwards. hasChild is true once it exists.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape;

public class NonVisualGroupDrawingShapeProps {

	private GroupLocking grpSpLocks = null;

	public GroupLocking createGrpSpLocks() {
		if (grpSpLocks == null)
			grpSpLocks = new GroupLocking();
		return grpSpLocks;
	}

	public GroupLocking getGrpSpLocks() {
		return grpSpLocks;
	}
	
	public boolean hasChild() {
		if (grpSpLocks == null) 
			return false;
		else
			return true;
	}
	
	
}
