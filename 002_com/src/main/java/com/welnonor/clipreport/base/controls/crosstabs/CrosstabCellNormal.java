package com.welnonor.clipreport.base.controls.crosstabs;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.CrosstabCellType;
import com.welnonor.clipreport.base.enums.IfOneChildCell;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.Accessibility;
import com.welnonor.clipreport.base.functions.BackImageInfo;
import com.welnonor.clipreport.base.functions.Condition;
import com.welnonor.clipreport.base.functions.ConditionalStyle;
import com.welnonor.clipreport.base.functions.GradientInfo;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.base.functions.LinkInfo;
import com.welnonor.clipreport.base.functions.ReplaceTextInfo;
import com.welnonor.clipreport.base.functions.Summary;
import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.base.functions.TextInfoEx;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.CellContentType;
import com.welnonor.clipreport.common.enums.CheckType;
import com.welnonor.clipreport.common.enums.FillStyle;

/**
 * 교차 테이블의 셀 중 일반 셀에 대한 설정 정보.
 */
public class CrosstabCellNormal extends CrosstabCell {
	/**
	 * 셀의 이름.
	 */
	protected String name = "";
	/**
	 * 셀의 유형에 대한 정보.
	 */
	protected CrosstabCellType cellType = CrosstabCellType.Summarized;
	/**
	 * 레이블 셀 표시 여부.
	 */
	protected boolean labelVisible = false;
	/**
	 * 하위 그룹이 하나이면 부모 그룹과 연결하는 방식 설정값.
	 */
	protected IfOneChildCell ifOneChildCell = IfOneChildCell.None;
	/**
	 * 셀 합치기 속성.
	 */
	protected int mergeOption = 1;
	/**
	 * 셀의 컨텐츠 유형.
	 */
	protected CellContentType cellContent = CellContentType.Text;
	/**
	 * Row Span 값.
	 */
	protected int rowSpan = 0;
	/**
	 * Column Span 값.
	 */
	protected int colSpan = 0;
	/**
	 * 배경의 표시 유형에 대한 설정값.
	 */
	protected BackStyleType backStyle = BackStyleType.Transparent;
	/**
	 * 배경색.
	 */
	protected int backColor = 0xffffff;
	/**
	 * 채우기에 대한 설정값.
	 */
	protected FillStyle fillStyle = FillStyle.None;
	/**
	 * 채우기 색상.
	 */
	protected int fillColor = 0;
	/**
	 * 적용 값의 유형에 대한 설정값.
	 */
	protected ApplyValueType applyValueType = ApplyValueType.Text;
	/**
	 * 적용 값이TEXT일 때 TEXT 값.
	 */
	protected String applyValueText = "";
	/**
	 * 적용 값이 항목일 때 연결 되는 항목(값).
	 */
	protected Field applyValueField = null;
	/**
	 * 출력 형식.
	 */
	protected String outputFormat = "";
	/**
	 * 신축성 허용 여부.
	 */
	protected boolean canGrow;
	/**
	 * 신축성 정보.
	 */
	protected boolean canShrink;
	/**
	 * 지우기 허용 여부.
	 */
	protected boolean editable;
	/**
	 * 체크 문자의 유형.
	 */
	protected CheckType checkType;
	/**
	 * 체크 문자의 색상.
	 */
	protected int checkColor;
	/**
	 * 체크 문자의 크기.
	 */
	protected int checkSize;
	/**
	 * 기본 설정값.
	 */
	protected boolean checkValueDefault;

	/**
	 * 추가출력 서식 설정값
	 */
	protected String extendFormatOption;

	/**
	 * 이전 행의 셀과 동일 값을 가질 경우 병합할 지 여부 / 그룹명이 설정된 우선
	 */
	protected boolean cellMergeRowDataDuplication = false;
	
	/**
	 * 이전 열의 셀과 동일 값을 가질 경우 병합할 지 여부 / 그룹명이 설정된 우선
	 */
	protected boolean cellMergeColumnDataDuplication = false;

