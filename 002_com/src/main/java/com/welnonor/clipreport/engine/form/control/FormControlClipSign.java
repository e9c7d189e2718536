/*
 * Holds the settings of an electronic signature control as plain mutable state: the box size, pen
 * width and colour, guide line, the text shown on the signature, font, margins, alignment, input
 * ID and order, and repeat-sync options. The constructor passes the control type to
 * FormControlShape and then sets its defaults, including a repeatSyncName from GeneratorUUIDUtils.
 * Three text values each come as a triple of a FormTextType, a literal string and a
 * FormReferenceField. getCreateNumber is the only accessor with a side effect: it advances a
 * counter kept on each instance every time it is called.
 */
package com.welnonor.clipreport.engine.form.control;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.engine.form.control.text.FormTextType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;

/**
 * FormControlClipSign
 * Clip-Report Form FormControlClipSign Class
 */
public class FormControlClipSign extends FormControlShape{
	/**
	 * ClipSign Width
	 */
	private int width = 0;
	
	/**
	 * ClipSign Height
	 */
	private int height = 0;
	
	/**
	 * ClipSign 펜굴기
	 */
	private int signPenWidth = 3;
	
	/**
	 * ClipSign 펜 색
	 */
	private int signPenColor = 0;
	
	/**
	 * Source type for the input ID, paired with the literal inputID and with inputIDField; it
	 * defaults to Text.
	 */
	protected FormTextType inputIDType = FormTextType.Text;
	
	/**
	 * Input ID
	 */
	protected String inputID = "";
	
	/**
	 * This field has no initializer and the constructor does not create it, so it stays null until
	 * setInputIDField is called; readers must handle null.
	 */
	protected FormReferenceField inputIDField;
	
	/**
	 * Input Order
	 */
	protected int inputOrder = 0;
	
	/**
	 * 투명도
	 */
	protected int transparencyRate = 100;
	
	/**
	 * 필수 체크 여부
	 */
	private boolean isNecessaryCheck;
	
	/**
	 * 필수 체크 이름
	 */
	private String necessaryName;
	
	/**
	 * 가이드라인 색
	 */
	private int guideLineColor;
	
	/**
	 * 가이드 라인 굵기
	 */
	private LineWidth guideLineWidth;
	
	/**
	 * 가이드 라인 스타일
	 */
	private LineStyle guideLineStyle;
	
	/**
	 * This counter is read only through getCreateNumber, which increments it before returning, so
	 * starting from 0 the first call yields 1.
	 */
	protected int	createNumber = 0; 
	
	/**
	 * 목록에서 표시 여부
	 */
	protected boolean showDialog = true;
	
	/**
	 * 클립사인 목록 제목
	 */
	protected String title = "";
	
	/**
	 * 텍스트 사용 여부
	 */
	protected boolean	useText		= false;
	
	/**
	 * Source type for displayText and displayTextField; it defaults to Text and changes only
	 * through its setter.
	 */
	private FormTextType	displayTextType = FormTextType.Text;
	
	/**
	 * 사인에 표시할 텍스트
	 */
	protected String displayText = "";
	
	/**
	 * This field is null until setDisplayTextField runs, because the constructor does not allocate
	 * a FormReferenceField for it.
	 */
	private FormReferenceField displayTextField;
	
	/**
	 * Defaults to true; nothing in this class reads or writes it except its getter and setter.
	 */
	protected boolean showDisplayTextInDialog = true;
	
	/**
	 * 클립사인 텍스트 폰트
	 */
	protected String fontName = "";
	
	/**
	 * 클립사인 텍스트 폰트 사이즈
	 */
	protected short fontSize = 9;
	
	/**
	 * 클립사인 텍스트 폰트 색상
	 */
	protected int fontColor = 0;
	
	/**
	 * fontBold, fontItalic and fontUnderline default to false from the field defaults, and the
	 * constructor assigns false to them again.
	 */
	protected boolean fontBold;
	
