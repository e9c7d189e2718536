/*
 * Describes an ordinary table cell: span, border, diagonal and background style keys, conditional
 * styles, text and image content, an optional checkbox, grow, shrink and edit flags, merge
 * options, accessibility and web link data, export and barcode settings, and braille output
 * settings. Defaults come first from field initializers and then from the constructor; accessors
 * store what they are given without checks. Overrides make the cell report Normal and let deleteMe
 * drop its text, conditional style list and merge field list, after which the list accessors see
 * null.
 */
package com.welnonor.clipreport.engine.form.control.table;

import com.welnonor.clipreport.engine.form.control.FormControlCheckbox;
import com.welnonor.clipreport.engine.form.control.image.FormImage;
import com.welnonor.clipreport.engine.form.control.text.FormText;
import com.welnonor.clipreport.engine.form.control.text.FormTextField;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;
import com.welnonor.clipreport.engine.form.functions.FormWebLinkInfo;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyleList;

import java.util.ArrayList;

public class FormTableCellNormal extends FormTableCell {

	/**
	 * Field initializers (name, spans, style keys, conditional style list) have already run when
	 * this body starts; here the checkbox is cleared, merge flags turned off, option strings
	 * emptied and the list, accessibility, web link and braille field objects created.
	 */
	public FormTableCellNormal() {
		formCheckbox = null;
		cellMergeRowDataDuplication = false;
		cellMergeColumnDataDuplication = false;
		cellMergeNextDataIfSpace = false;
		cellMergeColumnNextDataIfSpace = false;
		cellMergeExceptSpaceData = false;
		
		extendFormatOption = "";
		exportOption = "";
		
		useVerifyBarcode = false;
		verifyBarcodekey = "";	
		
		// Each cell gets its own list, so addMergeReferenceField works right after construction
		// and cells never share merge fields.
		mergeReferenceFieldList = new ArrayList<FormTextField>();
		
		accessibility = new FormAccessibility();
		webLinkInfo = new FormWebLinkInfo();	
		
		//셀 분할 시 텍스트 복제 여부
		splitCellCopyText = false;
		
		//점자출력
		//공통
		brailleType = 0;
		braillePreTitle = ""; 
		brailleFooter = ""; 
		brailleIsPageTitle = false;
		brailleAlternativeValueType = 0;
		brailleAlternativeText = "";
		brailleAlternativeField =new FormReferenceField();
		brailleCommand = null;
	}
	/**
	 * Needs textInfo set through setTextInfo first, since the constructor leaves it null and
	 * textInfo.deleteMe() would then throw NullPointerException. Afterwards
	 * getConditionalStyleList and getMergeReferenceFieldList return null and
	 * addMergeReferenceField throws.
	 */
	@Override
	public void deleteMe() {
		super.deleteMe();
		textInfo.deleteMe();
		conditionalStyleList = null;
		mergeReferenceFieldList = null;
	}
	@Override
	public FormTableCellType getTableCellType() {
		return FormTableCellType.Normal;
	}


	
	/**
	 * Depends only on whether a checkbox object is attached: a new cell gives false until
	 * setFormCheckbox gets a non-null value, and setFormCheckbox(null) turns it back to false.
	 */
	public boolean isCheckbox()
	{
	    if(this.formCheckbox != null) 
	    	return true;
	    else 
	    	return false;
	}
	
	

	//셀 이름  	
	private String name= "";
	public String getName() {	return name;	}
	public void setName(String pvName) {	name = pvName;	}