	/**
	 * Cell 값이 동일할 경우 비교할 그룹의 인덱스. 상위 그룹 ~ 최하위 그룹의 순서 / 설정하지 않으면 0 그룹
	 */
	protected int cellMergeRowReferenceGroupIndex = -1;
	
	/**
	 * Column counterpart of cellMergeRowReferenceGroupIndex, also starting at -1.
	 */
	protected int cellMergeColumnReferenceGroupIndex = -1;
	
	/**
	 * 좌측 라인 정보.
	 */
	protected LineInfo lineInfoLeft;
	/**
	 * 우측 라인 정보.
	 */
	protected LineInfo lineInfoRight;
	/**
	 * 상단 라인 정보.
	 */
	protected LineInfo lineInfoTop;
	/**
	 * 하단 라인 정보.
	 */
	protected LineInfo lineInfoBottom;
	/**
	 * 포워드 대각선 라인 정보.
	 */
	protected LineInfo lineInfoFDiagona;
	/**
	 * 백워드 대각선 라인 정보.
	 */
	protected LineInfo lineInfoBDiagona;
	/**
	 * 배경 이미지에 대한 정보.
	 */
	protected BackImageInfo backImageInfo;
	/**
	 * 그라디언트 설정에 대한 정보.
	 */
	protected GradientInfo gradientInfo;
	/**
	 * 텍스트에 대한 정보.
	 */
	protected TextInfo textInfo;
	/**
	 * TextInfo의 클래스에 속하지 않은 속성.
	 */
	protected TextInfoEx textInfoEx;
	/**
	 * 합계 계산에 대한 정보.
	 */
	protected Summary summary;
	/**
	 * 링크에 대한 정보.
	 */
	protected LinkInfo linkInfo;
	/**
	 * Replace Text 정보
	 */
	protected RexObjectList<ReplaceTextInfo> replaceTextInfoList;
	/**
	 * 데이터 값이 참일 경우 체크문자 삽입 여부 설정
	 */
	protected Condition checkValueTrueCondition;
	/**
	 * 데이터 값이 거짓일 경우 체크문자 삽입 여부 설정
	 */
	protected Condition checkValueFalseCondition;
	/**
	 * 상황에 따른 스타일 정의 리스트
	 */
	protected RexObjectList<ConditionalStyle> conditionalStyleList;
	/**
	 * 접근성 관련 정보.
	 */
	protected Accessibility accessibility;

	/**
	 * 점자 출력 범위
	 */
	protected int brailleType;

	/**
	 * Reference records read with this cell. link() looks up applyValueField here, so the records
	 * must be stored before linking.
	 */
	private RefInfomationStorage refStorage;

	/**
	 * Every sub-object is created here from its object ID. link() calls into each one with no null
	 * check, so none may be left null.
	 */
	public CrosstabCellNormal() {
		this.canGrow = false;
		this.canShrink = false;
		this.editable = false;
		this.checkType = CheckType.V;
		this.checkColor = 0;
		this.checkSize = 0;
		this.checkValueDefault = false;
		this.lineInfoLeft = (LineInfo) createObject(ObjectID.OID_LineInfoLeft);
		this.lineInfoRight = (LineInfo) createObject(ObjectID.OID_LineInfoRight);
		this.lineInfoTop = (LineInfo) createObject(ObjectID.OID_LineInfoTop);
		this.lineInfoBottom = (LineInfo) createObject(ObjectID.OID_LineInfoBottom);
		this.lineInfoFDiagona = (LineInfo) createObject(ObjectID.OID_LineInfoFDiagona);
		this.lineInfoBDiagona = (LineInfo) createObject(ObjectID.OID_LineInfoBDiagona);
		this.backImageInfo = (BackImageInfo) createObject(ObjectID.OID_BackImageInfo);
		this.gradientInfo = (GradientInfo) createObject(ObjectID.OID_GradientInfo);
		this.textInfo = (TextInfo) createObject(ObjectID.OID_TextInfo);
		this.textInfoEx = (TextInfoEx) createObject(ObjectID.OID_TextInfoEx);
		this.summary = (Summary) createObject(ObjectID.OID_Summary);
		this.linkInfo = (LinkInfo) createObject(ObjectID.OID_LinkInfo);
		this.replaceTextInfoList = (RexObjectList<ReplaceTextInfo>) createObject(ObjectID.OID_ReplaceTextInfoList);
		this.checkValueTrueCondition = (Condition) createObject(ObjectID.OID_Condition);
		this.checkValueFalseCondition = (Condition) createObject(ObjectID.OID_Condition2);
		this.conditionalStyleList = (RexObjectList<ConditionalStyle>) createObject(ObjectID.OID_ConditionalStyleList);
		this.accessibility = (Accessibility) createObject(ObjectID.OID_Accessibility);
		this.brailleType = 0;
		refStorage = new RefInfomationStorage();
	}