	protected boolean fontItalic;
	
	protected boolean fontUnderline;
	
	/**
	 * 가이드 라인에 표시할 텍스트
	 */
	protected FormTextType guideTextType = FormTextType.Text;
	/**
	 * The literal guide text, used together with guideTextType; it starts as an empty string
	 * rather than null.
	 */
	protected String	guideText = "";
	
	/**
	 * Explicitly null until setGuideTextField is called; no default field object is created.
	 */
	protected FormReferenceField guideTextField = null;
		
	/**
	 * 전자서명 굵기
	 */
	protected int signStrokeWidth;
	
	/**
	 * 가이드 라인 표시 여부
	 */
	protected boolean inputVisible = true;
	
	/**
	 * 전자서명 텍스트 사용
	 */
	protected boolean inputEnable = true;
	
	/**
	 * ClipSign 컨트롤 이름
	 */
	protected String controlName = "";
	
	/**
	 * 데이터를 바인딩 할 항목
	 */
	protected FormReferenceField valueField;
	
	/**
	 * 전자서명 여백 좌
	 */
	protected int signMarginLeft = 0;
	
	/**
	 * 전자서명 여백 우
	 */
	protected int signMarginRight = 0;
	
	/**
	 * 전자서명 여백 상
	 */
	protected int signMarginTop = 0;
	
	/**
	 * 전자서명 여백 하
	 */
	protected int signMarginBottom = 0;
	
	/**
	 * 옅은 글씨 효과 적용
	 */
	protected boolean useStamp;
	
	/**
	 * 가로 정렬 설정
	 */
	protected HorizontalAlignmentMethod horizontalAlignmentMethod = HorizontalAlignmentMethod.Middle;
	
	/**
	 * 세로 정렬 설정
	 */
	protected VerticalAlignmentMethod verticalAlignmentMethod = VerticalAlignmentMethod.Center;
	
	/**
	 * Created in the constructor and exposed only through getAccessibility, with no setter, so any
	 * change goes through the returned object.
	 */
	private FormAccessibility accessibility;
	
	/**
	 * 전자서명
	 * @wbp.parser.constructor
	 * @param	type
	 */
	public FormControlClipSign(FormControlType type) {
		// super(type) must run first. Java then runs every field initializer, including those
		// declared lower down such as repeatKeyIncrease, before the assignments below, so these
		// lines overwrite the declared defaults with the same values.
		super(type);
		// signStrokeWidth has no initializer, so this line is its only explicit default, separate
		// from signPenWidth, which starts at 3.
		this.signStrokeWidth = 0;
		this.transparencyRate = 100;
		this.inputVisible	= true;
		this.inputEnable	= true;
		this.controlName	= "";
		this.horizontalAlignmentMethod = HorizontalAlignmentMethod.Middle;
		this.verticalAlignmentMethod = VerticalAlignmentMethod.Center;
		this.signMarginLeft = 0;
		this.signMarginRight = 0;
		this.signMarginTop = 0;
		this.signMarginBottom = 0;
		this.useStamp = false;
		this.accessibility = new FormAccessibility();
		this.fontBold	= false;
		this.fontItalic	= false;
		this.fontUnderline	= false;
		this.repeatKeyIncrease = false;
		this.repeatSync = false;
		// repeatSyncName has no field initializer, so this call is what gives each new instance a
		// non-null sync name; setRepeatSyncName can replace it later.
		this.repeatSyncName = GeneratorUUIDUtils.toStringUUID();
	}
	/**
	 * 넓이
	 * @return
	 */
	public int getWidth () {
		
		return this.width;
	}
	/**
	 * 넓이
	 * @param width
	 */
	public void setWidth (int width) {
		
		this.width = width;
	}
	
	/**
	 * 높이
	 * @return
	 */
	public int getHeight () {
		
		return this.height;
	}
	
	/**
	 * 높이
	 * @param height
	 */
	public void setHeight (int height) {
		
		this.height = height;
	}
	
