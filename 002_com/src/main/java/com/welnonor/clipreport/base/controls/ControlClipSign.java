package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;

/**
 * 사인 컨트롤입니다.
 */
public class ControlClipSign extends Control {

	/**
	 * Width and height start at 0 and are only changed through their setters.
	 */
	protected int width;
	protected int height;
	/**
	 * The pen width defaults to 3, while signStrokeWidth defaults to 0. The two are separate
	 * fields, and setting one does not change the other.
	 */
	protected int signPenWidth;
	protected int signPenColor;
	protected boolean inputRequired;
	protected String inputRequiredMessage;

	protected LineInfo lineInfo;

	protected LineInfo lineInfoGuide;

	protected BackStyleType backStyle;
	protected int backColor;
	protected FillStyle fillStyle;
	protected int fillColor;
	protected int transparencyRate;

	protected ApplyValueType inputIDType;
	protected String inputID;
	/**
	 * Holds null until link() runs. link() then overwrites it with whatever the linker resolves
	 * for its stored reference, so a value set before link() is replaced.
	 */
	protected Field inputIDField;
	protected boolean inputVisible;
	protected boolean inputEnable;
	protected int inputOrder;
	protected Field valueField;
	protected boolean showDialog;
	protected String title;
	protected boolean showDisplayTextInDialog;
	protected boolean useText;
	protected ApplyValueType displayTextType;
	protected String displayText;
	protected Field displayTextField;
	/**
	 * Stays null until getTextInfo() is first called. Code that reads this field directly, rather
	 * than through the getter, can see null.
	 */
	protected TextInfo textInfo;

	protected ApplyValueType guideTextType;
	protected String guideText;
	protected Field guideTextField;

	protected int signMarginLeft;
	protected int signMarginRight;
	protected int signMarginTop;
	protected int signMarginBottom;

	protected boolean useStamp;
	protected int signStrokeWidth;
	
	protected boolean repeatKeyIncrease;
	protected boolean repeatSync;

	/**
	 * Kept per instance and supplied by the constructor, so one class serves whichever object ID
	 * it was built with. setObjectID can change it afterwards.
	 */
	private int objectID;
	protected RefInfomationStorage refStorage;

	/**
	 * The defaults make input required, show the dialog, leave the background transparent with no
	 * fill, and set every text source to ApplyValueType.Text with empty strings and null fields.
	 */
	public ControlClipSign(int objectID) {
		super();
		this.objectID = objectID;
		width = 0;
		height = 0;
		signPenWidth = 3;
		signPenColor = 0;
		backStyle = BackStyleType.Transparent;
		backColor = 16777215;
		fillStyle = FillStyle.None;
		fillColor = 0;
		transparencyRate = 100;
		inputRequired = true;
		inputRequiredMessage = "";
		inputIDType = ApplyValueType.Text;
		inputID = "";
		inputIDField = null;
		inputOrder = 0;
		valueField = null;
		showDialog = true;
		title = "";
		showDisplayTextInDialog = true;
		useText = false;
		displayTextType = ApplyValueType.Text;
		displayText = "";
		displayTextField = null;
		textInfo = null;
		inputVisible = true;
		inputEnable = true;
		// The border and the guide line get separate LineInfo instances from createObject.
		// Changing one never affects the other.
		lineInfo = (LineInfo) createObject(ObjectID.OID_LineInfo);
		lineInfoGuide = (LineInfo) createObject(ObjectID.OID_LineInfoGuide);
		guideTextType = ApplyValueType.Text;
		guideText = "";
		guideTextField = null;
		signMarginLeft = 0;
		signMarginRight = 0;
		signMarginTop = 0;
		signMarginBottom = 0;
		useStamp = false;
		signStrokeWidth = 0;
		repeatKeyIncrease = false;
		repeatSync = false;
		// Each control gets its own storage. link() reads the four field references back from it
		// by fixed keys.
		refStorage = new RefInfomationStorage();
	}

