/*
 * Group subtype that adds nothing and only forwards the object ID to Group.
 */
package com.welnonor.clipreport.base.groups;

public class GroupCrosstab extends Group {
	
	public GroupCrosstab(int objectId) {
		super(objectId);
	}
}