	/**
	 * 전자서명 펜 굵기
	 * @return
	 */
	public int getSignPenWidth() {
		return signPenWidth;
	}

	public void setSignPenWidth(int signPenWidth) {
		this.signPenWidth = signPenWidth;
	}
	
	/**
	 * 전자 서명 펜 색상
	 * @return
	 */
	public int getSignPenColor() {
		return signPenColor;
	}

	public void setSignPenColor(int signPenColor) {
		this.signPenColor = signPenColor;
	}
	
	/**
	 * 전재서명 필수 여부
	 * @return
	 */
	public boolean isNecessaryCheck() {
		// isNecessaryCheck and necessaryName are never set by the constructor, so they read false
		// and null until their setters run.
		return isNecessaryCheck;
	}

	public void setNecessaryCheck(boolean isNecessaryCheck) {
		this.isNecessaryCheck = isNecessaryCheck;
	}
	
	/**
	 * 전자서명 필수 항목 이름
	 * @return
	 */
	public String getNecessaryName() {
		return necessaryName;
	}

	public void setNecessaryName(String necessaryName) {
		this.necessaryName = necessaryName;
	}

	/**
	 * 전자서명 가이드라인 색상
	 * @return
	 */
	public int getGuideLineColor() {
		return guideLineColor;
	}

	public void setGuideLineColor(int guideLineColor) {
		this.guideLineColor = guideLineColor;
	}
	
	/**
	 * 전자서명 가이드라 굵기
	 * @return
	 */
	public LineWidth getGuideLineWidth() {
		// guideLineColor, guideLineWidth and guideLineStyle have no initializer or constructor
		// assignment, so this getter and getGuideLineStyle return null, and the colour reads 0,
		// until set.
		return guideLineWidth;
	}

	public void setGuideLineWidth(LineWidth guideLineWidth) {
		this.guideLineWidth = guideLineWidth;
	}
	
	/**
	 * 전자서명 라인 스타일
	 * @return
	 */
	public LineStyle getGuideLineStyle() {
		return guideLineStyle;
	}

	public void setGuideLineStyle(LineStyle guideLineStyle) {
		this.guideLineStyle = guideLineStyle;
	}
	
	/**
	 * 전자서명 번호
	 * @return
	 */
	public int getCreateNumber() {
		// The counter is incremented before it is returned, so one instance hands out 1, 2, 3 and
		// so on. Calling this just to inspect the value also uses up a number, and there is no
		// setter or reset.
		this.createNumber ++;
		return this.createNumber;
	}
	
	public FormTextType getInputIDType() {
		return inputIDType;
	}
	public void setInputIDType(FormTextType inputIDType) {
		this.inputIDType = inputIDType;
	}
	
	/**
	 * ID
	 * @return
	 */
	public String getInputID() {
		return inputID;
	}

	public void setInputID(String inputID) {
		this.inputID = inputID;
	}
	
	public FormReferenceField getInputIDField() {
		return inputIDField;
	}
	public void setInputIDField(FormReferenceField inputIDField) {
		this.inputIDField = inputIDField;
	}
	
	/**
	 * 출력 순서
	 * @return
	 */
	public int getInputOrder() {
		return inputOrder;
	}

	public void setInputOrder(int inputOrder) {
		this.inputOrder = inputOrder;
	}
	
	public boolean getShowDialog () {
		
		// This boolean getter uses the get prefix, so anything that looks up boolean properties by
		// an is prefix will not find it under that name.
		return this.showDialog;
	}
	
	public void setShowDialog (boolean show) {
		
		this.showDialog = show;
	}
	
	/**
	 * 전자서명 이름
	 * @return
	 */
	public String getTitle () {
		
		return this.title;
	}
	public void setTitle (String title) {
		
		this.title = title;
	}

	/**
	 * 전자서명 텍스트 사용 여부
	 * @return
	 */
	public boolean getUseText () {
		
		return useText;
	}
	
