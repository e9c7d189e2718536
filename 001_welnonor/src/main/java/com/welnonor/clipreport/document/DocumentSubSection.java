/*
 * Holds one sub-section of a page: its area, background style key, layout flags, table-of-contents
 * data, and a list of DocumentControlList objects, counted by getPageCount. Controls go in through
 * a list created by addControlList, and removeControl finds the right list through the control's
 * own page index. The size queries scan every control of every list and take the largest rect
 * bottom or right edge. The owning DocumentPage sets docPage when the sub-section is added to it.
 */
package com.welnonor.clipreport.document;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.MergeTableIF;

import java.util.ArrayList;

public class DocumentSubSection {
	private int type;								// 서브 섹션의 타입
	private int sectionType;
	private Rect area;					// 서브 섹션 크기
	private int backgroundStyleKey;				// 배경 참조 inx
	private int maxControlHeight;
	private int orderTop;
	private ArrayList<DocumentControlList> controlPageList; //컨트롤 저장소
	private String drillingName;
	private boolean isDrilling;
	private int repeatedSectionNumber;
	private boolean printAtBottom;				// 하단 인쇄
	private boolean fillBlank;					// 빈 공간 채우기
	private boolean overlay;					// 스타일 이미지 오버래이 상태
	private boolean multiColumn;				// 멀티 컬럼 사용 체크
	private boolean subSectionKeepTogether;		// 서브섹션 통채로 다음 페이지로
	
	private MergeTableIF mergeTable;
	private boolean visible;
	
	private String tocTitle;
	private int tocDepth;
	private String ID;
	private boolean isLastSubSection;
	private boolean useLastFieldValue;
	
	/**
	 * Package-private back-reference, set by DocumentPage.addSubSection.
	 */
	DocumentPage docPage;
	
	// EasyEdit 기능을 위함
	protected boolean editEasyMode;
	protected String editEasyModeID;
	protected String sectionName;
	
	/**
	 * The -1 values for backgroundStyleKey, tocDepth and sectionType, and visible set to true, are
	 * assigned only here; the copy constructor does not assign them.
	 */
	public DocumentSubSection() {
		type = 0;
		area = new Rect();
		backgroundStyleKey = -1;
		maxControlHeight = 0;
		orderTop = 0;
		controlPageList = new ArrayList<DocumentControlList>();
		repeatedSectionNumber = 0;
		printAtBottom = false;
		fillBlank = false;
		overlay = false;
		multiColumn = false;
		subSectionKeepTogether = false;
		mergeTable = null;
		visible = true;
		tocTitle = "";
		tocDepth = -1;
		sectionType = -1;
		isLastSubSection = false;
		useLastFieldValue = false;
		docPage = null;
		editEasyMode = false;
		editEasyModeID = "";
		sectionName = "";
	}
	
	/**
	 * Copies only the type, background style key, print-at-bottom flag, the source height and the
	 * EasyEdit fields. Controls are not copied: the new sub-section starts with no control lists,
	 * so addControlList must run before getControlList(0). Unassigned fields keep Java defaults,
	 * so visible is false, tocDepth and sectionType are 0 and ID is null, unlike with the
	 * no-argument constructor.
	 */
	public DocumentSubSection(DocumentSubSection src) {
		this.type = src.type;
		this.backgroundStyleKey = src.backgroundStyleKey;
		this.printAtBottom = src.printAtBottom;
		this.area = new Rect(0, 0, 0, src.getHeight());
		
		this.controlPageList = new ArrayList<DocumentControlList>();
		
		// EasyEdit 기능을 위함
		setEditEasyMode(src.isEditEasyMode());
		setEditEasyModeID(src.getEditEasyModeID());
		setSectionName(src.getSectionName());
		
		this.tocTitle = "";
		docPage = null;
	}
	
	public void deleteMe() {
	    // After this, area is null, so getHeight, getWidth, getLeftInPage and getTopInPage would
	    // throw NullPointerException.
	    this.area = null;
		deleteAllControl();
	}
	
	public void deleteAllControl() {
	}
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Rect getArea() {
		return area;
	}
	
	public void initMaxControlHeight() {
		// Starts at 0, so an empty sub-section, or one whose control bottoms are all negative,
		// gives 0. Example: a bottom of 120 in list 0 and 80 in list 1 gives 120.
		int max = 0;
		int count = controlPageList.size();
		for(int i = 0; i < count; i++) {
			DocumentControlList controlList = controlPageList.get(i);
			int conCount = controlList.getControlCount();
			for(int j = 0; j < conCount; j++) {
				DocumentControl con = controlList.getControl(j);
				max = Math.max(max, con.getRect().bottom);
			}
		}
		setMaxControlHegiht(max);
	}

	public void setMaxControlHegiht(int hegiht) {
		this.maxControlHeight = hegiht;
	}
	
	public int getMaxControlHeight() {
		// Recomputed on every call, so any value passed to setMaxControlHegiht is replaced the
		// next time the height is read.
		initMaxControlHeight();
		return this.maxControlHeight;
	}
	
