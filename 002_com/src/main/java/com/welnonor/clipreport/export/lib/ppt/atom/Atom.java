/*
 * Makes subclasses report RecordSort.Atom as their sort, setting atom records apart from other
 * Record kinds.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.ppt.Record;
import com.welnonor.clipreport.export.lib.ppt.RecordSort;

public abstract class Atom extends Record {
	@Override
	public RecordSort getSort() {
		return RecordSort.Atom;
	}
}
