/*
 * Stores the layout and paging options of a default subsection. These cover column width,
 * background style and color, group repetition, new page and new column behaviour, overlay, fill
 * and bottom-printing flags, table-of-contents depth and title, and easy-edit settings. link first
 * lets the SubSection base link, then resolves the table-of-contents title field from this
 * object's reference storage, then links the per-separated-page control lists. The setters only
 * store values and nothing here checks them.
 */
package com.welnonor.clipreport.base.sections;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.ControlListForEachSeparatedPage;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.NewColumnType;
import com.welnonor.clipreport.base.enums.NewPageType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.OverlayType;
import com.welnonor.clipreport.base.enums.RepeatGroupType;
import com.welnonor.clipreport.common.enums.BackStyleType;

public class SubSectionDefault extends SubSection {

	protected int columnWidth = 0;
	protected BackStyleType backStyle = BackStyleType.Transparent;
	protected int backColor = 0xffffff;
	protected RepeatGroupType repeatGroup = RepeatGroupType.None;
	protected NewPageType newPage = NewPageType.None;
	protected NewColumnType newColumn = NewColumnType.None;
	protected OverlayType overlay = OverlayType.None;
	protected boolean useFillPage = false;
	protected boolean fillBlank = false;
	protected boolean printAtBottom = false;
	protected boolean resetPageNumber = false;
	protected boolean subSectionKeepTogether = false;
	protected boolean followMultiColumnLayout = false;
	/**
	 * This list is built by createObject while the instance is constructed, after the SubSection
	 * constructor has run. link can therefore link it without a separate setup call.
	 */
	protected RexObjectList<ControlListForEachSeparatedPage> controlListForEachSeparatedPageList = (RexObjectList<ControlListForEachSeparatedPage>)createObject(ObjectID.OID_ControlListForEachSeparatedPageList);
	protected int tocDepth = -1;
	protected ApplyValueType tocTitleType = ApplyValueType.Text;
	protected String tocTitleText = "";
	/**
	 * The title has both a text slot and a field slot next to tocTitleType. tocTitleField starts
	 * null until link or setTOCTitleField fills it.
	 */
	protected Field tocTitleField;
	protected boolean useLastFieldValue = false;
	protected boolean editEasyMode = false;
	protected String editEasyModeID = "";

	@Override
	public int getObjectID() {
		return ObjectID.OID_SubSectionDefault;
	}
	
	/**
	 * link reads this storage once, so entries added after link do not change tocTitleField.
	 */
	private RefInfomationStorage refStorage = new RefInfomationStorage();
	@Override
	public void link(RefObjectLinker linker) {
		// The base class links before this class resolves its own references. Dropping this call
		// would skip the linking done by SubSection.
		super.link(linker);
		// Overwrites any field set through setTOCTitleField. A result that is not a Field throws
		// ClassCastException, and a null result clears the field.
		this.tocTitleField = (Field)linker.getRefObject(refStorage.getRefInfomation(21104));
		this.controlListForEachSeparatedPageList.link(linker);
	}

	/**
	 * Exposes the same storage that link reads. A caller that fills it before link decides which
	 * field tocTitleField becomes.
	 */
	public RefInfomationStorage getRefInfomationStorage() {
		return refStorage;
	}
	
	public int getColumnWidth() {
		return columnWidth;
	}

	public void setColumnWidth(int columnWidth) {
		this.columnWidth = columnWidth;
	}

	public BackStyleType getBackStyle() {
		return backStyle;
	}

	public void setBackStyle(BackStyleType backStyle) {
		this.backStyle = backStyle;
	}

	public int getBackColor() {
		return backColor;
	}

	public void setBackColor(int backColor) {
		this.backColor = backColor;
	}

	public RepeatGroupType getRepeatGroup() {
		return repeatGroup;
	}

	public void setRepeatGroup(RepeatGroupType repeatGroup) {
		this.repeatGroup = repeatGroup;
	}

	public NewPageType getNewPage() {
		return newPage;
	}

	public void setNewPage(NewPageType newPage) {
		this.newPage = newPage;
	}

	public NewColumnType getNewColumn() {
		return newColumn;
	}

	public void setNewColumn(NewColumnType newColumn) {
		this.newColumn = newColumn;
	}

	public OverlayType getOverlay() {
		return overlay;
	}

	public void setOverlay(OverlayType overlay) {
		this.overlay = overlay;
	}

	public boolean getUseFillPage() {
		return useFillPage;
	}

	public void setUseFillPage(boolean useFillPage) {
		this.useFillPage = useFillPage;
	}

	public boolean getFillBlank() {
		return fillBlank;
	}

	public void setFillBlank(boolean fillBlank) {
		this.fillBlank = fillBlank;
	}

	public boolean getPrintAtBottom() {
		return printAtBottom;
	}

	public void setPrintAtBottom(boolean printAtBottom) {
		this.printAtBottom = printAtBottom;
	}

	public boolean getResetPageNumber() {
		return resetPageNumber;
	}

	public void setResetPageNumber(boolean resetPageNumber) {
		this.resetPageNumber = resetPageNumber;
	}

	public boolean getSubSectionKeepTogether() {
		return subSectionKeepTogether;
	}

	public void setSubSectionKeepTogether(boolean subSectionKeepTogether) {
		this.subSectionKeepTogether = subSectionKeepTogether;
	}

	public boolean getFollowMultiColumnLayout() {
		return followMultiColumnLayout;
	}

	public void setFollowMultiColumnLayout(boolean followMultiColumnLayout) {
		this.followMultiColumnLayout = followMultiColumnLayout;
	}
	
	public RexObjectList<ControlListForEachSeparatedPage> getControlListForEachSeparatedPageList() {
		return controlListForEachSeparatedPageList;
	}

	/**
	 * The uppercase TOC accessors read and write the tocDepth, tocTitleType, tocTitleText and
	 * tocTitleField fields. tocDepth starts at -1 and is passed through unchanged.
	 */
	public int getTOCDepth() {
		return tocDepth;
	}

	public void setTOCDepth(int tocDepth) {
		this.tocDepth = tocDepth;
	}

	public ApplyValueType getTOCTitleType() {
		return tocTitleType;
	}

	public void setTOCTitleType(ApplyValueType tocTtleType) {
		this.tocTitleType = tocTtleType;
	}

	public String getTOCTitleText() {
		return tocTitleText;
	}

	public void setTOCTitleText(String tocTtleText) {
		this.tocTitleText = tocTtleText;
	}

	public Field getTOCTitleField() {
		return tocTitleField;
	}

	public void setTOCTitleField(Field tocTitleField) {
		this.tocTitleField = tocTitleField;
	}

	public boolean isUseLastFieldValue() {
		return useLastFieldValue;
	}

	public void setUseLastFieldValue(boolean useLastFieldValue) {
		this.useLastFieldValue = useLastFieldValue;
	}

	public boolean isEditEasyMode() {
		return editEasyMode;
	}

	public void setEditEasyMode(boolean editEasyMode) {
		this.editEasyMode = editEasyMode;
	}

	public String getEditEasyModeID() {
		return editEasyModeID;
	}

	public void setEditEasyModeID(String editEasyModeID) {
		this.editEasyModeID = editEasyModeID;
	}
}
