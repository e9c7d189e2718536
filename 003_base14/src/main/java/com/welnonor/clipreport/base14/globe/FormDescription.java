package com.welnonor.clipreport.base14.globe;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.RexRefObject;

public class FormDescription extends RexRefObject {
	public int getObjectID() {
		return 2902;
	}
	
	protected RexObjectList formDescriptionItemList;
	
	public FormDescription() {
		formDescriptionItemList = (RexObjectList)createObject(2903);
	}
	
	public RexObjectList getFormDescriptionItemList() {
		return formDescriptionItemList;
	}
}
