package com.welnonor.clipreport.engine.form.section;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.NewColumnType;
import com.welnonor.clipreport.base.enums.NewPageType;
import com.welnonor.clipreport.base.enums.OverlayType;
import com.welnonor.clipreport.base.enums.RepeatGroupType;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

import java.util.ArrayList;

/**
 *  SubSection 엔진 객체<br/>
 */
public class FormSubSectionDefault extends FormSubSection{

	/**
	 * Numeric fields default to 0 and booleans to false. backStyle, newPage, newColumn and overlay
	 * stay null until set, so readers must handle null.
	 */
	private int columnWidth;//SubSection 이 참조하는 MultiColumn 레이아웃의 Column 너비 값을 저장합니다.
	private int backColor;//SubSection 이 출력 될 때 배경 색상 정보 입니다.
	private BackStyleType backStyle;//SubSection 이 출력 될 때 배경 스타일 타입 입니다.
	private RepeatGroupType repeatGroup;//해당 SubSection 이 Group(s) 작성될 때 반복 출력할지 여부 입니다.
	private NewPageType newPage;//New Page 출력 할지 여부 입니다.
	private NewColumnType newColumn;//New Column 출력 할지 여부 입니다.
	private OverlayType overlay;//Overlay 속성은 SubSection 이 시작될 때 이전에 출력된 컨트롤을 지우지 않고 출력할것인지 여부 입니다.
	private boolean useFillPage;//Use Fill Page 속성은 SubSection 출력 시 Fill Page 가 적용 되어 있고, 반복 표시 중 Fill Page 된 영역에 해당 SubSection 을 반복 출력할것인지 여부 입니다.
	private boolean fillBlank;
	private boolean printAtBottom;
	private boolean resetPageNumber;
	private boolean subSectionKeepTogether;
	private boolean followMultiColumnLayout;//Follow Multi Column Layout 속성은 SubSection 이 포함 된 Section 이 Multi Column Layout이 적용되었을 때 레이아웃 지정을 따를지 여부 입니다.
	/**
	 * -1 means no style key has been set.
	 */
	private int backgroundStyleKey;//Background Style
	private ArrayList<FormControlList> controlPageList;
	private int tocDepth;//TOC Setting 속성 정보 입니다.
	private ApplyValueType tocTitleType;	
	private String tocTitleText;
	private FormReferenceField tocTitleField;

	/**
	 * Keeps the given section as parent. Repeat group starts as None, background style key and TOC
	 * depth as -1, and the TOC title as Text with empty text and no field.
	 */
	public FormSubSectionDefault(FormSection parentSection) {
		this.parentSection = parentSection;
		repeatGroup = RepeatGroupType.None;
		backgroundStyleKey = -1;
		// Starts with no pages, so addControlList must be called before getControlList(0).
		controlPageList = new ArrayList<FormControlList>();
		setName("");
		tocDepth = -1;
		tocTitleType = ApplyValueType.Text;
		tocTitleText = "";
		tocTitleField = null;
	}

	/**
	 * Calls the base release for the conditional styles, then drops the page lists without
	 * releasing each list.
	 */
	@Override
	public void deleteMe() {
		super.deleteMe();
		controlPageList.clear();
	}

	/**
	 * SubSection 이 참조하는 MultiColumn 레이아웃의 Column 너비 값을 반환합니다.
	 * @return MultiColumn 레이아웃의 Column 너비 값
	 */
	public int getColumnWidth() {
		return columnWidth;
	}

	/**
	 * SubSection 이 참조하는 MultiColumn 레이아웃의 Column 너비 값을 설정합니다.
	 * @param value MultiColumn 레이아웃의 Column 너비 값
	 */
	public void setColumnWidth(int value) {
		columnWidth = value;
	}

	/**
	 * SubSection 이 출력 될 때 배경 색상 정보 입니다.
	 * @return 배경 색상 정보
	 */
	public int getBackColor() {
		return backColor;
	}

	/**
	 * SubSection 이 출력 될 때 배경 색상 정보 입니다.
	 * @param value 배경 색상 정보
	 */
	public void setBackColor(int value) {
		backColor = value;
	}

	/**
	 * SubSection 이 출력 될 때 배경 스타일 타입 입니다.
	 * @return 배경 스타일 타입
	 */
	public BackStyleType getBackStyle() {
		return backStyle;
	}

	/**
	 * SubSection 이 출력 될 때 배경 스타일 타입 입니다.
	 * @param value 배경 스타일 타입
	 */
	public void setBackStyle(BackStyleType value) {
		backStyle = value;
	}

	/**
	 * 해당 SubSection 이 Group(s) 작성될 때 반복 출력할지 여부 입니다.
	 * @return Group(s) 작성될 때 반복 출력할지 여부
	 */
	public RepeatGroupType getRepeatGroup() {
		return repeatGroup;
	}