	@Override
	public int getObjectID() {
		return ObjectID.OID_CrosstabCellNormal;
	}

	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);
		// applyValueField is looked up under key 7880 once all objects exist. This replaces any
		// value passed to setApplyValueField before linking.
		applyValueField = (Field) linker.getRefObject(refStorage.getRefInfomation(7880));
		// Each owned sub-object is linked in turn so its own references resolve. A member added to
		// the constructor needs a matching call here.
		this.lineInfoLeft.link(linker);
		this.lineInfoRight.link(linker);
		this.lineInfoTop.link(linker);
		this.lineInfoBottom.link(linker);
		this.lineInfoFDiagona.link(linker);
		this.lineInfoBDiagona.link(linker);
		this.backImageInfo.link(linker);
		this.gradientInfo.link(linker);
		this.textInfo.link(linker);
		this.textInfoEx.link(linker);
		this.summary.link(linker);
		this.linkInfo.link(linker);
		this.replaceTextInfoList.link(linker);
		this.checkValueTrueCondition.link(linker);
		this.checkValueFalseCondition.link(linker);
		this.conditionalStyleList.link(linker);
		this.accessibility.link(linker);
	}

	/**
	 * 왼쪽 라인에 대한 정보.
	 * 
	 * @return LineInfo의 객체를 반환한다.
	 */
	public LineInfo getLineInfoLeft() {
		// Returns the cell's own instance, not a copy, so changes made through it apply to this
		// cell. The same holds for the other sub-object getters below.
		return lineInfoLeft;
	}

	/**
	 * 오른쪽 라인에 대한 정보.
	 * 
	 * @return LineInfo의 객체를 반환한다.
	 */
	public LineInfo getLineInfoRight() {
		return lineInfoRight;
	}

	/**
	 * 위 라인에 대한 정보.
	 * 
	 * @return LineInfo의 객체를 반환한다.
	 */
	public LineInfo getLineInfoTop() {
		return lineInfoTop;
	}

	/**
	 * 아래 라인에 대한 정보.
	 * 
	 * @return LineInfo의 객체를 반환한다.
	 */
	public LineInfo getLineInfoBottom() {
		return lineInfoBottom;
	}

	/**
	 * 대각선(ＬｔＬｒ)에 대한 정보.
	 * 
	 * @return LineInfo의 객체를 반환한다.
	 */
	public LineInfo getLineInfoFDiagona() {
		return lineInfoFDiagona;
	}

	/**
	 * 대각선(LTRＤ)에 대한 정보.
	 * 
	 * @return LineInfo의 객체를 반환한다.
	 */
	public LineInfo getLineInfoBDiagona() {
		return lineInfoBDiagona;
	}

	/**
	 * 배경 이미지에 대한 정보.
	 * 
	 * @return BackImageInfo의 객체를 반환한다.
	 */
	public BackImageInfo getBackImageInfo() {
		return backImageInfo;
	}

	/**
	 * 그라디언트 채우기에 대한 정보.
	 * 
	 * @return GradientInfo의 객체를 반환한다.
	 */
	public GradientInfo getGradientInfo() {
		return gradientInfo;
	}

	/**
	 * 텍스트에 대한 정보.
	 * 
	 * @return TextInfo의 객체를 반환한다.
	 */
	public TextInfo getTextInfo() {
		return textInfo;
	}

	/**
	 * 텍스트에 대한 정보.
	 * 
	 * @return TextInfoEx의 객체를 반환한다.
	 */
	public TextInfoEx getTextInfoEx() {
		return textInfoEx;
	}

	/**
	 * 합계 값을 그룹에 따라서 표시할 경우 해당 그룹의 복사본에 대한 정보.
	 * 
	 * @return Summary의 객체를 반환한다.
	 */
	public Summary getSummary() {
		return summary;
	}

	/**
	 * 링크에 대한 정보.
	 * 
	 * @return LinkInfo의 객체를 반환한다.
	 */
	public LinkInfo getLinkInfo() {
		return linkInfo;
	}

	/**
	 * Replace Text 치환 정보.
	 * 
	 * @return ReplaceTextInfo 리스트를 반환한다.
	 */
	public RexObjectList<ReplaceTextInfo> getReplaceTextInfoList() {
		// The live list owned by this cell, so entries added to it belong to the cell.
		return replaceTextInfoList;
	}

	/**
	 * 데이터 값이 참일 경우 체크문자 삽입 설정.
	 * 
	 * @return Condition의 객체를 반환한다.
	 */
	public Condition getCheckValueTrueCondition() {
		return checkValueTrueCondition;
	}

	/**
	 * 데이터 값이 거짓일 경우 체크문자 삽입 설정.
	 * 
	 * @return Condition의 객체를 반환한다.
	 */
	public Condition getCheckValueFalseCondition() {
		return checkValueFalseCondition;
	}

	/**
	 * 상황별 스타일 변경 설정.
	 * 
	 * @return ConditionalStyle 리스트를 반환한다.
	 */
	public RexObjectList<ConditionalStyle> getConditionalStyleList() {
		// The live list owned by this cell, so styles added to it apply to the cell.
		return conditionalStyleList;
	}

	/**
	 * 접근성 관련 설정.
	 * 
	 * @return Accessibility의 객체를 반환한다.
	 */
	public Accessibility getAccessibility() {
		return accessibility;
	}

	// 컨트롤이 가지는 링크 정보 처리를 위한 저장소
	public RefInfomationStorage getRefInfomationStorage() {
		return refStorage;
	}

	/**
	 * 셀의 이름.
	 * 
	 * @return String값을 반환한다.
	 */
	public String getName() {
		// Starts as an empty string. setName stores the value as given, null included.
		return this.name;
	}

	public void setName(String value) {
		this.name = value;
	}

	/**
	 * 셀의 유형에 대한 정보.
	 * 
	 * @return CrosstabCellType로 반환한다.
	 */
	public CrosstabCellType getCellType() {
		return this.cellType;
	}

	public void setCellType(CrosstabCellType value) {
		this.cellType = value;
	}

	public boolean getLabelVisible() {
		return this.labelVisible;
	}

	public void setLabelVisible(boolean value) {
		this.labelVisible = value;
	}

	/**
	 * 하위 그룹이 하나이면 부모 그룹과 연결하는 방식 설정값.
	 * 
	 * @return IfOneChildCell 유형으로 반환한다.
	 */
	public IfOneChildCell getIfOneCellType() {
		// Paired with setIfOneChildType, although the names differ. Both read and write the
		// ifOneChildCell field.
		return this.ifOneChildCell;
	}

	public void setIfOneChildType(IfOneChildCell value) {
		this.ifOneChildCell = value;
	}

	/**
	 * 셀 합치기 속성 설정값.
	 * 
	 * @return int값을 반환한다.
	 */
	public int getMergeOption() {
		// Starts at 1, and setMergeOption stores any int without a range check.
		return this.mergeOption;
	}

	public void setMergeOption(int value) {
		this.mergeOption = value;
	}

	/**
	 * 셀의 컨텐츠 유형 설정값.
	 * 
	 * @return CellContentType 유형으로 반환한다.
	 */
	public CellContentType getCellContent() {
		return this.cellContent;
	}

	public void setCellContent(CellContentType value) {
		this.cellContent = value;
	}

	/**
	 * Row Span 값.
	 * 
	 * @return int값을 반환한다.
	 */
	public int getRowSpan() {
		// Starts at 0, and setRowSpan stores any int, negative included.
		return this.rowSpan;
	}

	public void setRowSpan(int value) {
		this.rowSpan = value;
	}

	/**
	 * Column Span 값.
	 * 
	 * @return int값을 반환한다.
	 */
	public int getColSpan() {
		// Starts at 0, and setColSpan stores any int, negative included.
		return this.colSpan;
	}

	public void setColSpan(int value) {
		this.colSpan = value;
	}

	/**
	 * 배경의 표시 유형 설정값.
	 * 
	 * @return BackStyleType 유형으로 반환한다.
	 */
	public BackStyleType getBackStyle() {
		return this.backStyle;
	}

	public void setBackStyle(BackStyleType value) {
		this.backStyle = value;
	}

	/**
	 * 배경색 설정값.
	 * 
	 * @return int값을 반환한다.
	 */
	public int getBackColor() {
		return this.backColor;
	}

	public void setBackColor(int value) {
		this.backColor = value;
	}

	/**
	 * 채우기 포맷 설정값.
	 * 
	 * @return FillStyle 유형으로 반환한다.
	 */
	public FillStyle getFillStyle() {
		return this.fillStyle;
	}

	public void setFillStyle(FillStyle value) {
		this.fillStyle = value;
	}

	/**
	 * 채우기 색상 설정값.
	 * 
	 * @return int값을 반환한다.
	 */
	public int getFillColor() {
		return this.fillColor;
	}

	public void setFillColor(int value) {
		this.fillColor = value;
	}

	/**
	 * 적용 값의 유형 설정값.
	 * 
	 * @return ApplyValueType 유형으로 반환한다.
	 */
	public ApplyValueType getApplyValueType() {
		return this.applyValueType;
	}

	public void setApplyValueType(ApplyValueType value) {
		this.applyValueType = value;
	}

	/**
	 * 적용 값이 TEXT인 경우의 TEXT값.
	 * 
	 * @return String값을 반환한다.
	 */
	public String getApplyValueText() {
		return this.applyValueText;
	}

	public void setApplyValueText(String value) {
		this.applyValueText = value;
	}

	/**
	 * 적용 값이 항목일 때 표시되는 값.
	 * 
	 * @return Field의 객체를 반환한다.
	 */
	public Field getApplyValueField() {
		// Null until link() resolves it from refStorage or a caller sets it.
		return this.applyValueField;
	}

	public void setApplyValueField(Field value) {
		this.applyValueField = value;
	}

	/**
	 * 값의 출력 형식.
	 * 
	 * @return String값을 반환한다.
	 */
	public String getOutputFormat() {
		// Starts as an empty string, not null.
		return this.outputFormat;
	}

	/**
	 * Only holds the flag. This class does no merging itself.
	 */
	public boolean getCellMergeRowDataDuplication() {
		return cellMergeRowDataDuplication;
	}

	public void setCellMergeRowDataDuplication(boolean cellMergeRowDataDuplication) {
		this.cellMergeRowDataDuplication = cellMergeRowDataDuplication;
	}

	public boolean getCellMergeColumnDataDuplication() {
		return cellMergeColumnDataDuplication;
	}

	public void setCellMergeColumnDataDuplication(boolean cellMergeColumnDataDuplication) {
		this.cellMergeColumnDataDuplication = cellMergeColumnDataDuplication;
	}

	/**
	 * Starts at -1, and the setter stores the value unchecked.
	 */
	public int getCellMergeRowReferenceGroupIndex() {
		return cellMergeRowReferenceGroupIndex;
	}

	public void setCellMergeRowReferenceGroupIndex(int cellMergeRowReferenceGroupIndex) {
		this.cellMergeRowReferenceGroupIndex = cellMergeRowReferenceGroupIndex;
	}
	
	public int getCellMergeColumnReferenceGroupIndex() {
		return cellMergeColumnReferenceGroupIndex;
	}

	public void setCellMergeColumnReferenceGroupIndex(int cellMergeColumnReferenceGroupIndex) {
		this.cellMergeColumnReferenceGroupIndex = cellMergeColumnReferenceGroupIndex;
	}
	
	/**
	 * 값의 출력 형식을 설정한다.
	 * 
	 * @param String값을 설정한다.
	 */
	public void setOutputFormat(String value) {
		this.outputFormat = value;
	}

	/**
	 * 폭 확장을 허용할 지 여부를 반환한다.
	 * 
	 * @return boolean값을 반환한다.
	 */
	public boolean getCanGrow() {
		return this.canGrow;
	}

	/**
	 * 폭 확장을 허용할 지 여부를 설정한다.
	 * 
	 * @param boolean값을 설정한다.
	 */
	public void setCanGrow(boolean value) {
		this.canGrow = value;
	}

	/**
	 * 폭 축소를 허용할 지 여부를 반환한다.
	 * 
	 * @return boolean값을 반환한다.
	 */
	public boolean getCanShrink() {
		return this.canShrink;
	}

	/**
	 * 폭 축소를 허용할 지 여부를 설정한다.
	 * 
	 * @param boolean값을 설정한다.
	 */
	public void setCanShrink(boolean value) {
		this.canShrink = value;
	}

	/**
	 * 지우기 허용 여부에 대한 정보를 반환한다.
	 * 
	 * @return boolean값을 반환한다.
	 */
	public boolean getEditable() {
		return editable;
	}

	/**
	 * 지우기 허용 여부에 대한 정보를 설정한다.
	 * 
	 * @param boolean값을 설정한다.
	 */
	public void setEditable(boolean value) {
		this.editable = value;
	}

	/**
	 * 체크 문자의 유형을 반환한다.
	 * 
	 * @return CheckType값을 반환한다.
	 */
	public CheckType getCheckType() {
		// Defaults to CheckType.V from the constructor.
		return this.checkType;
	}

	/**
	 * 체크 문자의 유형을 설정한다.
	 * 
	 * @param CheckType값을 설정한다.
	 */
	public void setCheckType(CheckType value) {
		this.checkType = value;
	}

	/**
	 * 체크 문자의 색상을 반환한다.
	 * 
	 * @return int값을 반환한다.
	 */
	public int getCheckColor() {
		return this.checkColor;
	}

	/**
	 * 체크 문자의 색상을 설정한다.
	 * 
	 * @param int값을 설정한다.
	 */
	public void setCheckColor(int value) {
		this.checkColor = value;
	}

	/**
	 * 체크 문자의 크기을 반환한다.
	 * 
	 * @return int값을 반환한다.
	 */
	public int getCheckSize() {
		return this.checkSize;
	}

	/**
	 * 체크 문자의 크기을 설정한다.
	 * 
	 * @param int값을 설정한다.
	 */
	public void setCheckSize(int value) {
		this.checkSize = value;
	}

	/**
	 * 기본 설정값.
	 * 
	 * @return boolean값을 반환한다.
	 */
	public boolean getCheckValueDefault() {
		return checkValueDefault;
	}

	/**
	 * 기본 설정값을 설정한다.
	 * 
	 * @param boolean값을 설정한다.
	 */
	public void setCheckValueDefault(boolean checkValueDefault) {
		this.checkValueDefault = checkValueDefault;
	}

	/**
	 * 추가출력 서식 설정값
	 * 
	 * @return String값을 반환한다.
	 */
	public String getExtendFormatOption() {
		// Null until set, because neither the declaration nor the constructor gives it a value.
		return extendFormatOption;
	}

	/**
	 * 추가출력 서식 설정값
	 * 
	 * @param String값을 설정한다.
	 */
	public void setExtendFormatOption(String extendFormatOption) {
		this.extendFormatOption = extendFormatOption;
	}

	/**
	 * 점자 출력 범위 속성값 반환
	 * 
	 * @return int값을 반환한다.
	 */
	public int getBrailleType() {
		// Starts at 0 from the constructor, and no range is enforced.
		return brailleType;
	}

	/**
	 * 점자 출력 범위 속성값 설정
	 * 
	 * @param int값을 설정한다.
	 */
	public void setBrailleType(int brailleType) {
		this.brailleType = brailleType;
	}

}
