/*
 * A referenceable form-description node whose constructor builds one child list, requested from
 * createObject by its item-list id, to hold the description items; the getter returns that same
 * list.
 */
package com.welnonor.clipreport.base14.globe;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.RexRefObject;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class FormDescription extends RexRefObject {
	public int getObjectID() {
		return ObjectID.OID_FormDescription;
	}
	
	protected RexObjectList formDescriptionItemList;
	
	public FormDescription() {
		formDescriptionItemList = (RexObjectList)createObject(ObjectID.OID_FormDescriptionItemList);
	}
	
	public RexObjectList getFormDescriptionItemList() {
		return formDescriptionItemList;
	}
}