	/**
	 * 해당 SubSection 이 Group(s) 작성될 때 반복 출력할지 여부 입니다.
	 * @param value Group(s) 작성될 때 반복 출력할지 여부
	 */
	public void setRepeatGroup(RepeatGroupType value) {
		repeatGroup = value;
	}

	/**
	 * New Page 출력 할지 여부 정보를 반환합니다.
	 * @return New Page 출력 할지 여부 
	 */
	public NewPageType getNewPage() {
		return newPage;
	}

	/**
	 * New Page 출력 할지 여부 정보를 설정합니다.
	 * @param value New Page 출력 할지 여부 
	 */
	public void setNewPage(NewPageType value) {
		newPage = value;
	}

	/**
	 * New Column 출력 할지 여부 정보를 반환합니다.
	 * @return New Column 출력 할지 여부 
	 */
	public NewColumnType getNewColumn() {
		return newColumn;
	}

	/**
	 * New Column 출력 할지 여부 정보를 설정합니다.
	 * @param value New Column 출력 할지 여부 
	 */
	public void setNewColumn(NewColumnType value) {
		newColumn = value;
	}

	/**
	 * Overlay 속성은 SubSection 이 시작될 때 이전에 출력된 컨트롤을 지우지 않고 출력할것인지 여부 입니다.
	 * @return  Overlay 속성은 SubSection 이 시작될 때 이전에 출력된 컨트롤을 지우지 않고 출력할것인지 여부
	 */
	public OverlayType getOverlay() {
		return overlay;
	}

	/**
	 * Overlay 속성은 SubSection 이 시작될 때 이전에 출력된 컨트롤을 지우지 않고 출력할것인지 여부 입니다.
	 * @param value Overlay 속성은 SubSection 이 시작될 때 이전에 출력된 컨트롤을 지우지 않고 출력할것인지 여부
	 */
	public void setOverlay(OverlayType value) {
		overlay = value;
	}

	/**
	 * Use Fill Page 속성은 SubSection 출력 시 Fill Page 가 적용 되어 있고, 반복 표시 중 Fill Page 된 영역에 해당 SubSection 을 반복 출력할것인지 여부 입니다.
	 * @return Fill Page 가 적용 되어 있고, 반복 표시 중 Fill Page 된 영역에 해당 SubSection 을 반복 출력할것인지 여부
	 */
	public boolean isUseFillPage() {
		return useFillPage;
	}

	/**
	 * Use Fill Page 속성은 SubSection 출력 시 Fill Page 가 적용 되어 있고, 반복 표시 중 Fill Page 된 영역에 해당 SubSection 을 반복 출력할것인지 여부를 설정합니다.
	 * @param value Fill Page 가 적용 되어 있고, 반복 표시 중 Fill Page 된 영역에 해당 SubSection 을 반복 출력할것인지 여부
	 */
	public void setUseFillPage(boolean value) {
		useFillPage = value;
	}

	/**
	 * Fill Blank인지 반환합니다.
	 * @return Fill Blank인지
	 */
	public boolean isFillBlank() {
		return fillBlank;
	}

	/**
	 * Fill Blank인지 설정합니다.
	 * @param value Fill Blank인지
	 */
	public void setFillBlank(boolean value) {
		fillBlank = value;
	}

	/**
	 * PrintAtBottom인지 반환합니다.
	 * @return PrintAtBottom인지
	 */
	public boolean isPrintAtBottom() {
		return printAtBottom;
	}

	/**
	 * PrintAtBottom인지 설정합니다.
	 * @param value PrintAtBottom인지
	 */
	public void setPrintAtBottom(boolean value) {
		printAtBottom = value;
	}

	/**
	 * Reset Page Number 속성은 SubSection 이 출력 될 때 페이지 번호를 초기화 할지의 정보 입니다.
	 * @return Reset Page Number 속성은 SubSection 이 출력 될 때 페이지 번호를 초기화 할지
	 */
	public boolean isResetPageNumber() {
		return resetPageNumber;
	}

	/**
	 * Reset Page Number 속성은 SubSection 이 출력 될 때 페이지 번호를 초기화 할지의 정보를 설정합니다.
	 * @param value Reset Page Number 속성은 SubSection 이 출력 될 때 페이지 번호를 초기화 할지
	 */
	public void setResetPageNumber(boolean value) {
		resetPageNumber = value;
	}

	/**
	 * SubSection KeepTogether인지 반환합니다.
	 * @return SubSection KeepTogether인지
	 */
	public boolean isSubSectionKeepTogether() {
		return subSectionKeepTogether;
	}

	/**
	 * SubSection KeepTogether인지 설정합니다.
	 * @param value SubSection KeepTogether인지
	 */
	public void setSubSectionKeepTogether(boolean value) {
		subSectionKeepTogether = value;
	}

