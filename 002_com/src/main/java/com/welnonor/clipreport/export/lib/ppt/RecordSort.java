/*
 * Kind of a record; the base Record reports Unknow unless a subclass overrides getSort.
 */
package com.welnonor.clipreport.export.lib.ppt;

public enum RecordSort {
	
	Unknow,
	Atom,
	Container

}