	@Override
	public int getObjectID() {
		return objectID;
	}

	public void setObjectID(int objectID) {
		this.objectID = objectID;
	}

	/**
	 * 저장된 참조 정보로 데이터 필드들을 연결합니다.
	 */
	@Override
	public void link(RefObjectLinker refObjectLinker) {
		// Each key must match the key used when the reference was stored: 20032 for inputIDField,
		// 49050 for valueField, 8910 for displayTextField and 20017 for guideTextField. All four
		// are assigned unconditionally, so they are resolved before super.link() runs and then
		// lineInfo and lineInfoGuide are linked.
		this.inputIDField = (Field) refObjectLinker.getRefObject(refStorage.getRefInfomation(20032));
		this.valueField = (Field) refObjectLinker.getRefObject(refStorage.getRefInfomation(49050));
		this.displayTextField = (Field) refObjectLinker.getRefObject(refStorage.getRefInfomation(8910));
		this.guideTextField = (Field) refObjectLinker.getRefObject(refStorage.getRefInfomation(20017));
		super.link(refObjectLinker);
		this.lineInfo.link(refObjectLinker);
		this.lineInfoGuide.link(refObjectLinker);
	}

	/**
	 * 참조 정보 저장소를 가져옵니다.
	 * @return 참조 정보 저장소
	 */
	public RefInfomationStorage getRefInfomationStorage() {
		// Returns the live storage object held by this control, and its entries are what link()
		// resolves. Entries must be in place before link() is called.
		return refStorage;
	}

	/**
	 * 사인 컨트롤의 폭을 가져옵니다.
	 * @return 사인 컨트롤의 폭
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * 사인 컨트롤의 폭을 설정합니다.
	 * @param width 사인 컨트롤의 폭
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * 사인 컨트롤의 높이를 가져옵니다.
	 * @return 사인 컨트롤의 높이
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * 사인 컨트롤의 높이를 설정합니다.
	 * @param height 사인 컨트롤의 높이
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * 사인 획 두께를 가져옵니다.
	 * @return 사인 획 두께
	 */
	public int getSignPenWidth() {
		return signPenWidth;
	}

	/**
	 * 사인 획 두께를 설정합니다.
	 * @param signPenWidth 사인 획 두께
	 */
	public void setSignPenWidth(int signPenWidth) {
		this.signPenWidth = signPenWidth;
	}

	/**
	 * 사인 획 컬러를 가져옵니다.
	 * @return 사인 획 컬러
	 */
	public int getSignPenColor() {
		return signPenColor;
	}

	/**
	 * 사인 획 컬러를 설정합니다.
	 * @param signPenColor 사인 획 컬러
	 */
	public void setSignPenColor(int signPenColor) {
		this.signPenColor = signPenColor;
	}

	/**
	 * 필수입력 사용 여부를 가져옵니다.
	 * @return 필수입력 사용 여부
	 */
	public boolean getRequiredInput() {
		// Reads inputRequired, which defaults to true.
		return inputRequired;
	}

	/**
	 * 필수입력 사용 여부를 설정합니다.
	 * @param requiredInput 필수입력 사용 여부
	 */
	public void setRequiredInput(boolean requiredInput) {
		this.inputRequired = requiredInput;
	}

	/**
	 * 필수입력의 에러메시지를 가져옵니다.
	 * @return 필수입력의 에러메시지
	 */
	public String getRequiredErrorMessage() {
		return inputRequiredMessage;
	}

	/**
	 * 필수입력의 에러메시지를 설정합니다.
	 * @param requiredErrorMessage 필수입력의 에러메시지
	 */
	public void setRequiredErrorMessage(String requiredErrorMessage) {
		this.inputRequiredMessage = requiredErrorMessage;
	}

	/**
	 * 사인컨트롤에 대한 라인 정보를 가져옵니다.
	 * @return 사인컨트롤의 라인정보
	 */
	public LineInfo getLineInfo() {
		// Returns the same LineInfo instance that the style, width and color accessors below read
		// and change.
		return lineInfo;
	}

