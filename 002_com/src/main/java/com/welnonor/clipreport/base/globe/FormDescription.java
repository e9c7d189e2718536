/*
 * Wraps a list of form description items in an object that can be found by reference.
 */
package com.welnonor.clipreport.base.globe;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.enums.ObjectID;

public class FormDescription extends RexRefObject {

	public int getObjectID() { return ObjectID.OID_FormDescription; }
	
	protected RexObjectList<FormDescriptionItem> formDescriptionItemList;
	
	public FormDescription(){
		// GlobeObjectFactory answers the item-list ID with a new RexObjectList of
		// FormDescriptionItem, so the list exists from construction on.
		formDescriptionItemList = (RexObjectList<FormDescriptionItem>)createObject(ObjectID.OID_FormDescriptionItemList);
	}
	
	public RexObjectList<FormDescriptionItem> getFormDescriptionItemList() {
        return formDescriptionItemList;
    }
}
