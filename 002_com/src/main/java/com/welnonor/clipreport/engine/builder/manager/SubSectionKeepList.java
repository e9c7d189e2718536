/*
 * A node in a tree of keep-together groups whose children are buffers or nested lists. Its height
 * is the sum of its children's heights, and the parent link lets callers climb to the root.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.engine.builder.enums.SubSectionKeepType;

import java.util.ArrayList;

public class SubSectionKeepList extends SubSectionKeep {

	private SubSectionKeepList parentList;
	private ArrayList<SubSectionKeep> subSectionList;

	public SubSectionKeepList(SubSectionKeepList parentList) {
		this.parentList = parentList;
		this.subSectionList = new ArrayList<SubSectionKeep>();
	}

	@Override
	public void clear() {

		SubSectionKeep subSectionKeep;
		for (int index = 0, size = subSectionList.size(); index < size; index++) {
			subSectionKeep = subSectionList.get(index);
			subSectionKeep.clear();
		}
		subSectionList.clear();

	}

	/**
	 * Keeps only the last child of this list and of each ancestor, clearing and removing the
	 * others from the second-to-last down to the first. Example: children [a, b, c] become [c].
	 */
	public void clearOthers() {

		SubSectionKeep keep;
		// 前에서 부터 자른다...
		for (int index = this.subSectionList.size() - 2; index >= 0; index--) {
			keep = this.subSectionList.get(index);
			keep.clear();
			this.subSectionList.remove(index);
		}
		if (parentList != null)
			parentList.clearOthers();
	}

	public void addSubSection(SubSectionKeep subSectionKeep) {
		subSectionList.add(subSectionKeep);
	}

	public SubSectionKeepList getParentList() {
		return parentList;
	}

	public void setParentList(SubSectionKeepList parentList) {
		this.parentList = parentList;
	}

	@Override
	public int getHeight() {
		int height = 0;

		SubSectionKeep subSectionKeep;
		for (int index = 0, size = subSectionList.size(); index < size; index++) {
			subSectionKeep = subSectionList.get(index);
			height += subSectionKeep.getHeight();
		}

		return height;
	}

	@Override
	public SubSectionKeepType getType() {
		return SubSectionKeepType.List;
	}

	public ArrayList<SubSectionKeep> getSubSectionList() {
		return subSectionList;
	}

	/**
	 * True when the list holds at least one child.
	 */
	public boolean isSubSectionKeep() {
		if (subSectionList.size() != 0)
			return true;
		return false;
	}

	/**
	 * The list must be non-empty. If the last child is a buffer, the list stays unchanged and null
	 * is returned; if it is a nested list, that list is removed and returned.
	 */
	public SubSectionKeepList popLastChild() {
		SubSectionKeep child = subSectionList.get(subSectionList.size() - 1);
		if (child.getType() == SubSectionKeepType.Buffer) {
			return null;
		}

		subSectionList.remove(subSectionList.size() - 1);

		return (SubSectionKeepList) child;
	}
}
