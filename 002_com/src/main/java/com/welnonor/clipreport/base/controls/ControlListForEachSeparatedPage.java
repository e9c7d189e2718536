/*
 * Wraps one list of controls, created with the object. link forwards the linker to that list, and
 * getControlList returns the same instance every time, so callers fill it in place.
 */
package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;

public class ControlListForEachSeparatedPage extends RexObject
{
	RexObjectList<Control> controlList = (RexObjectList<Control>)createObject(ObjectID.OID_ControlList);
	@Override
	public int getObjectID()
	{
		return ObjectID.OID_ControlListForEachSeparatedPage;
	}	
	public void link(RefObjectLinker linker)
	{
		controlList.link(linker);
	}
	public RexObjectList<Control> getControlList(){	
		return controlList;
	}
}
