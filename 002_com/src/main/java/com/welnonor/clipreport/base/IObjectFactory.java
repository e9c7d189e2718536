package com.welnonor.clipreport.base;

public interface IObjectFactory {
	/**
	 * Returns null for an id this factory does not know, so that ObjectFactory can ask the next one.
	 */
	RexObject create(int objectID);
}