	//Row Span
	private int rowSpan = 1;
	//Col Span
	private int colSpan = 1;
	/**
	 * Spans default to 1 and are stored unchecked, so 0 or negative values pass through; a cell
	 * covering 2 rows and 3 columns holds rowSpan 2 and colSpan 3.
	 */
	public int getRowSpan() { return this.rowSpan; }
	public void setRowSpan( int psSpan ) { this.rowSpan = psSpan; }
	public int getColSpan() { return this.colSpan; }
	public void setColSpan( int psSpan ) { this.colSpan = psSpan; }
	
	
	//배경 색상 스타일 키      	
	private int backgroundStyleKey = -1;
	/**
	 * Every style key in this class starts at -1 and keeps it until its setter is called, so -1 is
	 * what an untouched cell reports.
	 */
	public int getBackgroundStyleKey() {
		return backgroundStyleKey;
	}
	public void setBackgroundStyleKey(int pvValue) {
		this.backgroundStyleKey = pvValue;
	}	
	//배경 이미지 스타일키  	
	private int backgroundImageStyleKey = -1;
	public int getBackgroundImageStyleKey() {
		return backgroundImageStyleKey;
	}
	public void setBackgroundImageStyleKey(int pvValue) {
		this.backgroundImageStyleKey = pvValue;
	}	
	//좌측 외곽선 스타일 키    
	private int outterlineLeftStyleKey = -1;
	public int getOutterlineLeftStyleKey() {
		return outterlineLeftStyleKey;
	}
	public void setOutterlineLeftStyleKey(int pvValue) {
		this.outterlineLeftStyleKey = pvValue;
	}	
	//우측  외곽선 스타일 키   
	private int outterlineRightStyleKey = -1;
	public int getOutterlineRightStyleKey() {
		return outterlineRightStyleKey;
	}
	public void setOutterlineRightStyleKey(int pvValue) {
		this.outterlineRightStyleKey = pvValue;
	}	
	//상단 외곽선 스타일 키   
	private int outterlineTopStyleKey = -1;
	public int getOutterlineTopStyleKey() {
		return outterlineTopStyleKey;
	}
	public void setOutterlineTopStyleKey(int pvValue) {
		this.outterlineTopStyleKey = pvValue;
	}	
	//하단  외곽선 스타일 키   
	private int outterlineBottomStyleKey = -1;
	public int getOutterlineBottomStyleKey() {
		return outterlineBottomStyleKey;
	}
	public void setOutterlineBottomStyleKey(int pvValue) {
		this.outterlineBottomStyleKey = pvValue;
	}	

	//조건부 스타일 리스트
	private FormConditionalStyleList conditionalStyleList = new FormConditionalStyleList();
	/**
	 * Returns the cell's own list object, not a copy, and there is no setter, so changes are made
	 * on this object; null after deleteMe.
	 */
	public FormConditionalStyleList getConditionalStyleList() { return conditionalStyleList;	}

	
	
		
	//대각선 스타일키 
	//좌하 대각선 외곽선 스타일 키    
	private int outterlineFDiagonaStyleKey = -1;
	public int getOutterlineFDiagonaStyleKey() {
		return outterlineFDiagonaStyleKey;
	}
	public void setOutterlineFDiagonaStyleKey(int pvValue) {
		this.outterlineFDiagonaStyleKey = pvValue;
	}
	
	//좌상 대각선 외곽선 스타일 키    
	private int outterlineBDiagonaStyleKey = -1;
	public int getOutterlineBDiagonaStyleKey() {
		return outterlineBDiagonaStyleKey;
	}
	public void setOutterlineBDiagonaStyleKey(int pvValue) {
		this.outterlineBDiagonaStyleKey = pvValue;
	}

	



	//--------------------------------------------------------------------------------------------------------------------------------------	
	//셀 텍스트 정보
	//--------------------------------------------------------------------------------------------------------------------------------------		
	private FormText textInfo;
	/**
	 * Null until set; deleteMe calls into this object and so depends on it being present.
	 */
	public FormText getTextInfo() {		return textInfo;	}
	public void setTextInfo(FormText pvFormText ) {		textInfo = pvFormText;	}
	
	
	//--------------------------------------------------------------------------------------------------------------------------------------	
	//셀 이미지 정보     
	//--------------------------------------------------------------------------------------------------------------------------------------	
	private FormImage imageInfo;
	/**
	 * Null by default; nothing here links it to textInfo, so a cell can hold both text and image.
	 */
	public FormImage getImageInfo() {	return imageInfo;	}

	public void setImageInfo(FormImage pvImageInfo) {	imageInfo = pvImageInfo;	}

	// 셀 확대
	//길이 증가 허용
	private boolean canGrow;
	//길이 감소 허용
	private boolean canShrink;
	
	/**
	 * canGrow, canShrink and editable are set neither by an initializer nor by the constructor, so
	 * all three start false.
	 */
	public boolean isCanGrow() 
	{
		return canGrow;
	}
	
	//데이터 수정상태 확인 
	private boolean editable;
	public boolean isEditable() 
	{
		return editable;
	}
	public void setEditable(boolean pvEditable) 
	{
		editable = pvEditable;
	}

	public void setCanGrow(boolean pvValue) 
	{
		canGrow = pvValue;
	}
	
	public boolean isCanShrink() 
	{
		return canShrink;
	}
	
	public void setCanShrink(boolean pvValue) 
	{
		canShrink = pvValue;
	}
	
