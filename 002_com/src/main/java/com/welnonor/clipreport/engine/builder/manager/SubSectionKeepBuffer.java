/*
 * Holds one document subsection while layout decides where to place it. It carries placement
 * options such as new page or column, multi-column, overlay, blank, split and drilling, plus
 * scratch stores for default texts, suppressed data text, cross controls and instance lists. The
 * multi-column and overlay setters also push their value into the subsection, and the constructor
 * does the same for keep-together. A drilling buffer reports zero height, so it adds nothing to
 * keep-together height sums.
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
import com.welnonor.clipreport.engine.form.section.FormSection;

import java.util.ArrayList;
import java.util.Hashtable;

public class SubSectionKeepBuffer extends SubSectionKeep {

	private FormSection parentSection;
	private DocumentSubSection docSubSection;
	private boolean subSectionKeepTogether;
	private boolean resetPageNumber;
	private boolean multiColumn;
	private boolean overlay;

	private NewColumnType newColumn;
	private NewPageType newPage;
	private boolean isBlank;
	private boolean isSplitSubSection;
	private boolean isDrilling;
	private String drillingName;

	private Hashtable<DocumentControlBase, DefaultText> temporaryStorage;
	private DataSuppressTextTemporaryStorage dataSuppressTextTemporaryStorage;
	private CrossControlTemporaryStorage crossControlTemporaryStorage;
	private DocumentExpand documentExpand;

	private ArrayList<DocumentInstance> instanceList;
	private ArrayList<DocumentInstance> indexInstanceList;

	/**
	 * docSubSection is dereferenced here, so it must not be null at construction. overlay and
	 * drilling start false, and drillingName starts null.
	 */
	public SubSectionKeepBuffer(FormSection parentSection, DocumentSubSection docSubSection, boolean subSectionKeepTogether) {
		this.parentSection = parentSection;
		this.docSubSection = docSubSection;
		resetPageNumber = false;
		this.subSectionKeepTogether = subSectionKeepTogether;
		docSubSection.setSubSectionKeepTogether(subSectionKeepTogether);
		multiColumn = false;
		newColumn = NewColumnType.None;
		newPage = NewPageType.None;
		isBlank = false;
		isSplitSubSection = false;
		temporaryStorage = new Hashtable<DocumentControlBase, DefaultText>();
		dataSuppressTextTemporaryStorage = new DataSuppressTextTemporaryStorage();
		crossControlTemporaryStorage = new CrossControlTemporaryStorage();
		instanceList = new ArrayList<DocumentInstance>();
		indexInstanceList = new ArrayList<DocumentInstance>();
		documentExpand = null;
	}

	/**
	 * Drops the section and expand references and empties all stores. The subsection reference is
	 * kept.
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

	/**
	 * Intentionally empty. When a SubSectionKeepList clears its children, each buffer's stores and
	 * subsection stay intact; only deleteMe empties them.
	 */
	@Override
	public void clear() {

	}

	@Override
	public int getHeight() {
		// Drilling buffers count as zero height in keep-together sums. They are still routed by
		// SubSectionKeepManager because of its isDrilling check.
		if (isDrilling)
			return 0;
		return docSubSection.getHeight();
	}

	public int getWidth() {
		return docSubSection.getWidth();
	}

	public DocumentSubSection getDocSubSection() {
		return docSubSection;
	}

	@Override
	public SubSectionKeepType getType() {
		return SubSectionKeepType.Buffer;
	}

	public DataSuppressTextTemporaryStorage getDataSuppressTextTemporaryStorage() {
		return dataSuppressTextTemporaryStorage;
	}

	public boolean isSubSectionKeepTogether() {
		return subSectionKeepTogether;
	}

	/**
	 * Unlike the constructor, this only updates the field and does not push the value into the
	 * subsection.
	 */
	public void setSubSectionKeepTogether(boolean keepTogether) {
		this.subSectionKeepTogether = keepTogether;
	}

	public CrossControlTemporaryStorage getCrossControlTemporaryStorage() {
		return crossControlTemporaryStorage;
	}

	public void setCrossControlTemporaryStorage(CrossControlTemporaryStorage crossControlTemporaryStorage) {
		this.crossControlTemporaryStorage = crossControlTemporaryStorage;
	}

	public Hashtable<DocumentControlBase, DefaultText> getTemporaryStorage() {
		return temporaryStorage;
	}

	public void addTemporaryStorage(DocumentControlBase control, DefaultText text) {
		this.temporaryStorage.put(control, text);
	}

	/**
	 * Takes the stored text out, so a second call for the same control returns null.
	 */
	public DefaultText springTemporaryStorage(DocumentControl control) {
		if (temporaryStorage.containsKey(control)) {
			return temporaryStorage.remove(control);
		}
		return null;
	}

	public void setResetNumber(boolean resetPageNumber) {
		this.resetPageNumber = resetPageNumber;
	}

	public boolean getResetNumber() {
		return this.resetPageNumber;
	}

	public void setMultiColumn(boolean multiColumn) {
		// Mirroring the flag into the subsection lets code that reads the subsection directly,
		// such as the fill-blank pass, see the same value.
		this.multiColumn = multiColumn;
		if (docSubSection != null)
			docSubSection.setMultiColumn(multiColumn);
	}

	public boolean isMultiColumn() {
		return multiColumn;
	}

	public boolean isOverlay() {
		return this.overlay;
	}

	public void setOverlay(boolean overlay) {
		this.overlay = overlay;
		if (docSubSection != null)
			docSubSection.setOverlay(overlay);
	}

	public NewColumnType getNewColumn() {
		return newColumn;
	}

	public void setNewColumn(NewColumnType newColumn) {
		this.newColumn = newColumn;
	}

	public boolean isBlank() {
		return isBlank;
	}

	public void setBlank(boolean isBlank) {
		this.isBlank = isBlank;
	}

	public boolean isSplitSubSection() {
		return this.isSplitSubSection;
	}

	public void setSplitSubSection(boolean isSplitSubSection) {
		this.isSplitSubSection = isSplitSubSection;
	}

	/**
	 * The hide flag lives in the cross-control store. Replacing that store through its setter
	 * changes what isHide returns.
	 */
	public void setHide(boolean isHide) {
		crossControlTemporaryStorage.setHide(isHide);
	}

	public boolean isHide() {
		return crossControlTemporaryStorage.isHide();
	}

	public FormSection getParentSection() {
		return parentSection;
	}

	public DocumentExpand getDocumentExpand() {
		return documentExpand;
	}

	public void setDocumentExpand(DocumentExpand documentExpand) {
		this.documentExpand = documentExpand;
	}

	/**
	 * Passes on the subsection's boolean type flag, or false when there is no subsection.
	 */
	public boolean isReportSubSection() {
		if (docSubSection != null) {
			return docSubSection.getSubSectionType();
		}
		return false;
	}

	public boolean isDrilling() {
		return this.isDrilling;
	}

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
		return instanceList;
	}

	public void addInstanceList(DocumentInstance instance) {
		this.instanceList.add(instance);
	}

	/**
	 * Replaces the list reference, so later adds and clears act on the list passed in.
	 */
	public void setInstanceList(ArrayList<DocumentInstance> instanceList) {
		this.instanceList = instanceList;
	}

	public void reomveInstanceList() {
		this.instanceList.clear();
	}

	public ArrayList<DocumentInstance> getIndexInstanceList() {
		return indexInstanceList;
	}

	public void addIndexInstanceList(DocumentInstance instance) {
		this.indexInstanceList.add(instance);
	}

	public void reomveIndexInstanceList() {
		this.indexInstanceList.clear();
	}
}
