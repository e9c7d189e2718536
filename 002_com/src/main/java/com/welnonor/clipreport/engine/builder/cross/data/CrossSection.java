/*
 * Wraps a temporary storage entry of a subsection and answers form, document, area, section type,
 * visibility and per-page control info by delegating to it, adding only a position index. The
 * no-argument constructor leaves storage null, so its delegating methods throw
 * NullPointerException on such an instance.
 */
package com.welnonor.clipreport.engine.builder.cross.data;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.engine.builder.manager.temporarystorage.CrossControlTemporaryStorage;
import com.welnonor.clipreport.engine.builder.manager.temporarystorage.CrossControlTemporaryStorageControlInfo;
import com.welnonor.clipreport.engine.form.section.FormSectionType;
import com.welnonor.clipreport.engine.form.section.FormSubSection;

import java.util.ArrayList;

public class CrossSection {
	private CrossControlTemporaryStorage storage;
	/**
	 * Position in the list built by CrossMultiMap.getList, which overwrites it on every call; it
	 * starts at -1 with the no-argument constructor and at 0 with the storage constructor.
	 */
	private int index;

	public CrossSection() {
		storage = null;
		index = -1;
	}

	public CrossSection(CrossControlTemporaryStorage storage) {
		this.storage = storage;
	}

	public FormSubSection getForm() {
		return storage.getFormSubSection();
	}

	public DocumentSubSection getDocument() {
		return storage.getDocSubSection();
	}

	public ArrayList<CrossControlTemporaryStorageControlInfo> getControlInfoList(int multiPageIndex) {
		return storage.getControlInfoList(multiPageIndex);
	}
	
	public FormSectionType getSectionType() {
		return storage.getFormSubSection().getParentSectionType();
	}

	public Rect getArea() {
		return storage.getDocSubSection().getArea();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("-- Section ");
		sb.append(this.storage.getFormSubSection().getParentSectionType());
		sb.append(" ");
		sb.append("Top:");
		sb.append(storage.getDocSubSection().getArea().getTop());
		sb.append(" ");
		sb.append("Hide:");
		sb.append(storage.isHide());

		return sb.toString();
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Reports the size of the storage's control info list as this section's number of multi-page
	 * entries.
	 */
	public int getMultiPageCount() {
		return storage.getControlInfoListSize();
	}

	public boolean isHide() {
		return storage.isHide();
	}
	
	public boolean isVisible() {
		return storage.isVisible();
	}

}
