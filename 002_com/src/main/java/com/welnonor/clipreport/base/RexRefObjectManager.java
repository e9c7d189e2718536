/*
 * Looks up referenced form objects by type id and list index, for RefObjectLinker.
 */
package com.welnonor.clipreport.base;

public interface RexRefObjectManager {
	/**
	 * RefObjectLinker asks the control, then report, then global manager; the first returning true
	 * answers.
	 */
	boolean getIncludedObjectType(int rexObjectType);
	RexRefObject getRefObject(int rexObjectType, int index);
}