	/**
	 * The constructor sets this to null explicitly; isCheckbox reads only this field.
	 */
	private FormControlCheckbox formCheckbox;
	public FormControlCheckbox getFormCheckbox() 
	{ 
		return this.formCheckbox; 
	}
	public void setFormCheckbox( FormControlCheckbox psForm ) 
	{ 
		formCheckbox = psForm;
	}
	
	//셀 병합 - 동일한 Row 라인 데이터 제거 
    private boolean cellMergeRowDataDuplication;
    //셀 병합 - 동일한 Col 라인 데이터 제거 
    private boolean cellMergeColumnDataDuplication;
    //셀 병합 - space값인 행 대신 병합 시킨 컬럼이나 다음 행에 값(text, form_control_shape가 존재하면) 있다면 그 값을 출력한다.
    private boolean cellMergeNextDataIfSpace;
    //셀 병합 - space값인 컬럼 대신 병합 시킨 컬럼이나 다음 컬럼에 값(text, form_control_shape가 존재하면) 있다면 그 값을 출력한다.
    private boolean cellMergeColumnNextDataIfSpace;
    //셀 병합으로 병합된 행/열의 값이 공백으로 들어오는 경우 체크, 단 문서모양데이터를 가지고 있는 상태면 무시한다.
    private boolean cellMergeExceptSpaceData; 
    //---------------------------------------------------------
    //병합 참조 필드 목록
    private ArrayList<FormTextField> mergeReferenceFieldList;
    
   
	/**
	 * All five merge flags are false after construction and are set independently; nothing here
	 * stops row and column options being combined.
	 */
	public boolean isCellMergeRowDataDuplication() {
		return cellMergeRowDataDuplication;
	}
	public void setCellMergeRowDataDuplication(boolean cellMergeRowDataDuplication) {
		this.cellMergeRowDataDuplication = cellMergeRowDataDuplication;
	}
	public boolean isCellMergeColumnDataDuplication() {
		return cellMergeColumnDataDuplication;
	}
	public void setCellMergeColumnDataDuplication(boolean cellMergeColumnDataDuplication) {
		this.cellMergeColumnDataDuplication = cellMergeColumnDataDuplication;
	}
	public boolean isCellMergeNextDataIfSpace() {
		return cellMergeNextDataIfSpace;
	}
	public void setCellMergeNextDataIfSpace(boolean cellMergeNextDataIfSpace) {
		this.cellMergeNextDataIfSpace = cellMergeNextDataIfSpace;
	}
	public boolean isCellMergeColumnNextDataIfSpace() {
		return cellMergeColumnNextDataIfSpace;
	}
	public void setCellMergeColumnNextDataIfSpace(boolean cellMergeColumnNextDataIfSpace) {
		this.cellMergeColumnNextDataIfSpace = cellMergeColumnNextDataIfSpace;
	}
	public boolean isCellMergeExceptSpaceData()	{
		return cellMergeExceptSpaceData;
	}
	public void setCellMergeExceptSpaceData(boolean cellMergeExceptSpaceData) {
		this.cellMergeExceptSpaceData = cellMergeExceptSpaceData;
	}
	/**
	 * Returns the live list, so adding through it has the same effect as addMergeReferenceField.
	 */
	public ArrayList<FormTextField> getMergeReferenceFieldList()
	{
		return mergeReferenceFieldList;
	}
	public void addMergeReferenceField(FormTextField field)
	{
		// Appends in call order with no duplicate or null check, since ArrayList accepts both;
		// after deleteMe the list is null and this throws NullPointerException.
		mergeReferenceFieldList.add(field);
	}
	
	
	//외곽선 표시 여부
	private boolean visibleLeftLine;
	/**
	 * The four line flags have no initializer and are not set in the constructor, so every border
	 * starts hidden (false).
	 */
	private boolean visibleRightLine;
	private boolean visibleTopLine;
	private boolean visibleBottomLine;

	public boolean isVisibleLeftLine() {
		return visibleLeftLine;
	}
	public void setVisibleLeftLine(boolean visibleLeftLine) {
		this.visibleLeftLine = visibleLeftLine;
	}
	public boolean isVisibleRightLine() {
		return visibleRightLine;
	}
	public void setVisibleRightLine(boolean visibleRightLine) {
		this.visibleRightLine = visibleRightLine;
	}
	public boolean isVisibleTopLine() {
		return visibleTopLine;
	}
	public void setVisibleTopLine(boolean visibleTopLine) {
		this.visibleTopLine = visibleTopLine;
	}
	public boolean isVisibleBottomLine() {
		return visibleBottomLine;
	}
	public void setVisibleBottomLine(boolean visibleBottomLine) {
		this.visibleBottomLine = visibleBottomLine;
	}

	
	//접근성 정보
	private FormAccessibility accessibility;
	/**
	 * accessibility and webLinkInfo are created in the constructor and have no setters, so these
	 * getters never return null and callers change the objects in place.
	 */
	public FormAccessibility getAccessibility() { return accessibility; }
	
