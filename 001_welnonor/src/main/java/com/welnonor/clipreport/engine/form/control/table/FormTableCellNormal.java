/*
 * Holds the content, border, merge, export, accessibility and braille settings of one ordinary
 * table cell as a mutable holder with preset defaults. Spans start at 1, every style key at -1,
 * strings empty, and the conditional style list, merge reference list, accessibility, web link and
 * braille reference objects are built at construction, so their getters return objects before any
 * setter runs. deleteMe is the end of the cell's life: it releases the text info and drops both
 * lists, so list access afterwards meets null.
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

/**
 * Reports itself as the Normal cell type and carries its own text, image or checkbox content
 * beside per-edge line styles.
 */
public class FormTableCellNormal extends FormTableCell {
	
	/**
	 * Starts as an empty string, not null, so callers can read the name before setName is called.
	 */
	private String				name								= "";
	/**
	 * No default: stays null until setTextInfo, and deleteMe dereferences it.
	 */
	private FormText 			textInfo;
	private FormImage 			imageInfo;
	/**
	 * Spans start at 1, so a cell covers only its own row and column until a setter widens it;
	 * neither setter checks the range.
	 */
	private int 				rowSpan 							= 1;
	private int 				colSpan 							= 1;
	/**
	 * All eight style keys start at -1 and keep that value until their setter stores another key.
	 */
	private int 				backgroundStyleKey 					= -1;
	private int 				backgroundImageStyleKey 			= -1;
	private int 				outterlineLeftStyleKey 				= -1;
	private int 				outterlineRightStyleKey 			= -1;
	private int 				outterlineTopStyleKey 				= -1;
	private int 				outterlineBottomStyleKey 			= -1;
	private int 				outterlineFDiagonaStyleKey 			= -1;
	private int 				outterlineBDiagonaStyleKey 			= -1;
	/**
	 * Edge visibility flags start false and are stored apart from the outterline style keys;
	 * nothing here links a flag to its key.
	 */
	private boolean 			visibleLeftLine;
	private boolean 			visibleRightLine;
	private boolean 			visibleTopLine;
	private boolean 			visibleBottomLine;
	private boolean 			canGrow;
	private boolean 			editable;
	private boolean 			canShrink;
	/**
	 * Null means the cell holds no checkbox; isCheckbox tests only this reference.
	 */
	private FormControlCheckbox formCheckbox 							= null;
	/**
	 * Built eagerly, with no setter, so this instance is the one returned until deleteMe sets it
	 * to null.
	 */
	private FormConditionalStyleList conditionalStyleList 				= new FormConditionalStyleList();
	
	// 테이블 셀 병합시 앞/뒤 셀의 내용이 같을경우 데이터 한번만 표시하도록 하는 기능
	// 컬럼 중복 제거 기능
	private boolean cellMergeRowDataDuplication 						= false;
	private boolean cellMergeColumnDataDuplication 						= false;
	/**
	 * This merge flag and the next two all start false and are only stored and read here; any
	 * merge behaviour lives in the callers.
	 */
	private boolean cellMergeNextDataIfSpace 							= false;
	private boolean cellMergeColumnNextDataIfSpace 						= false;
	private boolean cellMergeExceptSpaceData 							= false;
	/**
	 * Empty by default, like exportOption below, rather than null.
	 */
	private String  extendFormatOption 									= ""; //엑셀 셀 포멧 내보내기 옵션 
	private String  exportOption 										= ""; //내보내기 옵션 
	/**
	 * Barcode verification starts off with an empty key; the two values are stored independently.
	 */
	private boolean useVerifyBarcode 									= false;  //QR코드 검증 사용 여부
	private String  verifyBarcodekey 									= "";//QR코드 검증 문구
	
	/**
	 * Appended to by addMergeReferenceField and handed out as the live list by its getter, so
	 * caller edits change the cell's list directly.
	 */
	private ArrayList<FormTextField> mergeReferenceFieldList 			= new ArrayList<FormTextField>();

	//접근성
	private FormAccessibility	accessibility							= new FormAccessibility();
	/**
	 * Like accessibility above, created once with no setter, so the cell keeps the same instance
	 * and changes reach it only through that object's own methods.
	 */
	private FormWebLinkInfo		webLinkInfo								= new FormWebLinkInfo();
	/**
	 * Starts false, the same as every other flag here except brailleUseCommand.
	 */
	private boolean				splitCellCopyText						= false;
	
