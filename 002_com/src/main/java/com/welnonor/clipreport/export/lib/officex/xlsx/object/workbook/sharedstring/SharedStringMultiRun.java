/*
 * Shared string built from several text runs, each appended by addNewRun and read back in that
 * order by iteration.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring;

import java.util.ArrayList;
import java.util.Iterator;

public class SharedStringMultiRun extends SharedString implements Iterable<TextRun> {

	private ArrayList<TextRun> runList;

	public SharedStringMultiRun() {
		super();
		this.runList = new ArrayList<TextRun>();
	}

	@Override
	public SharedStringType getType() {
		return SharedStringType.MultiRun;
	}

	/**
	 * Returns the new run so the caller can fill it in place after it is already in the list.
	 */
	public TextRun addNewRun() {
		TextRun newRun = new TextRun();
		runList.add(newRun);
		return newRun;
	}

	public Iterator<TextRun> iterator() {
		return runList.iterator();
	}


}
