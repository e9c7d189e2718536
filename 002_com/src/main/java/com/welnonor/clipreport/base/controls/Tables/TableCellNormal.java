/*
 * Holds every design property of a regular table cell: content and applied-value settings, merge
 * and suppress flags, check-mark options, border visibility, export and barcode-verification
 * options, and braille data. The constructor also creates a fixed set of sub-objects (six LineInfo
 * borders, background, gradient, text, summary, function, web link, conditions, accessibility and
 * four lists), and the getters hand those out directly. After loading, link must run so that
 * applyValueField is resolved through the reference storage and each sub-object resolves its own
 * references. getCellArcType combines the cell's position and spans with the table's
 * rounded-corner flags to pick a corner shape.
 */
package com.welnonor.clipreport.base.controls.Tables;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.functions.Accessibility;
import com.welnonor.clipreport.base.functions.BackImageInfo;
import com.welnonor.clipreport.base.functions.Condition;
import com.welnonor.clipreport.base.functions.ConditionalStyle;
import com.welnonor.clipreport.base.functions.Function;
import com.welnonor.clipreport.base.functions.GradientInfo;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.base.functions.ReferenceField;
import com.welnonor.clipreport.base.functions.ReplaceTextInfo;
import com.welnonor.clipreport.base.functions.Summary;
import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.base.functions.TextInfoEx;
import com.welnonor.clipreport.base.functions.WebLinkInfo;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.CellArcType;
import com.welnonor.clipreport.common.enums.CellContentType;
import com.welnonor.clipreport.common.enums.CheckType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.ShapeType;

public class TableCellNormal extends TableCell {
    /**
     * Fixed type id reported to the object framework, written as a literal where the sibling cell
     * classes use ObjectID constants.
     */
    public int getObjectID() { return 5800; }

    /**
     * Text settings default to empty strings rather than null, so getters on a fresh cell return
     * "" for name, applied text, output format and suppress replacement text.
     */
    protected String name = "";											//표셀이름
    protected CellContentType cellContent = CellContentType.Text;		//표셀내용형식(채움값종류)
    /**
     * Rows covered by this cell, 1 by default; getCellArcType adds it to the row index, so a cell
     * at row 2 with rowSpan 2 in a 4-row table counts as touching the bottom edge.
     */
    protected int rowSpan = 1;											//표셀가로병합
    /**
     * Columns covered, 1 by default; getCellArcType tests colIndex + colSpan against the column
     * count, so column 1 with colSpan 3 in a 4-column table reaches the right edge.
     */
    protected int colSpan = 1;											//표셀세로병합
    protected BackStyleType backStyle = BackStyleType.Transparent;		//표셀배경종류
    protected int backColor = 0xFFFFFF;									//표셀배경색
    protected FillStyle fillStyle = FillStyle.None;						//표셀채움종류
    protected int fillColor = 0;										//표셀채움색
    /**
     * applyValueType sits next to both a text value and a field value; link overwrites
     * applyValueField with the field resolved from refStorage, so a field set through the setter
     * before linking does not survive it.
     */
    protected ApplyValueType applyValueType = ApplyValueType.Text;		//표셀적용값형식
    protected String applyValueText = "";								//표셀적용값
    protected Field applyValueField = null;								//표셀적용값필드
    protected String outputFormat = "";									//표셀적용값출력형식
    /**
     * Every suppress and merge flag starts false, and the split-copy flag does too, so a new cell
     * has all of these options switched off.
     */
    protected boolean suppressIfDuplication = false;					//인접셀값이같으면숨김
    protected String suppressReplaceText = "";							//셀값이같은경우셀값대체문자열
    protected boolean cellMergeRowDataDuplication = false;				//상하셀이같으면가로확장
    protected boolean cellMergeColumnDataDuplication = false;			//좌우셀이같으면세로확장
    protected boolean cellMergeNextDataIfSpace = false;					//다음셀값이공백인경우상하좌우확장
    protected boolean cellMergeColumnNextDataIfSpace = false;			//다음열값이공백인경우좌우확장
    protected boolean cellMergeExceptSpaceData = false;					//공백포함셀은조건검사에서제외
    protected boolean splitCellCopyText = false;                        //병합된 셀 해제 하였을 경우 - 분할된 셀에 텍스트를 모두 복사
    /**
     * Auto grow and shrink both start false.
     */
    protected boolean canGrow = false;									//셀크기자동확대
    protected boolean canShrink = false;								//셀크기자동축소
    protected boolean editable = false;		                            //셀내용편집가능
    /**
     * Check-mark settings start as type V, colour and size 0, default false and shape Rectangle;
     * the true and false conditions for the mark are separate sub-objects built in the
     * constructor.
     */
    protected CheckType checkType = CheckType.V;		                //표셀체크종류
    protected int checkColor = 0;										//표셀체크기호색
    protected int checkSize = 0;										//표셀체크기호크기
    protected boolean checkValueDefault = false;		                //표셀기본체기호여부
    protected ShapeType checkShapeType = ShapeType.Rectangle;			//표셀체기호종류(모양)

