/*
 * Base of the model objects: keeps a parent link and creates children through ObjectFactory,
 * making itself their parent; an unknown id gives null with no parent set.
 */
package com.welnonor.clipreport.base14;

public abstract class RexObject {
	protected RexObject parentObj;

	public int getObjectID(){
		return 0;
	}
	
	public RexObject getParent() {
		return parentObj;
	}
	
	public void setParent(RexObject obj) {
		parentObj = obj;
	}
	
	public final RexObject createObject(int objectID) {
		RexObject obj = ObjectFactory.createS(objectID);
		if(obj != null){
			obj.setParent(this);
		}
		return obj;
	}
}