	/**
	 * 사인컨트롤에 대한 라인 스타일을 가져옵니다.
	 * @return 사인컨트롤의 라인 스타일
	 */
	public LineStyle getLineStyle() {
		// Delegates to lineInfo, so the value always reflects the shared instance returned by
		// getLineInfo().
		return lineInfo.getLineStyle();
	}

	/**
	 * 사인컨트롤에 대한 라인 스타일을 설정합니다.
	 * @param lineStyle 사인컨트롤의 라인 스타일
	 */
	public void setLineStyle(LineStyle lineStyle) {
		lineInfo.setLineStyle(lineStyle);
	}

	/**
	 * 사인컨트롤의 라인 두께를 가져옵니다.
	 * @return 사인컨트롤의 라인 두께
	 */
	public LineWidth getLineWidth() {
		return lineInfo.getLineWidth();
	}

	/**
	 * 사인컨트롤의 라인 두께를 설정합니다.
	 * @param lineWidth 사인컨트롤의 라인 두께
	 */
	public void setLineWidth(LineWidth lineWidth) {
		lineInfo.setLineWidth(lineWidth);
	}

	/**
	 * 사인컨트롤의 라인 컬러를 가져옵니다.
	 * @return 사인컨트롤의 라인 컬러
	 */
	public int getLineColor() {
		return lineInfo.getLineColor();
	}

	/**
	 * 사인컨트롤의 라인컬러를 설정합니다.
	 * @param value 사인컨트롤의 라인 컬러
	 */
	public void setLineColor(int value) {
		lineInfo.setLineColor(value);
	}

	/**
	 * 가이드 선에 대한 라인 정보를 가져옵니다.
	 * @return 가이드선에 대한 라인 정보
	 */
	public LineInfo getLineInfoGuide() {
		// The guide line's settings live in lineInfoGuide and are independent of the border line's
		// settings.
		return lineInfoGuide;
	}

	/**
	 * 사인 가이드에 대한 라인스타일을 가져옵니다.
	 * @return 사인 가이드에 대한 라인스타일
	 */
	public LineStyle getGuideLineStyle() {
		return lineInfoGuide.getLineStyle();
	}

	/**
	 * 사인 가이드에 대한 라인스타일을 설정합니다.
	 * @param guideLineStyle 사인 가이드에 대한 라인스타일
	 */
	public void setGuideLineStyle(LineStyle guideLineStyle) {
		lineInfoGuide.setLineStyle(guideLineStyle);
	}

	/**
	 * 사인 가이드에 대한 라인두께를 가져옵니다.
	 * @return 사인 가이드에 대한 라인두께
	 */
	public LineWidth getGuideLineWidth() {
		return lineInfoGuide.getLineWidth();
	}

	/**
	 * 사인 가이드에 대한 라인두께를 설정합니다.
	 * @param guideLineWidth 사인 가이드에 대한 라인두께
	 */
	public void setGuideLineWidth(LineWidth guideLineWidth) {
		lineInfoGuide.setLineWidth(guideLineWidth);
	}

	/**
	 * 사인 가이드에 대한 라인컬러를 가져옵니다.
	 * @return 사인 가이드에 대한 라인컬러
	 */
	public int getGuideLineColor() {
		return lineInfoGuide.getLineColor();
	}

	/**
	 * 사인 가이드에 대한 라인컬러를 설정합니다.
	 * @param guideLineColor 사인 가이드에 대한 라인컬러
	 */
	public void setGuideLineColor(int guideLineColor) {
		lineInfoGuide.setLineColor(guideLineColor);
	}

	/**
	 * 가로, 세로의 영역의 투명 여부를 가져온다.
	 * @return 가로, 세로의 영역의 투명여부
	 */
	public BackStyleType getBackStyle() {
		return backStyle;
	}