    /**
     * These are left at Java's false here and set to true in the constructor, so all four borders
     * start visible.
     */
    protected boolean visibleLeftLine;		//좌측테두리선유무
    protected boolean visibleRightLine;		//우측테두리선유무
    protected boolean visibleTopLine;		//상단테두리선유무
    protected boolean visibleBottomLine;		//하단테두리선유무

    /**
     * Starts empty and is stored as given.
     */
    protected String extendFormatOption = "";

    // Export Option
    protected String exportOption;

    // 데이터검증
    protected boolean useVerifyBarcode;
    protected String verifyBarcodeKey;

    /**
     * The six LineInfo objects, like the other sub-objects below, are created once in the
     * constructor and never reassigned in this class, so callers edit them in place through the
     * getters.
     */
    protected LineInfo lineInfoLeft;		        //표셀좌측선
    protected LineInfo lineInfoRight;		        //표셀우측선
    protected LineInfo lineInfoTop;		            //표셀상단선
    protected LineInfo lineInfoBottom;		        //표셀하단선
    protected LineInfo lineInfoFDiagona;		    //표셀정대각선
    protected LineInfo lineInfoBDiagona;		    //표셀역대각선

    protected BackImageInfo backImageInfo;		    //표셀배경그림
    protected TextInfo textInfo;
    protected TextInfoEx textInfoEx;
    protected Summary summary;
    protected Function function;
    /**
     * Two separate Condition objects with no setters; the cell keeps them even when no check mark
     * is used.
     */
    protected Condition checkValueTrueCondition;	//체크기호를표시하기위한조건
    protected Condition checkValueFalseCondition;	//체크기호를표시하지않기위한조건
    protected WebLinkInfo linkInfo;
    /**
     * The four RexObjectList fields have no setters; their contents are changed through the lists
     * that the getters return, and each list is linked in link.
     */
    protected RexObjectList<ConditionalStyle> conditionalStyleList;	//조건에따른디자인변화
    protected RexObjectList<ReplaceTextInfo> replaceTextInfoList;	//문자열변경효과
    protected RexObjectList<ReferenceField> suppressReferenceFieldList;	//셀병합이전에값이같은지보는필드리스트
    protected RexObjectList<ReferenceField> mergeReferenceFieldList;	//셀병합이이후값이같은지보는필드리스트
    protected GradientInfo gradientInfo;
    protected Accessibility accessibility; // 접근성
    /**
     * Holds the reference information that link reads to resolve applyValueField; it is the one
     * member built with new instead of createObject and is exposed through
     * getRefInfomationStorage.
     */
    private RefInfomationStorage refStorage;


    /** 점자정보 */
    protected int brailleType; // 점자 종류
    protected String braillePreTitle; // 타이틀
    protected String brailleFooter; // 푸터
    protected boolean brailleIsPageTitle; // 페이지 타이틀
    protected ApplyValueType brailleAlternativeValueType; // 대체텍스트 타입
    protected String brailleAlternativeText; // 대체텍스트
    protected Field brailleAlternativeField; // 대체필드
    protected byte[] brailleCommand; // 커맨드