	//접근성 웹 링크 이동 정보
	private FormWebLinkInfo webLinkInfo;
	public FormWebLinkInfo getWebLinkInfo() { return webLinkInfo; }
	
	//셀 분할 시 텍스트 복제 여부
	private boolean splitCellCopyText;
	/**
	 * Starts false from the constructor.
	 */
	public boolean isSplitCellCopyText() { return splitCellCopyText; }
	public void setSplitCellCopyText(boolean splitCellCopyText) { this.splitCellCopyText = splitCellCopyText; }
	
	//추가 확장 포맷 설정 정보
	private String extendFormatOption ;
	/**
	 * extendFormatOption and exportOption start as empty strings; their setters also accept null.
	 */
	public String getExtendFormatOption() {
		return extendFormatOption ;
	}
	public void setExtendFormatOption(String extendFormatOption) {
		this.extendFormatOption = extendFormatOption;
	}
	//export 설정 정보
	private String exportOption;
	public String getExportOption() { return exportOption; }
	public void setExportOption(String exportOption) { this.exportOption = exportOption; }

	//바코드 데이터 - 검증 표현
	private boolean useVerifyBarcode;
	public boolean isUseVerifyBarcode() { return useVerifyBarcode; }
	public void setUseVerifyBarcode(boolean useVerifyBarcode) { this.useVerifyBarcode = useVerifyBarcode; }
	
	/**
	 * Starts empty while useVerifyBarcode starts false; the flag and the key are stored separately
	 * and no check ties them together.
	 */
	private String verifyBarcodekey;
	public String getVerifyBarcodekey() { return verifyBarcodekey; }
	public void setVerifyBarcodekey(String verifyBarcodekey) { this.verifyBarcodekey = verifyBarcodekey; }
	
	
	//점자출력
	//공통
	protected int brailleType;
	protected String braillePreTitle;
	protected String brailleFooter;
	protected boolean brailleIsPageTitle;
	protected int brailleAlternativeValueType; 
	protected String brailleAlternativeText;
	protected FormReferenceField brailleAlternativeField;
	protected byte[] brailleCommand;
	

	public int getBrailleType() {
		return brailleType;
	}
	public void setBrailleType(int brailleType) {
		this.brailleType = brailleType;
	}
	public String getBraillePreTitle() {
		return braillePreTitle;
	}
	public void setBraillePreTitle(String braillePreTitle) {
		this.braillePreTitle = braillePreTitle;
	}
	public String getBrailleFooter() {
		return brailleFooter;
	}
	public void setBrailleFooter(String brailleFooter) {
		this.brailleFooter = brailleFooter;
	}
	public boolean isBrailleIsPageTitle() {
		return brailleIsPageTitle;
	}
	public void setBrailleIsPageTitle(boolean brailleIsPageTitle) {
		this.brailleIsPageTitle = brailleIsPageTitle;
	}
	public int getBrailleAlternativeValueType() {
		return brailleAlternativeValueType;
	}
	public void setBrailleAlternativeValueType(int brailleAlternativeValueType) {
		this.brailleAlternativeValueType = brailleAlternativeValueType;
	}
	public String getBrailleAlternativeText() {
		return brailleAlternativeText;
	}
	public void setBrailleAlternativeText(String brailleAlternativeText) {
		this.brailleAlternativeText = brailleAlternativeText;
	}
	/**
	 * The setter can replace the field object built in the constructor, null included.
	 */
	public FormReferenceField getBrailleAlternativeField() {
		return brailleAlternativeField;
	}
	public void setBrailleAlternativeField(FormReferenceField brailleAlternativeField) {
		this.brailleAlternativeField = brailleAlternativeField;
	}
	/**
	 * Returns the stored array itself, not a copy, and the setter keeps the caller's reference, so
	 * edits to the array on either side show in the cell; null by default.
	 */
	public byte[] getBrailleCommand() {
		return brailleCommand;
	}
	public void setBrailleCommand(byte[] brailleCommand) {
		this.brailleCommand = brailleCommand;
	}
	
}