	/**
	 * 가로, 세로의 영역의 투명여부를 설정한다.
	 * @param backStyle 가로, 세로의 영역의 투명여부
	 */
	public void setBackStyle(BackStyleType backStyle) {
		this.backStyle = backStyle;
	}

	/**
	 * 가로, 세로의 영역의 배경색을 가져온다.
	 * @return 가로, 세로의 영역의 배경색
	 */
	public int getBackColor() {
		return backColor;
	}

	/**
	 * 가로, 세로의 영역의 배경색을 설정한다.
	 * @param backColor 가로, 세로의 영역의 배경색
	 */
	public void setBackColor(int backColor) {
		this.backColor = backColor;
	}

	/**
	 * 가로, 세로의 영역의 채우기 방식을 가져온다.
	 * @return 가로, 세로의 영역에 채우기 방식
	 */
	public FillStyle getFillStyle() {
		return fillStyle;
	}

	/**
	 * 가로, 세로의 영역의 채우기 방식을 설정한다.
	 * @param fillStyle 가로, 세로의 영역의 채우기 방식
	 */
	public void setFillStyle(FillStyle fillStyle) {
		this.fillStyle = fillStyle;
	}

	/**
	 * 가로, 세로의 영역의 채우기 컬러를 가져온다.
	 * @return 가로, 세로의 영역의 채우기 컬러
	 */
	public int getFillColor() {
		return fillColor;
	}