    /**
     * Each sub-object comes from createObject with a numeric id and is cast to its field's type,
     * so the id and the cast must agree or construction throws ClassCastException.
     */
    public TableCellNormal() {
        lineInfoLeft = (LineInfo)createObject(5421);
        lineInfoRight = (LineInfo)createObject(5422);
        lineInfoTop = (LineInfo)createObject(5423);
        lineInfoBottom = (LineInfo)createObject(5424);
        lineInfoFDiagona = (LineInfo)createObject(5425);
        lineInfoBDiagona = (LineInfo)createObject(5426);
        backImageInfo = (BackImageInfo)createObject(5100);
        gradientInfo = (GradientInfo)createObject(5410);
        textInfo = (TextInfo)createObject(5150);
        textInfoEx = (TextInfoEx)createObject(5160);
        summary = (Summary)createObject(3410);
        function = (Function)createObject(3430);
        linkInfo = (WebLinkInfo)createObject(375);
        replaceTextInfoList = (RexObjectList<ReplaceTextInfo>)createObject(5250);
        suppressReferenceFieldList = (RexObjectList<ReferenceField>)createObject(5350);
        mergeReferenceFieldList = (RexObjectList<ReferenceField>)createObject(5360);
        checkValueTrueCondition = (Condition)createObject(3151);
        checkValueFalseCondition = (Condition)createObject(3201);
        conditionalStyleList = (RexObjectList<ConditionalStyle>)createObject(5000);
        accessibility = (Accessibility)createObject(43400);
        refStorage = new RefInfomationStorage();

        visibleLeftLine = true;
        visibleRightLine = true;
        visibleTopLine = true;
        visibleBottomLine = true;
        exportOption = "";

        useVerifyBarcode = false;
        verifyBarcodeKey = "";

        // 점자정보 초기화
        brailleType = 0;
        braillePreTitle = "";
        brailleFooter = "";
        brailleIsPageTitle = false;
        brailleAlternativeValueType = ApplyValueType.Text;
        brailleAlternativeText = "";
        brailleAlternativeField = null;
        brailleCommand = null;
    }

    /**
     * Runs super.link first, then looks up applyValueField using the reference info kept in
     * refStorage, then has each sub-object and list resolve its own references; refStorage must
     * already hold that info when this runs.
     */
    @Override
    public void link(RefObjectLinker linker) {
        super.link(linker);

        applyValueField = (Field)linker.getRefObject(refStorage.getRefInfomation(7880));
        // These calls rely on every sub-object being non-null, which holds as long as createObject
        // returned an instance in the constructor.
        lineInfoLeft.link(linker);
        lineInfoRight.link(linker);
        lineInfoTop.link(linker);
        lineInfoBottom.link(linker);
        lineInfoFDiagona.link(linker);
        lineInfoBDiagona.link(linker);
        backImageInfo.link(linker);
        gradientInfo.link(linker);
        textInfo.link(linker);
        textInfoEx.link(linker);
        summary.link(linker);
        function.link(linker);
        linkInfo.link(linker);
        replaceTextInfoList.link(linker);
        suppressReferenceFieldList.link(linker);
        mergeReferenceFieldList.link(linker);
        checkValueTrueCondition.link(linker);
        checkValueFalseCondition.link(linker);
        conditionalStyleList.link(linker);
        accessibility.link(linker);
    }
    /**
     * The plain accessors below do no validation: spans, colours, sizes and strings are stored
     * exactly as given, including zero, negative or null values.
     */
    public String getName() { return name; }
    public void setName(String name) { this.name = name;}
    public CellContentType getCellContent() { return cellContent; }
    public void setCellContent(CellContentType cellContent) { this.cellContent = cellContent; }
    public int getRowSpan() { return rowSpan; }
    public void setRowSpan(int rowSpan) { this.rowSpan = rowSpan; }
    public int getColSpan() { return colSpan; }
    public void setColSpan(int colSpan) { this.colSpan = colSpan; }
    public BackStyleType getBackStyle() { return backStyle; }
    public void setBackStyle(BackStyleType backStyle) { this.backStyle = backStyle; }
    public int getBackColor() { return backColor; }
    public void setBackColor(int backColor) { this.backColor = backColor; }
    public FillStyle getFillStyle() { return fillStyle; }
    public void setFillStyle(FillStyle fillStyle) { this.fillStyle = fillStyle; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int fillColor) { this.fillColor = fillColor; }
    public ApplyValueType getApplyValueType() { return applyValueType; }
    public void setApplyValueType(ApplyValueType applyValueType) { this.applyValueType = applyValueType; }
    public String getApplyValueText() { return applyValueText; }
    public void setApplyValueText(String applyValueText) { this.applyValueText = applyValueText; }
    public Field getApplyValueField() { return applyValueField; }
    public void setApplyValueField(Field applyValueField) { this.applyValueField = applyValueField; }
    public String getOutputFormat() { return outputFormat; }
    public void setOutputFormat(String outputFormat) { this.outputFormat = outputFormat; }
    /**
     * The boolean flags use get-prefixed getters rather than is-prefixed ones, while the barcode
     * and braille flags further down use is.
     */
    public boolean getSuppressIfDuplication() { return suppressIfDuplication; }
    public void setSuppressIfDuplication(boolean suppressIfDuplication) { this.suppressIfDuplication = suppressIfDuplication; }
    public String getSuppressReplaceText() { return suppressReplaceText; }
    public void setSuppressReplaceText(String suppressReplaceText) { this.suppressReplaceText = suppressReplaceText; }
    public boolean getCellMergeRowDataDuplication() { return cellMergeRowDataDuplication; }
    public void setCellMergeRowDataDuplication(boolean cellMergeRowDataDuplication) { this.cellMergeRowDataDuplication = cellMergeRowDataDuplication; }
    public boolean getCellMergeColumnDataDuplication() { return cellMergeColumnDataDuplication; }
    public void setCellMergeColumnDataDuplication(boolean cellMergeColumnDataDuplication) { this.cellMergeColumnDataDuplication = cellMergeColumnDataDuplication; }
    public boolean getCellMergeNextDataIfSpace() { return cellMergeNextDataIfSpace; }
    public void setCellMergeNextDataIfSpace(boolean cellMergeNextDataIfSpace) { this.cellMergeNextDataIfSpace = cellMergeNextDataIfSpace; }
    public boolean getCellMergeColumnNextDataIfSpace() { return cellMergeColumnNextDataIfSpace; }
    public void setCellMergeColumnNextDataIfSpace(boolean cellMergeColumnNextDataIfSpace) { this.cellMergeColumnNextDataIfSpace = cellMergeColumnNextDataIfSpace; }
    public boolean getCellMergeExceptSpaceData() { return cellMergeExceptSpaceData; }
    public void setCellMergeExceptSpaceData(boolean cellMergeExceptSpaceData) { this.cellMergeExceptSpaceData = cellMergeExceptSpaceData; }
    public boolean getSplitCellCopyText() { return splitCellCopyText; }
    public void setSplitCellCopyText(boolean copyText) { this.splitCellCopyText = copyText; }
    public boolean getCanGrow() { return canGrow; }
    public void setCanGrow(boolean canGrow) { this.canGrow = canGrow; }
    public boolean getCanShrink() { return canShrink; }
    public void setCanShrink(boolean canShrink) { this.canShrink = canShrink; }
    public boolean getEditable() { return editable; }
    public void setEditable(boolean editable) { this.editable = editable; }
    public CheckType getCheckType() { return checkType; }
    public void setCheckType(CheckType checkType) { this.checkType = checkType; }
    public int getCheckColor() { return checkColor; }
    public void setCheckColor(int checkColor) { this.checkColor = checkColor; }
    public int getCheckSize() { return checkSize; }
    public void setCheckSize(int checkSize) { this.checkSize = checkSize; }
    public boolean getCheckValueDefault() { return checkValueDefault; }
    public void setCheckValueDefault(boolean checkValueDefault) { this.checkValueDefault = checkValueDefault; }
    public ShapeType getCheckShapeType() { return checkShapeType; }
    public void setCheckShapeType(ShapeType checkShapeType) { this.checkShapeType = checkShapeType; }