	//점자출력
	protected int brailleType 											= 0; 
	/**
	 * The braille fields and htmlFieldValue are protected, so subclasses and classes in this
	 * package can read and write them without going through the accessors.
	 */
	protected String braillePreTitle 									= ""; 
	protected String brailleFooter 										= ""; 
	protected boolean brailleIsPageTitle 								= false; 
	protected int brailleAlternativeValueType 							= 0;
	protected String brailleAlternativeText 							= ""; 
	/**
	 * Created eagerly, but setBrailleAlternativeField can replace it with any value, null
	 * included.
	 */
	protected FormReferenceField brailleAlternativeField 				= new FormReferenceField(); 
	/**
	 * Null until setBrailleCommand, which keeps the caller's array reference, so later changes to
	 * that array show through here.
	 */
	protected byte[] brailleCommand 									= null;
	/**
	 * The only flag that defaults to true.
	 */
	protected boolean brailleUseCommand 								= true;
	protected boolean htmlFieldValue = false;
	
	public FormTableCellNormal()
	{
		// The field initializers above run after this superclass constructor returns, so the
		// superclass constructor sees them unset.
		super();
	}
	
	@Override
	public void deleteMe()
	{
		// The superclass cleanup runs first, then this cell's own state is released.
		super.deleteMe();
		// textInfo must have been set before deleteMe, because it is dereferenced without a null
		// check.
		textInfo.deleteMe();
		// After these two assignments getConditionalStyleList and getMergeReferenceFieldList
		// return null and addMergeReferenceField throws NullPointerException.
		conditionalStyleList = null;
		mergeReferenceFieldList = null;
		
	}
	
	@Override
	public FormTableCellType getTableCellType()
	{
		// Fixed for this class, whatever the cell's content, so callers can branch on the type
		// without instanceof.
		return FormTableCellType.Normal;
	}
		