	/**
	 * 가로, 세로의 영역의 채우기 컬러를 설정한다.
	 * @param fillColor 가로, 세로의 영역의 채우기 컬러
	 */
	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
	}

	/**
	 * 투명도 비율을 가져온다.
	 * @return 투명도 비율
	 */
	public int getTransparencyRate() {
		// Defaults to 100 in the constructor.
		return transparencyRate;
	}

	/**
	 * 투명도 비율을 설정한다.
	 * @param transparencyRate 투명도 비율
	 */
	public void setTransparenctyRate(int transparencyRate) {
		// Writes transparencyRate as given, with no range check.
		this.transparencyRate = transparencyRate;
	}

	/**
	 * Data값을 입력시킬 번들 이름 타입을 가져옵니다.(기본값 : ApplyValueType.Text)
	 * @return Data값을 입력시킬 번들 이름 타입
	 */
	public ApplyValueType getInputIDType() {
		return inputIDType;
	}

	/**
	 * Data값을 입력시킬 번들 이름 타입을 설정합니다.(기본값 : ApplyValueType.Text)
	 * @param inputIDType Data값을 입력시킬 번들 이름 타입
	 */
	public void setInputIDType(ApplyValueType inputIDType) {
		this.inputIDType = inputIDType;
	}

	/**
	 * Data값을 입력시킬 번들 이름 정보를 가져옵니다.
	 * @return Data값을 입력시킬 번들 이름 정보
	 */
	public String getInputID() {
		return inputID;
	}

	/**
	 * Data값을 입력시킬 번들 이름 정보를 설정합니다.
	 * @param inputID Data값을 입력시킬 번들 이름 정보
	 */
	public void setInputID(String inputID) {
		this.inputID = inputID;
	}

	/**
	 * 선택된 데이터 필드를 가져옵니다.(InputIDType이 ApplyValueType.Field일 때만 유효 합니다.)
	 * @return 선택된 데이터 필드
	 */
	public Field getInputIDField() {
		// Returned whatever inputIDType is set to. It only matters when the type is
		// ApplyValueType.Field.
		return inputIDField;
	}

	/**
	 * 선택된 데이터 필드를 설정합니다.(InputIDType이 ApplyValueType.Field일 때만 유효 합니다.)
	 * @param inputIDField 선택된 데이터 필드
	 */
	public void setInputIDField(Field inputIDField) {
		this.inputIDField = inputIDField;
	}

	/**
	 * 사인 컨트롤의 탭 순서 정보를 가져옵니다.
	 * @return 사인 컨트롤의 탭 순서 정보
	 */
	public int getInputOrder() {
		return inputOrder;
	}

	/**
	 * 사인 컨트롤의 탭 순서 정보를 설정합니다.
	 * @param inputOrder 사인 컨트롤의 탭 순서 정보
	 */
	public void setInputOrder(int inputOrder) {
		this.inputOrder = inputOrder;
	}

	/**
	 * 값이 포함된 데이터 필드를 가져옵니다.
	 * @return 값이 포함된 데이터 필드
	 */
	public Field getValueField() {
		// Starts null and is replaced during link().
		return valueField;
	}

	/**
	 * 값이 포함된 데이터 필드를 설정합니다.
	 * @param valueField 값이 포함된 데이터 필드
	 */
	public void setValueField(Field valueField) {
		this.valueField = valueField;
	}

	/**
	 *  다이얼로그 사용 여부를 가져옵니다.
	 * @return 다이얼로그 사용 여부
	 */
	public boolean getShowDialog() {
		return showDialog;
	}

	/**
	 * 다이얼로그 사용 여부를 설정합니다.
	 * @param showDialog 다이얼로그 사용 여부
	 */
	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}

	/**
	 * 다이얼로그 타이틀 이름을 가져옵니다.
	 * @return 다이얼로그 타이틀 이름
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 다이얼로그 타이틀 이름을 설정합니다.
	 * @param title 다이얼로그 타이틀 이름
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 사인 컨트롤의 텍스트를 다이얼로그에 표시할지에 대한 정보를 가져옵니다.
	 * @return 사인 컨트롤의 텍스트를 다이얼로그에 표시할지에 대한 정보
	 */
	public boolean getShowDisplayTextInDialog() {
		return showDisplayTextInDialog;
	}

	/**
	 * 사인 컨트롤의 텍스트를 다이얼로그에 표시할지에 대한 정보를 설정합니다.
	 * @param showDisplayTextInDialog 사인 컨트롤의 텍스트를 다이얼로그에 표시할지에 대한 정보
	 */
	public void setShowDisplayTextInDialog(boolean showDisplayTextInDialog) {
		this.showDisplayTextInDialog = showDisplayTextInDialog;
	}

	/**
	 * 선택된 데이터 필드의 값을 텍스트로 사용합니다.
	 * @return 선택된 데이터 필드의 값을 텍스트로 사용합니다.
	 */
	public boolean getUseText() {
		return useText;
	}

	/**
	 * 선택된 데이터 필드의 값을 텍스트로 사용합니다.
	 * @param useText 선택된 데이터 필드의 값을 텍스트로 사용합니다.
	 */
	public void setUseText(boolean useText) {
		this.useText = useText;
	}

	/**
	 * 텍스트를 적용시킬 번들 이름 타입을 가져옵니다.(기본값 : ApplyValueType.Text)
	 * @return 텍스트를 적용시킬 번들 이름 이름 타입
	 */
	public ApplyValueType getDisplayTextType() {
		return displayTextType;
	}

	/**
	 * 텍스트를 적용시킬 번들 이름 타입을 설정합니다.(기본값 : ApplyValueType.Text)
	 * @param displayTextType 텍스트를 적용시킬 번들 이름 이름 타입
	 */
	public void setDisplayTextType(ApplyValueType displayTextType) {
		this.displayTextType = displayTextType;
	}

	/**
	 * 텍스트를 적용시킬 번들 이름 정보를 가져옵니다.
	 * @return 텍스트를 적용시킬 번들 이름 정보
	 */
	public String getDisplayText() {
		return displayText;
	}

	/**
	 * 텍스트를 적용시킬 번들 이름 정보를 설정합니다.
	 * @param displayText 텍스트를 적용시킬 번들 이름 정보
	 */
	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

	/**
	 * 선택된 데이터 필드를 가져옵니다.(DisplayTextType이 ApplyValueType.Field일 때만 유효 합니다.)
	 * @return 선택된 데이터 필드
	 */
	public Field getDisplayTextField() {
		// Starts null and is replaced during link(). It only matters when displayTextType is
		// ApplyValueType.Field.
		return displayTextField;
	}

	/**
	 * 선택된 데이터 필드를 설정합니다.(DisplayTextType이 ApplyValueType.Field일 때만 유효 합니다.)
	 * @param displayTextField 선택된 데이터 필드
	 */
	public void setDisplayTextField(Field displayTextField) {
		this.displayTextField = displayTextField;
	}

	/**
	 * 사인 텍스트 정보를 가져옵니다.
	 * @return 사인 텍스트 정보
	 */
	public TextInfo getTextInfo() {
		// Created on first access, so this getter never returns null. Without a setter, every
		// later call returns the same instance.
		if (textInfo == null) {
			textInfo = new TextInfo();
		}
		return textInfo;
	}

	/**
	 * Input컨트롤 Visible 여부를 가져옵니다.
	 * @return Input컨트롤 Visible 여부
	 */
	public boolean getInputVisible() {
		return inputVisible;
	}

	/**
	 * Input컨트롤 Visible 여부를 설정합니다.
	 * @param inputVisible Input컨트롤 Visible 여부
	 */
	public void setInputVisible(boolean inputVisible) {
		this.inputVisible = inputVisible;
	}

	/**
	 * Input컨트롤 Enable 여부를 가져옵니다.
	 * @return Input컨트롤 Enable 여부
	 */
	public boolean getInputEnable() {
		return inputEnable;
	}

	/**
	 * Input컨트롤 Enable 여부를 설정합니다.
	 * @param inputEnable Input컨트롤 Enable 여부
	 */
	public void setInputEnable(boolean inputEnable) {
		this.inputEnable = inputEnable;
	}

	/**
	 * 가이드 텍스트를 적용시킬 번들 이름 타입을 가져옵니다.(기본값 : ApplyValueType.Text)
	 * @return 가이드 텍스트를 적용시킬 번들 이름 타입
	 */
	public ApplyValueType getGuideTextType() {
		return guideTextType;
	}

	/**
	 * 가이드 텍스트를 적용시킬 번들 이름 타입을 설정합니다.(기본값 : ApplyValueType.Text)
	 * @param guideTextType 가이드 텍스트를 적용시킬 번들 이름 타입
	 */
	public void setGuideTextType(ApplyValueType guideTextType) {
		this.guideTextType = guideTextType;
	}

	/**
	 * 가이드 텍스트를 적용시킬 번들 이름 정보를 가져옵니다.
	 * @return 가이드 텍스트를 적용시킬 번들 이름 정보
	 */
	public String getGuideText() {
		return guideText;
	}

	/**
	 * 가이드 텍스트를 적용시킬 번들 이름 정보를 설정합니다.
	 * @param guideText 가이드 텍스트를 적용시킬 번들 이름 정보
	 */
	public void setGuideText(String guideText) {
		this.guideText = guideText;
	}

	/**
	 * 선택된 데이터 필드를 가져옵니다.(GuideTextType이 ApplyValueType.Field일 때만 유효 합니다.)
	 * @return 선택된 데이터 필드
	 */
	public Field getGuideTextField() {
		// Starts null and is replaced during link(). It only matters when guideTextType is
		// ApplyValueType.Field.
		return guideTextField;
	}

	/**
	 * 선택된 데이터 필드를 설정합니다.(GuideTextType이 ApplyValueType.Field일 때만 유효 합니다.)
	 * @param guideTextField 선택된 데이터 필드
	 */
	public void setGuideTextField(Field guideTextField) {
		this.guideTextField = guideTextField;
	}

	/**
	 * 일반 사인일 때 마지 왼쪽의 여백을 가져온다.
	 * @return 마지 왼쪽의 여백
	 */
	public int getSignMarginLeft() {
		return signMarginLeft;
	}

	/**
	 * 일반 사인일 때 마지 왼쪽의 여백을 설정한다.
	 * @param signMarginLeft 마지 왼쪽의 여백
	 */
	public void setSignMarginLeft(int signMarginLeft) {
		this.signMarginLeft = signMarginLeft;
	}

	/**
	 * 일반 사인일 때 마지 오른쪽의 여백을 가져온다.
	 * @return 마지 오른쪽의 여백
	 */
	public int getSignMarginRight() {
		return signMarginRight;
	}

	/**
	 * 일반 사인일 때 마지 오른쪽의 여백을 설정한다.
	 * @param signMarginRight 마지 오른쪽의 여백
	 */
	public void setSignMarginRight(int signMarginRight) {
		this.signMarginRight = signMarginRight;
	}

	/**
	 * 일반 사인일 때 마지 위의 여백을 가져온다.
	 * @return 마지 위의 여백
	 */
	public int getSignMarginTop() {
		return signMarginTop;
	}

	/**
	 * 일반 사인일 때 마지 위의 여백을 설정한다.
	 * @param signMarginTop 마지 위의 여백
	 */
	public void setSignMarginTop(int signMarginTop) {
		this.signMarginTop = signMarginTop;
	}

	/**
	 * 일반 사인일 때 마지 아래의 여백을 가져온다.
	 * @return 마지 아래의 여백
	 */
	public int getSignMarginBottom() {
		return signMarginBottom;
	}

	/**
	 * 일반 사인일 때 마지 아래의 여백을 설정한다.
	 * @param signMarginBottom 마지 아래의 여백
	 */
	public void setSignMarginBottom(int signMarginBottom) {
		this.signMarginBottom = signMarginBottom;
	}

	/**
	 * 사인 마크의 사용 여부를 가져온다.
	 * @return 사인 마크의 사용 여부
	 */
	public boolean isUseStamp() {
		return useStamp;
	}

	/**
	 * 사인 마크의 사용 여부를 설정한다.
	 * @param useStamp 사인 마크의 사용 여부
	 */
	public void setUseStamp(boolean useStamp) {
		this.useStamp = useStamp;
	}

	/**
	 * 사인 획의 두께를 가져온다.
	 * @return 사인 획의 두께
	 */
	public int getSignStrokeWidth() {
		return signStrokeWidth;
	}

	/**
	 * 사인 획을 설정한다.
	 * @param signStrokeWidth 사인 획의 두께
	 */
	public void setSignStrokeWidth(int signStrokeWidth) {
		this.signStrokeWidth = signStrokeWidth;
	}

	/**
	 * 반복 레코드의 사인 중복 방지 여부를 좌표 증가 방식을 사용하는 여부를 가져온다.
	 * @return 반복 레코드의 사인 중복 방지 여부를 좌표 증가 방식을 사용하는 여부
	 */
	public boolean isRepeatKeyIncrease() {
		return repeatKeyIncrease;
	}

	/**
	 * 반복 레코드의 사인 중복 방지 여부를 좌표 증가 방식을 사용하는 여부를 설정한다.
	 * @param repeatKeyIncrease 반복 레코드의 사인 중복 방지 여부를 좌표 증가 방식을 사용하는 여부
	 */
	public void setRepeatKeyIncrease(boolean repeatKeyIncrease) {
		this.repeatKeyIncrease = repeatKeyIncrease;
	}

	/**
	 * 반복 레코드에서 사인을 동기화 할지 여부를 가져온다.
	 * @return 반복 레코드에서 사인 동기화 여부
	 */
	public boolean isRepeatSync() {
		return repeatSync;
	}

	/**
	 * 반복 레코드에서 사인을 동기화 할지 여부를 설정한다.
	 * @param repeatSync 반복 레코드에서 사인 동기화 여부
	 */
	public void setRepeatSync(boolean repeatSync) {
		this.repeatSync = repeatSync;
	}

}
