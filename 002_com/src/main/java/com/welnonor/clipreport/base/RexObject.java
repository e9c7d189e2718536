package com.welnonor.clipreport.base;

/**
 * Base of every object of a report form: it knows its type id and its parent, creates its
 * children through ObjectFactory and restores its references in link().
 */
public abstract class RexObject {
	protected RexObject parentObj;

	/** Each subclass returns the id its factory maps to it. */
	public int getObjectID() {
		return 0;
	}

	public RexObject getParent() {
		return parentObj;
	}

	public void setParent(RexObject obj) {
		parentObj = obj;
	}

	/** Returns null for an unknown id; otherwise the new object's parent is this. */
	public RexObject createObject(int objectID) {
		RexObject obj = ObjectFactory.create(objectID);
		if (obj != null) {
			obj.setParent(this);
		}
		return obj;
	}

	/** Resolves the references read from the form; objects without references do nothing. */
	public void link(RefObjectLinker linker) {
	}
}