	/**
	 * True only while a checkbox is attached; text or image content has no effect on the answer.
	 */
	public boolean isCheckbox(){
		if(formCheckbox != null)
			return true;
		
		return false;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getRowSpan() {
		return rowSpan;
	}
	
	public void setRowSpan(int rowSpan) {
		this.rowSpan = rowSpan;
	}
	
	public int getColSpan() {
		return colSpan;
	}
	
	public void setColSpan(int colSpan) {
		this.colSpan = colSpan;
	}
	
	public int getBackgroundStyleKey() {
		return backgroundStyleKey;
	}
	   
	public void setBackgroundStyleKey(int backgroundStyleKey) {
		this.backgroundStyleKey = backgroundStyleKey;
	}

	public int getBackgroundImageStyleKey() {
		return backgroundImageStyleKey;
	}

	public void setBackgroundImageStyleKey(int backgroundImageStyleKey) {
		this.backgroundImageStyleKey = backgroundImageStyleKey;
	}

	public int getOutterlineLeftStyleKey() {
		return outterlineLeftStyleKey;
	}
	
	public void setOutterlineLeftStyleKey(int outterlineLeftStyleKey) {
		this.outterlineLeftStyleKey = outterlineLeftStyleKey;
	}
	
	public int getOutterlineRightStyleKey() {
		return outterlineRightStyleKey;
	}
	
	public void setOutterlineRightStyleKey(int outterlineRightStyleKey) {
		this.outterlineRightStyleKey = outterlineRightStyleKey;
	}
	
	public int getOutterlineTopStyleKey() {
		return outterlineTopStyleKey;
	}
	
	public void setOutterlineTopStyleKey(int outterlineTopStyleKey) {
		this.outterlineTopStyleKey = outterlineTopStyleKey;
	}
	
	public int getOutterlineBottomStyleKey() {
		return outterlineBottomStyleKey;
	}
	
	public void setOutterlineBottomStyleKey(int outterlineBottomStyleKey) {
		this.outterlineBottomStyleKey = outterlineBottomStyleKey;
	}
	
	
	public FormConditionalStyleList getConditionalStyleList() {
		return conditionalStyleList;
	}
	
	
	public int getOutterlineFDiagonaStyleKey() {
		return outterlineFDiagonaStyleKey;
	}
	
	public void setOutterlineFDiagonaStyleKey(int outterlineFDiagonaStyleKey) {
		this.outterlineFDiagonaStyleKey = outterlineFDiagonaStyleKey;
	}
	
	public int getOutterlineBDiagonaStyleKey() {
		return outterlineBDiagonaStyleKey;
	}
	
	public void setOutterlineBDiagonaStyleKey(int outterlineBDiagonaStyleKey) {
		this.outterlineBDiagonaStyleKey = outterlineBDiagonaStyleKey;
	}

	public FormText getTextInfo() {
		return textInfo;
	}

	/**
	 * Replaces the reference without releasing the old one; deleteMe releases only whatever is set
	 * here at that time.
	 */
	public void setTextInfo(FormText textInfo) {
		this.textInfo = textInfo;
	}

	public FormImage getImageInfo() {
		return imageInfo;
	}

	public void setImageInfo(FormImage imageInfo) {
		this.imageInfo = imageInfo;
	}

	public boolean isCanGrow() {
		return canGrow;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setCanGrow(boolean canGrow) {
		this.canGrow = canGrow;
	}

	public boolean isCanShrink() {
		return canShrink;
	}

	public void setCanShrink(boolean canShrink) {
		this.canShrink = canShrink;
	}

	public FormControlCheckbox getFormCheckbox() {
		return formCheckbox;
	}

	/**
	 * Passing null detaches the checkbox and makes isCheckbox return false.
	 */
	public void setFormCheckbox(FormControlCheckbox formCheckbox) {
		this.formCheckbox = formCheckbox;
	}


	public boolean isCellMergeRowDataDuplication() {
		return cellMergeRowDataDuplication;
	}

	public void setCellMergeRowDataDuplication(boolean cellMergeRowDataDuplication) {
		this.cellMergeRowDataDuplication = cellMergeRowDataDuplication;
	}

	public boolean isCellMergeColumnDataDuplication() {
		return cellMergeColumnDataDuplication;
	}

	public void setCellMergeColumnDataDuplication(
			boolean cellMergeColumnDataDuplication) {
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

	public void setCellMergeColumnNextDataIfSpace(
			boolean cellMergeColumnNextDataIfSpace) {
		this.cellMergeColumnNextDataIfSpace = cellMergeColumnNextDataIfSpace;
	}

	public boolean isCellMergeExceptSpaceData() {
		return cellMergeExceptSpaceData;
	}

	public void setCellMergeExceptSpaceData(boolean cellMergeExceptSpaceData) {
		this.cellMergeExceptSpaceData = cellMergeExceptSpaceData;
	}

	/**
	 * Returns the backing list itself, not a copy.
	 */
	public ArrayList<FormTextField> getMergeReferenceFieldList() {
		return mergeReferenceFieldList;
	}

	/**
	 * Adds without any duplicate or null check, so the same field added twice appears twice.
	 */
	public void addMergeReferenceField(FormTextField field) {
		this.mergeReferenceFieldList.add(field);
	}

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

	public FormAccessibility getAccessibility()
	{
		return accessibility;
	}
	
	public FormWebLinkInfo getWebLinkInfo()
	{
		return webLinkInfo;
	}

	public boolean isSplitCellCopyText() {
		return splitCellCopyText;
	}

	public void setSplitCellCopyText(boolean splitCellCopyText) {
		this.splitCellCopyText = splitCellCopyText;
	}

	public String getExtendFormatOption() {
		return extendFormatOption;
	}

	public void setExtendFormatOption(String extendFormatOption) {
		this.extendFormatOption = extendFormatOption;
	}

	public String getExportOption() {
		return exportOption;
	}

	public void setExportOption(String exportOption) {
		this.exportOption = exportOption;
	}
	
	public boolean isUseVerifyBarcode() {
		return useVerifyBarcode;
	}

	public void setUseVerifyBarcode(boolean useVerifyBarcode) {
		this.useVerifyBarcode = useVerifyBarcode;
	}

	public String getVerifyBarcodekey() {
		return verifyBarcodekey;
	}

	public void setVerifyBarcodekey(String verifyBarcodekey) {
		this.verifyBarcodekey = verifyBarcodekey;
	}
	
	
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

	public FormReferenceField getBrailleAlternativeField() {
		return brailleAlternativeField;
	}

	public void setBrailleAlternativeField(FormReferenceField brailleAlternativeField) {
		// Replaces the eagerly built instance; after a null argument the getter returns null.
		this.brailleAlternativeField = brailleAlternativeField;
	}

	public byte[] getBrailleCommand() {
		return brailleCommand;
	}

	/**
	 * Stores the given array as it is, with no copy and no length check.
	 */
	public void setBrailleCommand(byte[] brailleCommand) {
		this.brailleCommand = brailleCommand;
	}

	public boolean isBrailleUseCommand() {
		return brailleUseCommand;
	}

	public void setBrailleUseCommand(boolean brailleUseCommand) {
		this.brailleUseCommand = brailleUseCommand;
	}
	
	/**
	 * Starts false and is only stored here; how a true value changes rendering is decided by the
	 * callers.
	 */
	public boolean isHtmlFieldValue() {
		return htmlFieldValue;
	}

	public void setHtmlFieldValue(boolean htmlFieldValue) {
		this.htmlFieldValue = htmlFieldValue;
	}
	
}