	/**
	 * Same scan as initMaxControlHeight but over rect right edges, and the result is returned
	 * without being stored.
	 */
	public int getMaxControlWidth() {
		int max = 0;
		int count = controlPageList.size();
		for(int i = 0; i < count; i++) {
			DocumentControlList controlList = controlPageList.get(i);
			int conCount = controlList.getControlCount();
			for(int j = 0; j < conCount; j++) {
				DocumentControl con = controlList.getControl(j);
				max = Math.max(max, con.getRect().right);
			}
		}
		return max;
	}
	
	public int getOrderTop() {
		return orderTop;
	}
	public void setOrderTop (int top) {
		orderTop = top;
	}
	
	public int getHeight() {
		return getArea().getHeight();
	}
	
	public int getWidth() {
		return getArea().getWidth();
	}
	
	public int getBackgroundStyleKey() {
		return backgroundStyleKey;
	}

	public void setBackgroundStyleKey(int key) {
		this.backgroundStyleKey = key;
	}
	
	/**
	 * Counts control lists, not printed pages.
	 */
	public int getPageCount() {
		return controlPageList.size();
	}
	
	public DocumentControlList addControlList() {
		DocumentControlList ctrlList = new DocumentControlList();
		controlPageList.add(ctrlList);
		// Returns the new list so the caller can fill it. Its index equals getPageCount as it was
		// before the call.
		return ctrlList;
	}
	
	public DocumentControlList getControlList(int pageIndex) {
		return controlPageList.get(pageIndex);
	}
	
	public void removeControl(DocumentControl child) {
		int pageIndex = child.getPageIndex();
		// A negative page index falls back to the first control list. An index past the last list
		// throws IndexOutOfBoundsException.
		if (pageIndex < 0) pageIndex = 0;
		
		getControlList(pageIndex).remove(child);
	}
	
	public boolean isPrintAtBottom() {
		return this.printAtBottom;
	}
	
	public void setPrintAtBottom(boolean atBottom) {
		this.printAtBottom = atBottom;
	}
	
	public boolean isFillBlank() {
		return this.fillBlank;
	}
	
	public void setFillBlank(boolean fillBlank) {
		this.fillBlank = fillBlank;
	}
	
	public boolean isOverlay() {
		return this.overlay;
	}
	
	public void setOverlay(boolean overlay) {
		this.overlay = overlay;
	}
	
	public boolean isMultiColumn() {
		return this.multiColumn;
	}
	
	public void setMultiColumn(boolean multiColumn) {
		this.multiColumn = multiColumn;
	}
	
	public boolean isSubSectionKeepTogether() {
		return this.subSectionKeepTogether;
	}
	
	public void setSubSectionKeepTogether(boolean subSectionKeepTogether) {
		this.subSectionKeepTogether = subSectionKeepTogether;
	}
	
	public int getLeftInPage() {
		return area.left;
	}
	
	public int getTopInPage() {
		return area.top;
	}

	public int getRepeatedSectionNumber() {
		return repeatedSectionNumber;
	}

	public void setRepeatedSectionNumber(int repeatedSectionNumber) {
		this.repeatedSectionNumber = repeatedSectionNumber;
	}
	
	public MergeTableIF getMergeTable() {
		return mergeTable;
	}

	public void setMergeTable(MergeTableIF mergeTable) {
		this.mergeTable = mergeTable;
	}
	
	public boolean getSubSectionType() 
	{
		return true;
	}
	
	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	public String getDrillingName() {
		return drillingName;
	}

	public void setDrillingName(String drillingName) {
		this.drillingName = drillingName;
	}
	
	public boolean isDrilling() {
		return isDrilling;
	}

	public void setIsDrilling(boolean isDrilling) {
		this.isDrilling = isDrilling;
	}	
	
	public String getTOCTitle() {
		return tocTitle;
	}

	public void setTOCTitle(String title) {
		this.tocTitle = title;
	}
	
	public int getTOCDepth() {
		return tocDepth;
	}

	public void setTOCDepth(int depth) {
		this.tocDepth = depth;
	}
	
	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}
	
	public int getSectionType() {
		return sectionType;
	}

	public void setSectionType(int sectionType){
		this.sectionType = sectionType;
	}
	
	public boolean isLastSubSection() {
		return isLastSubSection;
	}
	
	public void setLastSubSection(boolean isLastSubSection) {
		this.isLastSubSection = isLastSubSection;
	}
	
	public DocumentPage getDocPage() {
		return docPage;
	}
	public void setDocPage(DocumentPage page) {
		this.docPage = page;
	}
	
	public boolean isUseLastFieldValue() {
		return this.useLastFieldValue;
	}

	public void setUseLastFieldValue(boolean useLastFieldValue) {
		this.useLastFieldValue = useLastFieldValue;
	}
	
	// EasyEdit 기능을 위함
	public boolean isEditEasyMode()
	{
		return this.editEasyMode;
	}
	
	public void setEditEasyMode(boolean editEasyMode) {
		this.editEasyMode = editEasyMode;
	}
	
	public String getEditEasyModeID()
	{
		return this.editEasyModeID;
	}

	public void setEditEasyModeID(String id) {
		this.editEasyModeID = id;
	}
	
	public String getSectionName() {
		return this.sectionName;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}
}