	/**
	 * 전자서명 텍스트 사용 여부
	 * @param use
	 */
	public void setUseText (boolean use) {
		
		this.useText	= use;
	}
	
	/**
	 * 텍스트
	 * @return
	 */
	public String getDisplayText () {
		
		return this.displayText;
	}
	
	/**
	 * 텍스트
	 * @param text
	 */
	public void setDisplayText (String text) {
		
		this.displayText = text;
	}
	
	public boolean isShowDisplayTextInDialog() {
		return showDisplayTextInDialog;
	}
	public void setShowDisplayTextInDialog(boolean showDisplayTextInDialog) {
		this.showDisplayTextInDialog = showDisplayTextInDialog;
	}
	/**
	 * 컨트롤
	 * @return
	 */
	public boolean getInputVisible () {
		
		return inputVisible;
	}
	
	public void setInputVisible (boolean visible) {
		
		this.inputVisible = visible;
	}
	
	public boolean getInputEnable () {
		
		return inputEnable;
	}
	
	public void setInputEnable (boolean enable) {
		
		inputEnable = enable;
	}

	
	public String getFontName() {
		return fontName;
	}
	
	public void setFontName(String fontName) {
		this.fontName = fontName;
	}
	
	public short getFontSize() {
		return fontSize;
	}
	
	/**
	 * The font size is stored as a short with a default of 9, so an int argument needs an explicit
	 * cast, for example setFontSize((short) 12).
	 */
	public void setFontSize(short fontSize) {
		this.fontSize = fontSize;
	}
	
	public int getFontColor() {
		return fontColor;
	}

	public void setFontColor(int fontColor) {
		this.fontColor = fontColor;
	}
	
	public int getTransparencyRate() {
		return transparencyRate;
	}
	
	/**
	 * The value is stored as given with no range check; both the field initializer and the
	 * constructor default it to 100.
	 */
	public void setTransparencyRate(int transparencyRate) {
		this.transparencyRate = transparencyRate;
	}
	
	public String getControlName() {
		
		return controlName;
	}
	
	/**
	 * This name is stored separately from the name field inherited through FormControl; setting
	 * one does not change the other.
	 */
	public void setControlName(String controlName) {
		
		this.controlName = controlName;
	}
	public FormReferenceField getValueField() {
		return valueField;
	}
	/**
	 * No default is created, so valueField stays null until this setter is called.
	 */
	public void setValueField(FormReferenceField valueField) {
		this.valueField = valueField;
	}
	public FormTextType getDisplayTextType() {
		return displayTextType;
	}
	public void setDisplayTextType(FormTextType displayTextType) {
		this.displayTextType = displayTextType;
	}
	public FormReferenceField getDisplayTextField() {
		return displayTextField;
	}
	public void setDisplayTextField(FormReferenceField displayTextField) {
		this.displayTextField = displayTextField;
	}
	public FormTextType getGuideTextType() {
		return guideTextType;
	}
	public void setGuideTextType(FormTextType textType) {
		this.guideTextType = textType;
	}
	public String getGuideText() {
		return guideText;
	}
	public void setGuideText(String text) {
		this.guideText = text;
	}
	public FormReferenceField getGuideTextField() {
		return guideTextField;
	}
	public void setGuideTextField(FormReferenceField guideTextField) {
		this.guideTextField = guideTextField;
	}
	public HorizontalAlignmentMethod getHorizontalAlignmentMethod() {
		return horizontalAlignmentMethod;
	}
	public void setHorizontalAlignmentMethod(HorizontalAlignmentMethod horizontalAlignmentMethod) {
		this.horizontalAlignmentMethod = horizontalAlignmentMethod;
	}
	public VerticalAlignmentMethod getVerticalAlignmentMethod() {
		return verticalAlignmentMethod;
	}
	public void setVerticalAlignmentMethod(VerticalAlignmentMethod verticalAlignmentMethod) {
		this.verticalAlignmentMethod = verticalAlignmentMethod;
	}
	/**
	 * The four sign margins are stored independently with no checks, and all start at 0 from both
	 * the field initializer and the constructor.
	 */
	public int getSignMarginLeft() {
		return signMarginLeft;
	}
	public void setSignMarginLeft(int signMarginLeft) {
		this.signMarginLeft = signMarginLeft;
	}
	public int getSignMarginRight() {
		return signMarginRight;
	}
	public void setSignMarginRight(int signMarginRight) {
		this.signMarginRight = signMarginRight;
	}	
	public int getSignMarginTop() {
		return signMarginTop;
	}	
	public void setSignMarginTop(int signMarginTop) {
		this.signMarginTop = signMarginTop;
	}
	public int getSignMarginBottom() {
		return signMarginBottom;
	}
	public void setSignMarginBottom(int signMarginBottom) {
		this.signMarginBottom = signMarginBottom;
	}
	/**
	 * The field has no initializer; the constructor sets it to false.
	 */
	public boolean isUseStamp() {
		return useStamp;
	}
	public void setUseStamp(boolean useStamp) {
		this.useStamp = useStamp;
	}
	public FormAccessibility getAccessibility() {
		return accessibility;
	}	
	