    public boolean getVisibleLeftLine() { return visibleLeftLine; }
    public void setVisibleLeftLine(boolean visibleLeftLine) { this.visibleLeftLine = visibleLeftLine; }
    public boolean getVisibleRightLine() { return visibleRightLine; }
    public void setVisibleRightLine(boolean visibleRightLine) { this.visibleRightLine = visibleRightLine; }
    public boolean getVisibleTopLine() { return visibleTopLine; }
    public void setVisibleTopLine(boolean visibleTopLine) { this.visibleTopLine = visibleTopLine; }
    public boolean getVisibleBottomLine() { return visibleBottomLine; }
    public void setVisibleBottomLine(boolean visibleBottomLine) { this.visibleBottomLine = visibleBottomLine; }

    public String getExtendFormatOption() { return extendFormatOption; }
    public void setExtendFormatOption(String extendFormatOption) { this.extendFormatOption = extendFormatOption; }

    //Arc용 추가 속성
    public CellArcType getCellArcType(){
        // Stays the normal shape unless the cell sits on the first or last row at the left or
        // right edge and the table rounds that corner.
        CellArcType ret = CellArcType.CellArcNormal;
        // The first row is tested before the last row, so in a one-row table only the top corners
        // can be chosen.
        if(getRowIndex() == 0){
            // The left column is checked before the right edge, so a first-row cell spanning all
            // columns with both top corners rounded gets CellArc270_0; for the right, column 2
            // with colSpan 2 in a 4-column table gives 2 + 2 == 4.
            if(getColIndex() == 0 && getTable().getRoundLeftTop())
                ret = CellArcType.CellArc270_0; //좌, 상
            else if(getColIndex()+getColSpan() == getTable().getColumnCount() && getTable().getRoundRightTop())
                ret = CellArcType.CellArc0_90; //상, 우
        }else if(getRowIndex()+getRowSpan() == getTable().getRowCount()){
            // Reached when rowIndex + rowSpan equals the row count, for example row 3 with rowSpan
            // 1 or row 2 with rowSpan 2 in a 4-row table; the same left-before-right order
            // applies.
            if(getColIndex() == 0 && getTable().getRoundLeftBottom())
                ret = CellArcType.CellArc180_270; //하, 좌
            else if(getColIndex()+getColSpan() == getTable().getColumnCount() && getTable().getRoundRightBottom())
                ret = CellArcType.CellArc90_180; //우, 하
        }

        return ret;
    }


