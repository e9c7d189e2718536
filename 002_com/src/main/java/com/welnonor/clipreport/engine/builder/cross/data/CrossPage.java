/*
 * Describes one output page by its boundary and repeat top and bottom sections, and keeps, per
 * multi-page index, dummy copies of cross controls keyed by their form. getDummyControl makes at
 * most one copy per form and index: the first request copies the control and appends the copy's
 * document to a top section's control list, and later requests return that same copy.
 */
package com.welnonor.clipreport.engine.builder.cross.data;

import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.engine.builder.cross.context.CrossSectionUtil;
import com.welnonor.clipreport.engine.builder.cross.index.CrossSectionIndex;
import com.welnonor.clipreport.engine.form.control.FormControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CrossPage {

	private CrossSection boundaryTopSection;
	private CrossSection boundaryBottomSection;
	private CrossSection repeatTopSection;
	private CrossSection repeatBottomSection;

	private int index;
	/**
	 * Entry i holds the dummy controls for multi-page index i; the list grows on demand rather
	 * than being sized up front.
	 */
	private ArrayList<Map<FormControl, CrossControl>> dummyControlListArray;

	public CrossPage(int index) {
		this.index = index;
		this.dummyControlListArray = new ArrayList<Map<FormControl, CrossControl>>();
	}

	public CrossSection getBoundaryTopSection() {
		return boundaryTopSection;
	}

	public void setBoundaryTopSection(CrossSection section) {
		this.boundaryTopSection = section;
	}

	public CrossSection getBoundaryBottomSection() {
		return boundaryBottomSection;
	}

	public void setBoundaryBottomSection(CrossSection section) {
		this.boundaryBottomSection = section;
	}

	public CrossSection getRepeatTopSection() {
		return repeatTopSection;
	}

	public void setRepeatTopSection(CrossSection section) {
		this.repeatTopSection = section;
	}

	public CrossSection getRepeatBottomSection() {
		return repeatBottomSection;
	}

	public void setRepeatBottomSection(CrossSection section) {
		this.repeatBottomSection = section;
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Distance from the boundary top section's top edge to the boundary bottom section's bottom
	 * edge, so a top of 100 and a bottom of 500 give 400; both sections must be set first.
	 */
	public int getBoundaryHeight() {
		return getBoundaryBottomSection().getArea().getBottom() - getBoundaryTopSection().getArea().getTop();
	}

	public int getRepeatHeight() {
		return getRepeatBottomSection().getArea().getBottom() - getRepeatTopSection().getArea().getTop();
	}

	public CrossControl getDummyControl(CrossControl crossControl, int multiPageIndex, CrossSectionIndex sectionIndex) {
		this.arrangeDummyControlList(multiPageIndex);
		if (this.isAlreadyAddedDummyControl(crossControl, multiPageIndex)) {
			return getAddedDummyControl(crossControl, multiPageIndex);
		} else {
			return this.addNewDummyControl(crossControl, multiPageIndex, sectionIndex);
		}
	}

	/**
	 * Controls that start or end in a header or footer are placed in the boundary top section, all
	 * others in the repeat top section.
	 */
	private CrossControl addNewDummyControl(CrossControl crossControl, int multiPageIndex, CrossSectionIndex sectionIndex) {
		CrossControl dummyControl = this.copyDummyControl(crossControl, multiPageIndex);

		if (CrossSectionUtil.isBoundaryAcross(crossControl, sectionIndex)) {
			this.addSectionDocument(getBoundaryTopSection(), dummyControl, multiPageIndex);
		} else {
			this.addSectionDocument(getRepeatTopSection(), dummyControl, multiPageIndex);
		}
		return dummyControl;
	}

	private CrossControl getAddedDummyControl(CrossControl crossControl, int multiPageIndex) {
		return this.dummyControlListArray.get(multiPageIndex).get(crossControl.getForm());
	}

	/**
	 * Pads the list with empty maps until the index exists, so a request for index 2 on an empty
	 * list adds three maps.
	 */
	private void arrangeDummyControlList(int multiPageIndex) {
		while (dummyControlListArray.size() < multiPageIndex + 1) {
			dummyControlListArray.add(new HashMap<FormControl, CrossControl>());
		}
	}

	private boolean isAlreadyAddedDummyControl(CrossControl crossControl, int multiPageIndex) {
		Map<FormControl, CrossControl> dummyControlList = dummyControlListArray.get(multiPageIndex);
		return dummyControlList.containsKey(crossControl.getForm());
	}

	private CrossControl copyDummyControl(CrossControl crossControl, int multiPageIndex) {
		CrossControl dummyControl = crossControl.copy();
		this.dummyControlListArray.get(multiPageIndex).put(dummyControl.getForm(), dummyControl);
		return dummyControl;
	}

	/**
	 * Receives either the boundary or the repeat top section despite the parameter name; the dummy
	 * document is parented to that section's document and appended to its control list for the
	 * given multi-page index.
	 */
	private void addSectionDocument(CrossSection repeatTopSection, CrossControl dummyControl, int multiPageIndex) {
		dummyControl.getDocument().setParentSubSection(repeatTopSection.getDocument());
		DocumentControlList docControlList = repeatTopSection.getDocument().getControlList(multiPageIndex);
		docControlList.addControl(dummyControl.getDocument());
	}
}