	public boolean isFontBold() {
		return fontBold;
	}

	public void setFontBold(boolean fontBold) {
		this.fontBold = fontBold;
	}
	
	public boolean isFontItalic() {
		return fontItalic;
	}

	public void setFontItalic(boolean fontItalic) {
		this.fontItalic = fontItalic;
	}
	
	public boolean isFontUnderline() {
		return fontUnderline;
	}

	public void setFontUnderline(boolean fontUnderline) {
		this.fontUnderline = fontUnderline;
	}
	
	public int getSignStrokeWidth() {
		return signStrokeWidth;
	}

	public void setSignStrokeWidth(int signStrokeWidth) {
		this.signStrokeWidth = signStrokeWidth;
	}

	/**
	 * Although it is declared after the constructor in the source, this initializer still runs
	 * before the constructor body, which then assigns false again.
	 */
	protected boolean repeatKeyIncrease = false;
	
	/**
	 * 전자서명의 Key 반복을 처리할지 여부에 대한 값을 가져오는 메소드
	 * @return
	 */
	public boolean isRepeatKeyIncrease() {
		return repeatKeyIncrease;
	}

	/**
	 * 전자서명의 Key 반복을 처리할지 여부에 대한 값을 지정하는 메소드
	 * @param repeatKeyIncrease
	 */
	public void setRepeatKeyIncrease(boolean repeatKeyIncrease) {
		this.repeatKeyIncrease = repeatKeyIncrease;
	}

	/**
	 * This field is initialized the same way as repeatKeyIncrease: false from the initializer,
	 * then false again from the constructor.
	 */
	protected boolean repeatSync = false;
	
	/**
	 * 전자서명의 이벤트 동기화 여부를 가져오는 메소드
	 * @return
	 */
	public boolean isRepeatSync() {
		return repeatSync;
	}

	/**
	 * 전자서명의 이벤트 동기화 여부를 지정하는 메소드
	 * @param repeatSync
	 */
	public void setRepeatSync(boolean repeatSync) {
		this.repeatSync = repeatSync;
	}

	/**
	 * The only default comes from the constructor, so this field is null only if a caller passes
	 * null to setRepeatSyncName.
	 */
	protected String repeatSyncName;

	/**
	 * 동기화 이름을 가져오는 메소드
	 * @return
	 */
	public String getRepeatSyncName() {
		return repeatSyncName;
	}

	/**
	 * 동기화 이름을 지정하는 메소드
	 * @param repeatSyncName
	 */
	public void setRepeatSyncName(String repeatSyncName) {
		this.repeatSyncName = repeatSyncName;
	}
}