    /**
     * These getters return the held sub-objects themselves, so changes made through them alter
     * this cell.
     */
    public LineInfo getLineInfoLeft() { return lineInfoLeft; }
    public LineInfo getLineInfoRight() { return lineInfoRight; }
    public LineInfo getLineInfoTop() { return lineInfoTop; }
    public LineInfo getLineInfoBottom() { return lineInfoBottom; }
    public LineInfo getLineInfoFDiagona() { return lineInfoFDiagona; }
    public LineInfo getLineInfoBDiagona() { return lineInfoBDiagona; }
    public BackImageInfo getBackImageInfo() { return backImageInfo; }
    public TextInfo getTextInfo() { return textInfo; }
    public TextInfoEx getTextInfoEx() { return textInfoEx; }
    public Summary getSummary() { return summary; }
    public Function getFunction() { return function; }
    public Condition getCheckValueTrueCondition() { return checkValueTrueCondition; }
    public Condition getCheckValueFalseCondition() { return checkValueFalseCondition; }
    public WebLinkInfo getWebLinkInfo() { return linkInfo; }
    public RexObjectList<ConditionalStyle> getConditionalStyleList() { return conditionalStyleList; }
    public RexObjectList<ReplaceTextInfo> getReplaceTextInfoList() { return replaceTextInfoList; }
    public RexObjectList<ReferenceField> getSuppressReferenceFieldList() { return suppressReferenceFieldList; }
    public RexObjectList<ReferenceField> getMergeReferenceFieldList() { return mergeReferenceFieldList; }
    public GradientInfo getGradientInfo() { return gradientInfo; }
    public Accessibility getAccessibility() { return accessibility; }
    /**
     * Gives access to the storage that link reads, so it can be filled before linking.
     */
    public RefInfomationStorage getRefInfomationStorage() { return refStorage;}

    /**
     * Starts as an empty string from the constructor and is stored as given.
     */
    public String getExportOption() {
        return exportOption;
    }

    public void setExportOption(String exportOption) {
        this.exportOption = exportOption;
    }

    // 데이터검증
    public boolean isUseVerifyBarcode() {
        return useVerifyBarcode;
    }

    public void setUseVerifyBarcode(boolean useVerifyBarcode) {
        this.useVerifyBarcode = useVerifyBarcode;
    }

    public String getVerifyBarcodeKey() {
        return verifyBarcodeKey;
    }

    public void setVerifyBarcodeKey(String verifyBarcodeKey) {
        this.verifyBarcodeKey = verifyBarcodeKey;
    }

    /**
     * An int code stored as given; this class does not interpret it.
     */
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

    /**
     * Paired with brailleAlternativeText and brailleAlternativeField in the same way
     * applyValueType pairs with the applied text and field, but link does not resolve this field.
     */
    public ApplyValueType getBrailleAlternativeValueType() {
        return brailleAlternativeValueType;
    }

    public void setBrailleAlternativeValueType(ApplyValueType brailleAlternativeValueType) {
        this.brailleAlternativeValueType = brailleAlternativeValueType;
    }

    public String getBrailleAlternativeText() {
        return brailleAlternativeText;
    }

    public void setBrailleAlternativeText(String brailleAlternativeText) {
        this.brailleAlternativeText = brailleAlternativeText;
    }

    public Field getBrailleAlternativeField() {
        return brailleAlternativeField;
    }

    public void setBrailleAlternativeField(Field brailleAlternativeField) {
        this.brailleAlternativeField = brailleAlternativeField;
    }

    /**
     * The array is stored and returned by reference, so later edits to the caller's array show
     * through this getter.
     */
    public byte[] getBrailleCommand() {
        return brailleCommand;
    }

    public void setBrailleCommand(byte[] brailleCommand) {
        this.brailleCommand = brailleCommand;
    }

    /**
     * Starts false from the constructor.
     */
    public boolean isBrailleIsPageTitle() {
        return brailleIsPageTitle;
    }

    public void setBrailleIsPageTitle(boolean brailleIsPageTitle) {
        this.brailleIsPageTitle = brailleIsPageTitle;
    }
}
