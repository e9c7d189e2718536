/*
 * Common base for keep-together entries: single buffered subsections and nested lists that report
 * a height and can be cleared.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.engine.builder.enums.SubSectionKeepType;

public abstract class SubSectionKeep {

	public abstract void clear();
	public abstract int getHeight();
	public abstract SubSectionKeepType getType();

}
