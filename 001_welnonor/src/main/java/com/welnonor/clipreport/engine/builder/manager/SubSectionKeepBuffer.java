/*
 * Holds one document subsection while it waits to be placed, together with the layout state that
 * decides how it is placed. That state includes keep-together, reset-number, multi-column,
 * overlay, blank, split, hide and drilling flags, plus page and column break types. It also keeps
 * per-control pending text, data-suppress and cross-control storages, and lists of document
 * instances and index instances. The multi-column and overlay setters copy their value into the
 * wrapped DocumentSubSection when one is present. A drilling buffer reports zero height.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.base.enums.NewColumnType;
import com.welnonor.clipreport.base.enums.NewPageType;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.expand.DocumentExpand;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.engine.builder.enums.SubSectionKeepType;
import com.welnonor.clipreport.engine.builder.manager.temporarystorage.CrossControlTemporaryStorage;
import com.welnonor.clipreport.engine.builder.manager.temporarystorage.DataSuppressTextTemporaryStorage;
import com.welnonor.clipreport.engine.builder.setter.DefaultText;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.section.FormSection;

import java.util.ArrayList;
import java.util.Hashtable;

public class SubSectionKeepBuffer extends SubSectionKeep {

	private DocumentSubSection docSubSection;
	private boolean subSectionKeepTogether;
	private boolean resetPageNumber;
	private boolean multiColumn;
	private boolean overlay;
	private NewColumnType newColumn;
	private NewPageType newPage;
	/**
	 * Pending text per control; springTemporaryStorage hands each entry out once.
	 */
	private Hashtable<DocumentControlBase, DefaultText> temporaryStorage;
	private DataSuppressTextTemporaryStorage dataSuppressTextTemporaryStorage;
	private CrossControlTemporaryStorage crossControlTemporaryStorage;
	private boolean isDrilling;
	private String drillingName;
	private boolean isBlank;
	private boolean isSplitSubSection;
	private FormSection parentSection;
	private ArrayList<DocumentInstance> instanceList;
	/**
	 * Index instances are kept apart from ordinary instances and cleared separately.
	 */
	private ArrayList<DocumentInstance> indexInstanceList;// 인덱스 인스턴스
	private DocumentExpand documentExpand;
	private RecordNodeRow currentRow;

	/**
	 * docSubSection must not be null here, because the keep-together flag is written into it
	 * immediately. The later setter at setSubSectionKeepTogether only changes this buffer's copy.
	 */
	public SubSectionKeepBuffer(FormSection parentSection, DocumentSubSection docSubSection, boolean subSectionKeepTogether) {
		this.parentSection = parentSection;
		this.docSubSection = docSubSection;
		this.resetPageNumber = false;
		this.subSectionKeepTogether = subSectionKeepTogether;
		this.docSubSection.setSubSectionKeepTogether(subSectionKeepTogether);// 소단위 여기서 설정함
		this.multiColumn = false;
		this.newColumn = NewColumnType.None;
		this.newPage = NewPageType.None;
		this.isBlank = false;
		this.isSplitSubSection = false;
		this.temporaryStorage = new Hashtable<DocumentControlBase, DefaultText>();
		this.dataSuppressTextTemporaryStorage = new DataSuppressTextTemporaryStorage();
		this.crossControlTemporaryStorage = new CrossControlTemporaryStorage();
		this.instanceList = new ArrayList<DocumentInstance>();
		this.indexInstanceList = new ArrayList<DocumentInstance>();
		this.documentExpand = null;
	}

	/**
	 * Releases the parent section and expand, clears the storages and both lists in place, and
	 * keeps docSubSection and currentRow. Callers holding a list from getInstanceList will see it
	 * empty.
	 */
	public void deleteMe() {
		this.parentSection = null;
		this.documentExpand = null;
		this.dataSuppressTextTemporaryStorage.deleteMe();
		this.crossControlTemporaryStorage.deleteMe();
		this.temporaryStorage.clear();
		this.instanceList.clear();
		this.indexInstanceList.clear();
	}

	@Override
	public void clear() {

	}

	/**
	 * Drilling buffers take no vertical space. Otherwise the height is the subsection's own
	 * height.
	 */
	@Override
	public int getHeight() {
		if (this.isDrilling == true) {
			return 0;
		} else {
			return this.docSubSection.getHeight();
		}
	}

	public int getWidth() {
		return this.docSubSection.getWidth();
	}

	public DocumentSubSection getDocSubSection() {
		return this.docSubSection;
	}

	@Override
	public SubSectionKeepType getType() {
		return SubSectionKeepType.Buffer;
	}

	public DataSuppressTextTemporaryStorage getDataSuppressTextTemporaryStorage() {
		return this.dataSuppressTextTemporaryStorage;
	}

	public boolean isSubSectionKeepTogether() {
		return this.subSectionKeepTogether;
	}

	public void setSubSectionKeepTogether(boolean subSectionKeepTogether) {
		this.subSectionKeepTogether = subSectionKeepTogether;
	}

	public CrossControlTemporaryStorage getCrossControlTemporaryStorage() {
		return this.crossControlTemporaryStorage;
	}

	public void setCrossControlTemporaryStorage(CrossControlTemporaryStorage crossControlTemporaryStorage) {
		this.crossControlTemporaryStorage = crossControlTemporaryStorage;
	}

	public Hashtable<DocumentControlBase, DefaultText> getTemporaryStorage() {
		return this.temporaryStorage;
	}

	/**
	 * Hashtable rejects null keys and values, so neither control nor text may be null.
	 */
	public void addTemporaryStorage(DocumentControlBase control, DefaultText text) {
		this.temporaryStorage.put(control, text);
	}

	/**
	 * Removes the entry so a second call for the same control returns null. The lookup key is a
	 * DocumentControl, while entries are stored under DocumentControlBase.
	 */
	public DefaultText springTemporaryStorage(DocumentControl control) {
		if (this.temporaryStorage.containsKey(control)) {
			return this.temporaryStorage.remove(control);
		}

		return null;
	}

	public void setResetNumber(boolean resetNumber) {
		this.resetPageNumber = resetNumber;
	}

	public boolean getResetNumber() {
		return this.resetPageNumber;
	}

	/**
	 * Mirrors the flag into docSubSection when one exists, keeping both in step.
	 */
	public void setMultiColumn(boolean columnCount) {
		this.multiColumn = columnCount;
		if (docSubSection != null) {
			docSubSection.setMultiColumn(columnCount);
		}
	}

	public boolean isMultiColumn() {
		return this.multiColumn;
	}

	public boolean isOverlay() {
		return overlay;
	}

	public void setOverlay(boolean overlay) {
		this.overlay = overlay;
		if (docSubSection != null) {
			docSubSection.setOverlay(overlay);
		}
	}

	public NewColumnType getNewColumn() {
		return this.newColumn;
	}

	public void setNewColumn(NewColumnType newColumn) {
		this.newColumn = newColumn;
	}

	public boolean isBlank() {
		return this.isBlank;
	}

	public void setBlank(boolean blank) {
		this.isBlank = blank;
	}

	public boolean isSplitSubSection() {
		return this.isSplitSubSection;
	}

	public void setSplitSubSection(boolean isSplitSubSection) {
		this.isSplitSubSection = isSplitSubSection;
	}

	/**
	 * The hide flag lives in the cross-control storage, so replacing that storage through
	 * setCrossControlTemporaryStorage also changes what isHide returns.
	 */
	public void setHide(boolean isHide) {
		this.crossControlTemporaryStorage.setHide(isHide);
	}

	public boolean isHide() {
		return this.crossControlTemporaryStorage.isHide();
	}

	public FormSection getParentSection() {
		return this.parentSection;
	}

	public DocumentExpand getDocumentExpand() {
		return this.documentExpand;
	}

	public void setDocumentExpand(DocumentExpand documentExpand) {
		this.documentExpand = documentExpand;
	}

	/**
	 * Reports the subsection's type flag, or false when there is no subsection.
	 */
	public boolean isReportSubSection() {
		if (this.docSubSection != null) {
			return this.docSubSection.getSubSectionType();
		} else {
			return false;
		}
	}

	public boolean isDrilling() {
		return this.isDrilling;
	}

	/**
	 * Setting this to true makes getHeight return 0.
	 */
	public void setDrilling(boolean isDrilling) {
		this.isDrilling = isDrilling;
	}

	public String getDrillingName() {
		return this.drillingName;
	}

	public void setDrillingName(String drillingName) {
		this.drillingName = drillingName;
	}

	public NewPageType getNewPage() {
		return newPage;
	}

	public void setNewPage(NewPageType newPage) {

		this.newPage = newPage;
	}

	public ArrayList<DocumentInstance> getInstanceList() {
		return this.instanceList;
	}

	public void addInstanceList(DocumentInstance documentInstance) {
		this.instanceList.add(documentInstance);
	}

	/**
	 * Replaces the list reference, so later adds, clears and deleteMe act on the caller's list.
	 */
	public void setInstanceList(ArrayList<DocumentInstance> instanceList) {
		this.instanceList = instanceList;
	}

	public void reomveInstanceList() {
		this.instanceList.clear();
	}

	public ArrayList<DocumentInstance> getIndexInstanceList() {
		return this.indexInstanceList;
	}

	public void addIndexInstanceList(DocumentInstance documentInstance) {
		this.indexInstanceList.add(documentInstance);
	}

	public void reomveIndexInstanceList() {
		this.indexInstanceList.clear();
	}

	public RecordNodeRow getCurrentRow() {
		return this.currentRow;
	}

	/**
	 * Not cleared by deleteMe.
	 */
	public void setCurrentRow(RecordNodeRow row) {
		this.currentRow = row;
	}
}