	/**
	 * Follow Multi Column Layout 속성은 SubSection 이 포함 된 Section 이 Multi Column Layout이 적용되었을 때 레이아웃 지정을 따를지 여부의 정보를 반환합니다.
	 * @return Follow Multi Column Layout 속성은 SubSection 이 포함 된 Section 이 Multi Column Layout이 적용되었을 때 레이아웃 지정을 따를지 여부
	 */
	public boolean isFollowMultiColumnLayout() {
		return followMultiColumnLayout;
	}

	/**
	 * Follow Multi Column Layout 속성은 SubSection 이 포함 된 Section 이 Multi Column Layout이 적용되었을 때 레이아웃 지정을 따를지 여부의 정보를 설정합니다.
	 * @param value Follow Multi Column Layout 속성은 SubSection 이 포함 된 Section 이 Multi Column Layout이 적용되었을 때 레이아웃 지정을 따를지 여부
	 */
	public void setFollowMultiColumnLayout(boolean value) {
		followMultiColumnLayout = value;
	}

	/**
	 * Background Style 의 값을 반환합니다.
	 * @return Background Style의 값
	 */
	public int getBackgroundStyleKey() {
		return backgroundStyleKey;
	}

	/**
	 * Background Style의 값을 설정합니다.
	 * @param value Background Style의 값
	 */
	public void setBackgroundStyleKey(int value) { 	
		backgroundStyleKey = value;
	} 


	/**
	 * 컨트롤 정보를 담고 있는 리스트를 추가합니다.
	 */
	public void addControlList() {
		// Each call appends one empty page list, whose index equals the number of lists before the
		// call.
		FormControlList element = new FormControlList();
		controlPageList.add(element);
	}

	/**
	 * 컨트롤 리스트의 개수를 반환합니다.
	 * @return  컨트롤 리스트의 개수
	 */
	public int getControlPageCount() {
		return controlPageList.size();
	}

	/**
	 * 인덱스에 맞는 컨트롤들을 반환합니다.
	 * @param index 인덱스
	 * @return 컨트롤들
	 */
	public FormControlList getControlList(int index) {
		// Throws IndexOutOfBoundsException unless index is in 0..getControlPageCount()-1.
		return controlPageList.get(index);
	}

	// 모든 페이지의 선, 사각형 컨트롤 개수를 셉니다.
	@Override
	public int getCrossControlCount(){
		// Counts ShapeLine and ShapeRectangle controls over all pages. For example, pages holding
		// [line, text, rectangle] and [rectangle] give 3.
		int count = 0;
		for (int page = 0,pageCnt = controlPageList.size();page < pageCnt;page++){
			FormControlList ctrlList = getControlList(page);
			for (int index = 0,cnt = ctrlList.count(); index < cnt;index++){
				FormControl ctrl = ctrlList.get(index);
				if (ctrl.getType() == FormControlType.ShapeLine || ctrl.getType() == FormControlType.ShapeRectangle)
					count++;
			}
		}
		return count;
	}

	/**
	 * TOC Setting 중 depth 정보를 반환합니다.
	 * @return TOCDepth 0, 1, 2, 3 ... (-1: not set)
	 */
	public int getTOCDepth() {
		return tocDepth;
	}

	/**
	 * TOC Setting 중 depth 정보를 설정합니다.
	 * @param value depth 0, 1, 2, 3... (-1: not set)
	 */
	public void setTOCDepth(int value) {
		// Stored as given, with no range check.
		tocDepth = value;
	}

	/**
	 * TOC Setting 중 title type를 반환합니다.
	 * @return ApplyValueType
	 */
	public ApplyValueType getTOCTitleType() {
		return tocTitleType;
	}

	/**
	 * TOC Setting 중 title type를 설정합니다.
	 * @param value ApplyValueType
	 */
	public void setTOCTitleType(ApplyValueType value) {
		tocTitleType = value;
	}

	/**
	 * TOC Setting 중 text를 반환합니다.
	 * @return TOC text 내용
	 */
	public String getTOCTitleText() {
		return tocTitleText;
	}

	/**
	 * TOC Setting 중 text를 설정합니다.
	 * @param value TOC text 내용
	 */
	public void setTOCTitleText(String value) {
		tocTitleText = value;
	}

	/**
	 * TOC Setting 중 Field object를 반환합니다.
	 * @return Formfield object
	 */
	public FormReferenceField getTOCTitleField() {
		return tocTitleField;
	}

	/**
	 * TOC Setting 중 Field object를 설정합니다.
	 * @param value Formfield object
	 */
	public void setTOCTitleField(FormReferenceField value) {
		// May be null, and the constructor leaves it null.
		tocTitleField = value;
	}
	
}
