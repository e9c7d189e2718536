/*
 * Common base for the items a group can hold; each subclass reports its kind through getType.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape;

public abstract class GroupShapeItem {
	
	public abstract GroupShapeItemType getType();
	
}
