/*
 * Holds an ordered list of HavingRIdElement entries and at most one separate tags element; both
 * are created inside this class rather than passed in.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype;

import java.util.ArrayList;

public class CustomerDataList {

	private ArrayList<HavingRIdElement> custData_list;
	private HavingRIdElement tags;

	public CustomerDataList() {
		custData_list = new ArrayList<HavingRIdElement>();
		tags = null;
	}

	public int getCount_custData() {
		return custData_list.size();
	}

	public HavingRIdElement get_custData(int index) {
		return custData_list.get(index);
	}

	public HavingRIdElement addNew() {
		HavingRIdElement cd = new HavingRIdElement();
		custData_list.add(cd);
		return cd;
	}

	/**
	 * The tags element is created once; later calls return the same instance, so callers can fill
	 * it in over several steps.
	 */
	public HavingRIdElement createTags() {
		if (tags == null) {
			tags = new HavingRIdElement();
		}
		return tags;
	}

	public HavingRIdElement getTags() {
		return tags;
	}

	/**
	 * Returns true once any entry has been added or createTags has been called.
	 */
	public boolean hasChild() {
		if (getCount_custData() > 0 || tags != null)
			return true;
		else
			return false;
	}
}
