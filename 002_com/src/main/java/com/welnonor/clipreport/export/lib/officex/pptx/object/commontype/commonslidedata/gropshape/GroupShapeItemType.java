/*
 * Lists the five kinds of item that getType can report for a group member.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape;

public enum GroupShapeItemType {
	shape,
	groupShape,
	graphicalObjectFrame,
	conntector,
	picture;
}
