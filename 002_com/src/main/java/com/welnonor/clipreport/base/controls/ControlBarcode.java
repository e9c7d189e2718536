package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.common.enums.BackStyleType;

/**
 * <p/>
 * 제목: ControlBarcode 설명: 컨트롤 바코드 모듈 정보를 가지고 있는 클래스
 *
 */
public class ControlBarcode extends Control {
	/**
	 * Holds the settings of one barcode control as plain fields. Nothing in this class checks one
	 * setting against another, so any mix of type, size and symbology-specific values can be
	 * stored. Width and height start at zero and stay there until a setter or loader assigns them.
	 */
	protected int width = 0;// 바코드 너비
	protected int height = 0;// 바코드 높이

	/**
	 * The field is spelled saveImge while its accessors are getSaveImage and setSaveImage, so a
	 * search by the property name finds the accessors but not the field.
	 */
	protected boolean saveImge = false;

	protected BackStyleType backStyle = BackStyleType.Transparent;// 투명/비투명
	/**
	 * 16777215 equals 0xFFFFFF: the three low bytes are 0xFF and the top byte is zero. Colours
	 * here are plain ints, and this class enforces no packing or range on them.
	 */
	protected int backColor = 16777215;// 배경 색

	/**
	 * The Text default comes with an empty valueText and a null valueField. Until link() runs,
	 * valueField is null whatever valueType says.
	 */
	protected ApplyValueType valueType = ApplyValueType.Text;// 값 타입
	protected String valueText = "";// 값 텍스트
	/**
	 * link() replaces this with whatever the linker returns for reference key 8450. A value set
	 * through setValueField before linking does not survive link().
	 */
	protected Field valueField = null;// 컨트롤과 연결 된 필드

	// 커스텀
	protected int barcodeType = 0;// 타입
	/**
	 * barcodeColor and foreColor below are separate ints, so bar colour and text colour change
	 * independently. Both default to zero.
	 */
	protected int barcodeColor = 0;// 색깔
	protected int guardWidth = 0;// 가드 너비
	protected int orientation = 0;// 방향
	protected int barWidthReduction = 0;// 너비 줄임 값 (얻어 오는 프로퍼티)
	protected int cdMethod = 0;// 체크 디지트 방법 (얻어 오는 프로퍼티)
	protected int notchHeight = 0;// 노치 높이 (얻어 오는 프로퍼티)
	protected boolean printDataText = false;// 데이타 텍스트 출력
	/**
	 * Same pairing as valueType: displayText starts empty, and displayTextField stays null until
	 * link() resolves it under key 8910.
	 */
	protected ApplyValueType displayTextType = ApplyValueType.Text;// 텍스트 값 형식
	protected String displayText = "";// 텍스트 값
	protected Field displayTextField = null;// 텍스트 필드
	protected int textDistance = 0;// 텍스트 위치
	protected boolean printTextAbove = false;// 텍스트 위(true), 아래(false)
	protected int textAlignment = 0;// 텍스트 정렬
	/**
	 * Defaults other than zero, false or empty are: font "system" at size 9, mustFit and
	 * suppressErrorMsg true, codePage 1, and backColor above. A loader that skips a property
	 * leaves these values in place.
	 */
	protected String fontName = "system";// 글꼴 이름
	protected int fontSize = 9;// 글꼴 크기
	protected boolean fontBold = false;// 글꼴 굵게
	protected boolean fontItalic = false;// 글꼴 기울임
	protected boolean fontUnderline = false;// 글꼴 밑줄
	protected boolean fontStrike = false;// 글꼴 취소
	protected int foreColor = 0;// 글꼴 색깔
	protected boolean escapeSequences = false;// 이스케이프 시퀀스 인터퍼팅
	protected String format = "";// 포맷
	protected String modulWidth = "";// 모듈 너비
	protected boolean mustFit = true;// 사각형과 적합
	protected boolean optResolution = false;// 최적 해상도
	protected String ratio = "";// 비율
	protected String ratioHint = "";// 비율 힌트
	protected String ratioDefault = "";// 기본 비율
	/**
	 * checkDigits is text, while countCheckDigits below is an int. They are separate settings, and
	 * neither updates the other.
	 */
	protected String checkDigits = "";// 체크 디지트
	protected int quality = 0;// 품질

	protected boolean suppressErrorMsg = true;// 오류 메시지 억제
	/**
	 * countRows and countModules are the only double-typed settings. Every other count here is an
	 * int, so readers must not assume whole numbers; fractions and NaN are stored as given.
	 */
	protected double countRows = 0;// 행 개수
	protected double countModules = 0;// 모듈 개수
	protected int countCheckDigits = 0;// 프로퍼티 : Check digits
	protected int interpretInputAs = 0;// 프로퍼티 : Interpret input as
	protected int codePage = 1;// 코드 페이지

	/**
	 * The cbf_, dm_, maxi_, pdf417_ and qr_ groups live side by side in every control. Setting
	 * barcodeType does not clear or hide the groups that do not apply, so values entered for
	 * another type stay in the object.
	 */
	protected int cbf_Columns = 0;// 열
	protected int cbf_Format = 0;// 포맷
	protected int cbf_RowHeight = 0;// 행 높이
	protected int cbf_Rows = 0;// 행
	protected int cbf_RowSeparatorHeight = 0;// 행 구분자 높이

	/**
	 * Append count and index are independent ints with zero defaults. Nothing here keeps an index
	 * below its count, and the same holds for the maxi_ append pair, the pdf417_ segment pair and
	 * the qr_ append pair.
	 */
	protected int dm_AppendCount = 0;// 첨가 개수
	protected int dm_AppendFileID = 0;// 첨가된 파일 아이디
	protected int dm_AppendIndex = 0;// 첨가 색인
	protected int dm_Format = 0;// 포맷
	protected boolean dm_Rectangular = false;// 사각형
	protected int dm_Size = 0;// 크기

	protected int maxi_AppendCount = 0;// 첨가 개수
	protected int maxi_AppendIndex = 0;// 첨가 색인
	/**
	 * Country code, date, postal code and service class are kept as text rather than numbers, so
	 * leading zeros and whatever format a loader supplies are kept as given.
	 */
	protected String maxi_CountryCode = "";// 국가 코드
	protected String maxi_Date = "";// 날짜
	protected int maxi_Mode = 0;// 모드
	protected String maxi_PostalCode = "";// 우편 번호
	protected boolean maxi_Preamble = false;// 머릿말
	protected String maxi_ServiceClass = "";// 서비스 클래스
	protected int maxi_Undercut = 0;// 언더 컷

	protected String pdf417_Addressee = "";// 수신자
	protected int pdf417_CheckSum = 0;// 체크섬
	protected int pdf417_Columns = 0;// 열
	protected int pdf417_ECLevel = 0;// EC 레벨
	protected String pdf417_FileID = "";// 파일 아이디
	protected String pdf417_FileName = "";// 파일 이름
	protected int pdf417_FileSize = 0;// 파일 크기
	protected boolean pdf417_LastSegment = false;// 마지막 세그먼트
	/**
	 * Like ratio, ratioHint and ratioDefault, this ratio is a String. No parsing happens in this
	 * class, so a malformed ratio is only noticed by the code that reads it.
	 */
	protected String pdf417_RatioRowCol = "";// Ratio row/col
	protected int pdf417_RowHeight = 0;// 행 높이
	protected int pdf417_Rows = 0;// 행
	protected int pdf417_SegmentCount = 0;// 세그먼트 개수
	protected int pdf417_SegmentIndex = 0;// 세그먼트 색인
	protected String pdf417_Sender = "";// 발송자
	protected int pdf417_TimeStamp = 0;// 타임 스탬프

	/**
	 * The qr_ settings follow the same rule as the other groups. They are stored as given, with
	 * zero or empty defaults and no checks between them.
	 */
	protected int qr_AppendCount = 0;
	protected int qr_AppendIndex = 0;
	protected int qr_AppendParity = 0;
	protected int qr_ECLevel = 0;
	protected String qr_FmtAppIndicator = "";
	protected int qr_Format = 0;
	protected int qr_Mask = 0;
	protected int qr_Version = 0;
	/**
	 * Private and created with the instance, so each barcode has its own reference table. link()
	 * reads keys 8450 and 8910 from it, and getRefInfomationStorage hands out this same object for
	 * filling.
	 */
	private RefInfomationStorage refStorage = new RefInfomationStorage();

	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlBarcode;
	}

	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);
		valueField = (Field) linker.getRefObject(refStorage.getRefInfomation(8450));
		displayTextField = (Field) linker.getRefObject(refStorage.getRefInfomation(8910));

	}

	/**
	 * <p/>
	 * 설명: 넓이
	 * 
	 * @return 넓이
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * <p/>
	 * 설명: 넓이
	 * 
	 * @param value
	 *            넓이
	 */
	public void setWidth(int value) {
		width = value;
	}

	/**
	 * <p/>
	 * 설명: 높이
	 * 
	 * @return 높이
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * <p/>
	 * 설명: 높이
	 * 
	 * @param value
	 *            높이
	 */
	public void setHeight(int value) {
		height = value;
	}

	/**
	 * <p/>
	 * 설명: 이미지 저장
	 * 
	 * @return 이미지 저장
	 */
	public boolean getSaveImage() {
		return saveImge;
	}

	/**
	 * <p/>
	 * 설명: 이미지 저장
	 * 
	 * @param value
	 *            이미지 저장
	 */
	public void setSaveImage(boolean value) {
		saveImge = value;
	}

	/**
	 * <p/>
	 * 설명: 배경 모양
	 * 
	 * @return 배경 모양
	 */
	public BackStyleType getBackStyle() {
		return backStyle;
	}

	/**
	 * <p/>
	 * 설명: 배경 모양
	 * 
	 * @param value
	 *            배경 모양
	 */
	public void setBackStyle(BackStyleType value) {
		// A null argument is stored as given, replacing the Transparent default. The enum setters
		// for valueType and displayTextType behave the same way.
		backStyle = value;
	}

	/**
	 * <p/>
	 * 설명: 배경 색
	 * 
	 * @return 배경 색
	 */
	public int getBackColor() {
		return backColor;
	}

	/**
	 * <p/>
	 * 설명: 배경 색
	 * 
	 * @param value
	 *            배경 색
	 */
	public void setBackColor(int value) {
		backColor = value;
	}

	/**
	 * <p/>
	 * 설명: 값 형식
	 * 
	 * @return 값 형식
	 */
	public ApplyValueType getValueType() {
		return valueType;
	}

	/**
	 * <p/>
	 * 설명: 값 형식
	 * 
	 * @param value
	 *            값 형식
	 */
	public void setValueType(ApplyValueType value) {
		valueType = value;
	}

	/**
	 * <p/>
	 * 설명: 값에 쓰여지는 텍스트
	 * 
	 * @return 값에 쓰여지는 텍스트
	 */
	public String getValueText() {
		return valueText;
	}

	/**
	 * <p/>
	 * 설명: 값에 쓰여지는 텍스트
	 * 
	 * @param value
	 *            값에 쓰여지는 텍스트
	 */
	public void setValueText(String value) {
		// Accepts null, which replaces the empty-string default. After this call, readers cannot
		// count on a non-null value; the same holds for every String setter here.
		valueText = value;
	}

	/**
	 * <p/>
	 * 설명: 값에 쓰여지는 필드
	 * 
	 * @return 값에 쓰여지는 필드
	 */
	public Field getValueField() {
		return valueField;
	}

	/**
	 * <p/>
	 * 설명: 값에 쓰여지는 필드
	 * 
	 * @param value
	 *            값에 쓰여지는 필드
	 */
	public void setValueField(Field value) {
		// Lasts only until the next link(), which overwrites this reference from the reference
		// table.
		valueField = value;
	}

	/**
	 * <p/>
	 * 설명: 타입
	 * 
	 * @return 타입
	 */
	public int getBarcodeType() {
		return barcodeType;
	}

	/**
	 * <p/>
	 * 설명: 타입
	 * 
	 * @param value
	 *            타입
	 */
	public void setBarcodeType(int value) {
		// Changing the type leaves every symbology-specific group untouched, including values that
		// only another type would read.
		barcodeType = value;
	}

	/**
	 * <p/>
	 * 설명: 색깔
	 * 
	 * @return 색깔
	 */
	public int getBarcodeColor() {
		return barcodeColor;
	}

	/**
	 * <p/>
	 * 설명: 색깔
	 * 
	 * @param value
	 *            색깔
	 */
	public void setBarcodeColor(int value) {
		barcodeColor = value;
	}

	/**
	 * <p/>
	 * 설명: 가드 너비
	 * 
	 * @return 가드 너비
	 */
	public int getGuardWidth() {
		return guardWidth;
	}

	/**
	 * <p/>
	 * 설명: 가드 너비
	 * 
	 * @param value
	 *            가드 너비
	 */
	public void setGuardWidth(int value) {
		guardWidth = value;
	}

	/**
	 * <p/>
	 * 설명: 방향
	 * 
	 * @return 방향
	 */
	public int getOrientation() {
		return orientation;
	}

	/**
	 * <p/>
	 * 설명: 방향
	 * 
	 * @param value
	 *            방향
	 */
	public void setOrientation(int value) {
		orientation = value;
	}

	/**
	 * <p/>
	 * 설명: 너비 줄임 값 (얻어 오는 프로퍼티)
	 * 
	 * @return 너비 줄임 값 (얻어 오는 프로퍼티)
	 */
	public int getBarWidthReduction() {
		return barWidthReduction;
	}

	/**
	 * <p/>
	 * 설명: 너비 줄임 값 (얻어 오는 프로퍼티)
	 * 
	 * @param value
	 *            너비 줄임 값 (얻어 오는 프로퍼티)
	 */
	public void setBarWidthReduction(int value) {
		barWidthReduction = value;
	}

	/**
	 * <p/>
	 * 설명: 체크 디지트 방법 (얻어 오는 프로퍼티)
	 * 
	 * @return 체크 디지트 방법 (얻어 오는 프로퍼티)
	 */
	public int getCdMethod() {
		return cdMethod;
	}

	/**
	 * <p/>
	 * 설명: 체크 디지트 방법 (얻어 오는 프로퍼티)
	 * 
	 * @param value
	 *            체크 디지트 방법 (얻어 오는 프로퍼티)
	 */
	public void setCdMethod(int value) {
		cdMethod = value;
	}

	/**
	 * <p/>
	 * 설명: 노치 높이 (얻어 오는 프로퍼티)
	 * 
	 * @return 노치 높이 (얻어 오는 프로퍼티)
	 */
	public int getNotchHeight() {
		return notchHeight;
	}

	/**
	 * <p/>
	 * 설명: 노치 높이 (얻어 오는 프로퍼티)
	 * 
	 * @param value
	 *            노치 높이 (얻어 오는 프로퍼티)
	 */
	public void setNotchHeight(int value) {
		notchHeight = value;
	}

	/**
	 * <p/>
	 * 설명: 데이타 텍스트 출력
	 * 
	 * @return 데이타 텍스트 출력
	 */
	public boolean getPrintDataText() {
		return printDataText;
	}

	/**
	 * <p/>
	 * 설명: 데이타 텍스트 출력
	 * 
	 * @param value
	 *            데이타 텍스트 출력
	 */
	public void setPrintDataText(boolean value) {
		printDataText = value;
	}

	/**
	 * <p/>
	 * 설명: 텍스트 값 형식
	 * 
	 * @return 텍스트 값 형식
	 */
	public ApplyValueType getDisplayTextType() {
		return displayTextType;
	}

	/**
	 * <p/>
	 * 설명: 텍스트 값 형식
	 * 
	 * @param value
	 *            텍스트 값 형식
	 */
	public void setDisplayTextType(ApplyValueType value) {
		displayTextType = value;
	}

	/**
	 * <p/>
	 * 설명: 텍스트 값
	 * 
	 * @return 텍스트 값
	 */
	public String getDisplayText() {
		return displayText;
	}

	/**
	 * <p/>
	 * 설명: 텍스트 값
	 * 
	 * @param value
	 *            텍스트 값
	 */
	public void setDisplayText(String value) {
		displayText = value;
	}

	/**
	 * <p/>
	 * 설명: 텍스트 필드
	 * 
	 * @return 텍스트 필드
	 */
	public Field getDisplayTextField() {
		return displayTextField;
	}

	/**
	 * <p/>
	 * 설명: 텍스트 필드
	 * 
	 * @param value
	 *            텍스트 필드
	 */
	public void setDisplayTextField(Field value) {
		// Like setValueField, this holds only until link() runs again and reassigns it from key
		// 8910.
		displayTextField = value;
	}

	/**
	 * <p/>
	 * 설명: 텍스트 위치
	 * 
	 * @return 텍스트 위치
	 */
	public int getTextDistance() {
		return textDistance;
	}

	/**
	 * <p/>
	 * 설명: 텍스트 위치
	 * 
	 * @param value
	 *            텍스트 위치
	 */
	public void setTextDistance(int value) {
		textDistance = value;
	}

	/**
	 * <p/>
	 * 설명: 텍스트 위(true), 아래(false)
	 * 
	 * @return 텍스트 위(true), 아래(false)
	 */
	public boolean getPrintTextAbove() {
		return printTextAbove;
	}

	/**
	 * <p/>
	 * 설명: 텍스트 위(true), 아래(false)
	 * 
	 * @param value
	 *            텍스트 위(true), 아래(false)
	 */
	public void setPrintTextAbove(boolean value) {
		printTextAbove = value;
	}

	/**
	 * <p/>
	 * 설명: 텍스트 정렬
	 * 
	 * @return 텍스트 정렬
	 */
	public int getTextAlignment() {
		return textAlignment;
	}

	/**
	 * <p/>
	 * 설명: 텍스트 정렬
	 * 
	 * @param value
	 *            텍스트 정렬
	 */
	public void setTextAlignment(int value) {
		textAlignment = value;
	}

	/**
	 * <p/>
	 * 설명: 글꼴 이름
	 * 
	 * @return 글꼴 이름
	 */
	public String getFontName() {
		return fontName;
	}

	/**
	 * <p/>
	 * 설명: 글꼴 이름
	 * 
	 * @param value
	 *            글꼴 이름
	 */
	public void setFontName(String value) {
		// A null name is stored and replaces the "system" default. No lookup of the font happens
		// here.
		fontName = value;
	}

	/**
	 * <p/>
	 * 설명: 글꼴 크기
	 * 
	 * @return 글꼴 크기
	 */
	public int getFontSize() {
		return fontSize;
	}

	/**
	 * <p/>
	 * 설명: 글꼴 크기
	 * 
	 * @param value
	 *            글꼴 크기
	 */
	public void setFontSize(int value) {
		fontSize = value;
	}

	/**
	 * <p/>
	 * 설명: 글꼴 굵게
	 * 
	 * @return 글꼴 굵게
	 */
	public boolean getFontBold() {
		return fontBold;
	}

	/**
	 * <p/>
	 * 설명: 글꼴 굵게
	 * 
	 * @param value
	 *            글꼴 굵게
	 */
	public void setFontBold(boolean value) {
		fontBold = value;
	}

	/**
	 * <p/>
	 * 설명: 글꼴 기울임
	 * 
	 * @return 글꼴 기울임
	 */
	public boolean getFontItalic() {
		return fontItalic;
	}

	/**
	 * <p/>
	 * 설명: 글꼴 기울임
	 * 
	 * @param value
	 *            글꼴 기울임
	 */
	public void setFontItalic(boolean value) {
		fontItalic = value;
	}

	/**
	 * <p/>
	 * 설명: 글꼴 밑줄
	 * 
	 * @return 글꼴 밑줄
	 */
	public boolean getFontUnderline() {
		return fontUnderline;
	}

	/**
	 * <p/>
	 * 설명: 글꼴 밑줄
	 * 
	 * @param value
	 *            글꼴 밑줄
	 */
	public void setFontUnderline(boolean value) {
		fontUnderline = value;
	}

	/**
	 * <p/>
	 * 설명: 글꼴 취소
	 * 
	 * @return 글꼴 취소
	 */
	public boolean getFontStrike() {
		return fontStrike;
	}

	/**
	 * <p/>
	 * 설명: 글꼴 취소
	 * 
	 * @param value
	 *            글꼴 취소
	 */
	public void setFontStrike(boolean value) {
		fontStrike = value;
	}

	/**
	 * <p/>
	 * 설명: 글꼴 색깔
	 * 
	 * @return 글꼴 색깔
	 */
	public int getForeColor() {
		return foreColor;
	}

	/**
	 * <p/>
	 * 설명: 글꼴 색깔
	 * 
	 * @param value
	 *            글꼴 색깔
	 */
	public void setForeColor(int value) {
		foreColor = value;
	}

	/**
	 * <p/>
	 * 설명: 이스케이프 시퀀스 인터퍼팅
	 * 
	 * @return 이스케이프 시퀀스 인터퍼팅
	 */
	public boolean getEscapeSequences() {
		return escapeSequences;
	}

	/**
	 * <p/>
	 * 설명: 이스케이프 시퀀스 인터퍼팅
	 * 
	 * @param value
	 *            이스케이프 시퀀스 인터퍼팅
	 */
	public void setEscapeSequences(boolean value) {
		escapeSequences = value;
	}

	/**
	 * <p/>
	 * 설명: 포맷
	 * 
	 * @return 포맷
	 */
	public String getFormat() {
		return format;
	}

	/**
	 * <p/>
	 * 설명: 포맷
	 * 
	 * @param value
	 *            포맷
	 */
	public void setFormat(String value) {
		format = value;
	}

	/**
	 * <p/>
	 * 설명: 모듈 너비
	 * 
	 * @return 모듈 너비
	 */
	public String getModulWidth() {
		return modulWidth;
	}

	/**
	 * <p/>
	 * 설명: 모듈 너비
	 * 
	 * @param value
	 *            모듈 너비
	 */
	public void setModulWidth(String value) {
		modulWidth = value;
	}

	/**
	 * <p/>
	 * 설명: 사각형과 적합
	 * 
	 * @return 사각형과 적합
	 */
	public boolean getMustFit() {
		return mustFit;
	}

	/**
	 * <p/>
	 * 설명: 사각형과 적합
	 * 
	 * @param value
	 *            사각형과 적합
	 */
	public void setMustFit(boolean value) {
		mustFit = value;
	}

	/**
	 * <p/>
	 * 설명: 최적 해상도
	 * 
	 * @return 최적 해상도
	 */
	public boolean getOptResolution() {
		return optResolution;
	}

	/**
	 * <p/>
	 * 설명: 최적 해상도
	 * 
	 * @param value
	 *            최적 해상도
	 */
	public void setOptResolution(boolean value) {
		optResolution = value;
	}

	/**
	 * <p/>
	 * 설명: 비율
	 * 
	 * @return 비율
	 */
	public String getRatio() {
		return ratio;
	}

	/**
	 * <p/>
	 * 설명: 비율
	 * 
	 * @param value
	 *            비율
	 */
	public void setRatio(String value) {
		ratio = value;
	}

	/**
	 * <p/>
	 * 설명: 비율 힌트
	 * 
	 * @return 비율 힌트
	 */
	public String getRatioHint() {
		return ratioHint;
	}

	/**
	 * <p/>
	 * 설명: 비율 힌트
	 * 
	 * @param value
	 *            비율 힌트
	 */
	public void setRatioHint(String value) {
		ratioHint = value;
	}

	/**
	 * <p/>
	 * 설명: 기본 비율
	 * 
	 * @return 기본 비율
	 */
	public String getRatioDefault() {
		return ratioDefault;
	}

	/**
	 * <p/>
	 * 설명: 기본 비율
	 * 
	 * @param value
	 *            기본 비율
	 */
	public void setRatioDefault(String value) {
		ratioDefault = value;
	}

	/**
	 * <p/>
	 * 설명: 체크 디지트
	 * 
	 * @return 체크 디지트
	 */
	public String getCheckDigits() {
		return checkDigits;
	}

	/**
	 * <p/>
	 * 설명: 체크 디지트
	 * 
	 * @param value
	 *            체크 디지트
	 */
	public void setCheckDigits(String value) {
		checkDigits = value;
	}

	/**
	 * <p/>
	 * 설명: 품질
	 * 
	 * @return 품질
	 */
	public int getQuality() {
		return quality;
	}

	/**
	 * <p/>
	 * 설명: 품질
	 * 
	 * @param value
	 *            품질
	 */
	public void setQuality(int value) {
		quality = value;
	}

	/**
	 * <p/>
	 * 설명: 오류 메시지 억제
	 * 
	 * @return 오류 메시지 억제
	 */
	public boolean getSuppressErrorMsg() {
		return suppressErrorMsg;
	}

	/**
	 * <p/>
	 * 설명: 오류 메시지 억제
	 * 
	 * @param value
	 *            오류 메시지 억제
	 */
	public void setSuppressErrorMsg(boolean value) {
		suppressErrorMsg = value;
	}

	/**
	 * <p/>
	 * 설명: 행 개수
	 * 
	 * @return 행 개수
	 */
	public double getCountRows() {
		return countRows;
	}

	/**
	 * <p/>
	 * 설명: 행 개수
	 * 
	 * @param value
	 *            행 개수
	 */
	public void setCountRows(double value) {
		countRows = value;
	}

	/**
	 * <p/>
	 * 설명: 모듈 개수
	 * 
	 * @return 모듈 개수
	 */
	public double getCountModules() {
		return countModules;
	}

	/**
	 * <p/>
	 * 설명: 모듈 개수
	 * 
	 * @param value
	 *            모듈 개수
	 */
	public void setCountModules(double value) {
		countModules = value;
	}

	/**
	 * <p/>
	 * 설명: 프로퍼티 : Check digits
	 * 
	 * @return 프로퍼티 : Check digits
	 */
	public int getCountCheckDigits() {
		return countCheckDigits;
	}

	/**
	 * <p/>
	 * 설명: 프로퍼티 : Check digits
	 * 
	 * @param value
	 *            프로퍼티 : Check digits
	 */
	public void setCountCheckDigits(int value) {
		countCheckDigits = value;
	}

	/**
	 * <p/>
	 * 설명: 프로퍼티 : Interpret input as
	 * 
	 * @return 프로퍼티 : Interpret input as
	 */
	public int getInterpretInputAs() {
		return interpretInputAs;
	}

	/**
	 * <p/>
	 * 설명: 프로퍼티 : Interpret input as
	 * 
	 * @param value
	 *            프로퍼티 : Interpret input as
	 */
	public void setInterpretInputAs(int value) {
		interpretInputAs = value;
	}

	/**
	 * <p/>
	 * 설명: 코드 페이지
	 * 
	 * @return 코드 페이지
	 */
	public int getCodePage() {
		return codePage;
	}

	/**
	 * <p/>
	 * 설명: 코드 페이지
	 * 
	 * @param value
	 *            코드 페이지
	 */
	public void setCodePage(int value) {
		codePage = value;
	}

	/**
	 * <p/>
	 * 설명: 열
	 * 
	 * @return 열
	 */
	public int getCbf_Columns() {
		return cbf_Columns;
	}

	/**
	 * <p/>
	 * 설명: 열
	 * 
	 * @param value
	 *            열
	 */
	public void setCbf_Columns(int value) {
		cbf_Columns = value;
	}

	/**
	 * <p/>
	 * 설명: 포맷
	 * 
	 * @return 포맷
	 */
	public int getCbf_Format() {
		return cbf_Format;
	}

	/**
	 * <p/>
	 * 설명: 포맷
	 * 
	 * @param value
	 *            포맷
	 */
	public void setCbf_Format(int value) {
		cbf_Format = value;
	}

	/**
	 * <p/>
	 * 설명: 행 높이
	 * 
	 * @return 행 높이
	 */
	public int getCbf_RowHeight() {
		return cbf_RowHeight;
	}

	/**
	 * <p/>
	 * 설명: 행 높이
	 * 
	 * @param value
	 *            행 높이
	 */
	public void setCbf_RowHeight(int value) {
		cbf_RowHeight = value;
	}

	/**
	 * <p/>
	 * 설명: 행
	 * 
	 * @return 행
	 */
	public int getCbf_Rows() {
		return cbf_Rows;
	}

	/**
	 * <p/>
	 * 설명: 행
	 * 
	 * @param value
	 *            행
	 */
	public void setCbf_Rows(int value) {
		cbf_Rows = value;
	}

	/**
	 * <p/>
	 * 설명: 행 구분자 높이
	 * 
	 * @return 행 구분자 높이
	 */
	public int getCbf_RowSeparatorHeight() {
		return cbf_RowSeparatorHeight;
	}

	/**
	 * <p/>
	 * 설명: 행 구분자 높이
	 * 
	 * @param value
	 *            행 구분자 높이
	 */
	public void setCbf_RowSeparatorHeight(int value) {
		cbf_RowSeparatorHeight = value;
	}

	/**
	 * <p/>
	 * 설명: 첨가 개수
	 * 
	 * @return 첨가 개수
	 */
	public int getDm_AppendCount() {
		return dm_AppendCount;
	}

	/**
	 * <p/>
	 * 설명: 첨가 개수
	 * 
	 * @param value
	 *            첨가 개수
	 */
	public void setDm_AppendCount(int value) {
		dm_AppendCount = value;
	}

	/**
	 * <p/>
	 * 설명: 첨가된 파일 아이디
	 * 
	 * @return 첨가된 파일 아이디
	 */
	public int getDm_AppendFileID() {
		return dm_AppendFileID;
	}

	/**
	 * <p/>
	 * 설명: 첨가된 파일 아이디
	 * 
	 * @param value
	 *            첨가된 파일 아이디
	 */
	public void setDm_AppendFileID(int value) {
		dm_AppendFileID = value;
	}

	/**
	 * <p/>
	 * 설명: 첨가 색인
	 * 
	 * @return 첨가 색인
	 */
	public int getDm_AppendIndex() {
		return dm_AppendIndex;
	}

	/**
	 * <p/>
	 * 설명: 첨가 색인
	 * 
	 * @param value
	 *            첨가 색인
	 */
	public void setDm_AppendIndex(int value) {
		dm_AppendIndex = value;
	}

	/**
	 * <p/>
	 * 설명: 포맷
	 * 
	 * @return 포맷
	 */
	public int getDm_Format() {
		return dm_Format;
	}

	/**
	 * <p/>
	 * 설명: 포맷
	 * 
	 * @param value
	 *            포맷
	 */
	public void setDm_Format(int value) {
		dm_Format = value;
	}

	/**
	 * <p/>
	 * 설명: 사각형
	 * 
	 * @return 사각형
	 */
	public boolean getDm_Rectangular() {
		return dm_Rectangular;
	}

	/**
	 * <p/>
	 * 설명: 사각형
	 * 
	 * @param value
	 *            사각형
	 */
	public void setDm_Rectangular(boolean value) {
		dm_Rectangular = value;
	}

	/**
	 * <p/>
	 * 설명: 크기
	 * 
	 * @return 크기
	 */
	public int getDm_Size() {
		return dm_Size;
	}

	/**
	 * <p/>
	 * 설명: 크기
	 * 
	 * @param value
	 *            크기
	 */
	public void setDm_Size(int value) {
		dm_Size = value;
	}

	/**
	 * <p/>
	 * 설명: 첨가 개수
	 * 
	 * @return 첨가 개수
	 */
	public int getMaxi_AppendCount() {
		return maxi_AppendCount;
	}

	/**
	 * <p/>
	 * 설명: 첨가 개수
	 * 
	 * @param value
	 *            첨가 개수
	 */
	public void setMaxi_AppendCount(int value) {
		maxi_AppendCount = value;
	}

	/**
	 * <p/>
	 * 설명: 첨가 색인
	 * 
	 * @return 첨가 색인
	 */
	public int getMaxi_AppendIndex() {
		return maxi_AppendIndex;
	}

	/**
	 * <p/>
	 * 설명: 첨가 색인
	 * 
	 * @param value
	 *            첨가 색인
	 */
	public void setMaxi_AppendIndex(int value) {
		maxi_AppendIndex = value;
	}

	/**
	 * <p/>
	 * 설명: 국가 코드
	 * 
	 * @return 국가 코드
	 */
	public String getMaxi_CountryCode() {
		return maxi_CountryCode;
	}

	/**
	 * <p/>
	 * 설명: 국가 코드
	 * 
	 * @param value
	 *            국가 코드
	 */
	public void setMaxi_CountryCode(String value) {
		maxi_CountryCode = value;
	}

	/**
	 * <p/>
	 * 설명: 날짜
	 * 
	 * @return 날짜
	 */
	public String getMaxi_Date() {
		return maxi_Date;
	}

	/**
	 * <p/>
	 * 설명: 날짜
	 * 
	 * @param value
	 *            날짜
	 */
	public void setMaxi_Date(String value) {
		maxi_Date = value;
	}

	/**
	 * <p/>
	 * 설명: 모드
	 * 
	 * @return 모드
	 */
	public int getMaxi_Mode() {
		return maxi_Mode;
	}

	/**
	 * <p/>
	 * 설명: 모드
	 * 
	 * @param value
	 *            모드
	 */
	public void setMaxi_Mode(int value) {
		maxi_Mode = value;
	}

	/**
	 * <p/>
	 * 설명: 우편 번호
	 * 
	 * @return 우편 번호
	 */
	public String getMaxi_PostalCode() {
		return maxi_PostalCode;
	}

	/**
	 * <p/>
	 * 설명: 우편 번호
	 * 
	 * @param value
	 *            우편 번호
	 */
	public void setMaxi_PostalCode(String value) {
		maxi_PostalCode = value;
	}

	/**
	 * <p/>
	 * 설명: 머릿말
	 * 
	 * @return 머릿말
	 */
	public boolean getMaxi_Preamble() {
		return maxi_Preamble;
	}

	/**
	 * <p/>
	 * 설명: 머릿말
	 * 
	 * @param value
	 *            머릿말
	 */
	public void setMaxi_Preamble(boolean value) {
		maxi_Preamble = value;
	}

	/**
	 * <p/>
	 * 설명: 서비스 클래스
	 * 
	 * @return 서비스 클래스
	 */
	public String getMaxi_ServiceClass() {
		return maxi_ServiceClass;
	}

	/**
	 * <p/>
	 * 설명: 서비스 클래스
	 * 
	 * @param value
	 *            서비스 클래스
	 */
	public void setMaxi_ServiceClass(String value) {
		maxi_ServiceClass = value;
	}

	/**
	 * <p/>
	 * 설명: 언더 컷
	 * 
	 * @return 언더 컷
	 */
	public int getMaxi_Undercut() {
		return maxi_Undercut;
	}

	/**
	 * <p/>
	 * 설명: 언더 컷
	 * 
	 * @param value
	 *            언더 컷
	 */
	public void setMaxi_Undercut(int value) {
		maxi_Undercut = value;
	}

	/**
	 * <p/>
	 * 설명: 수신자
	 * 
	 * @return 수신자
	 */
	public String getPdf417_Addressee() {
		return pdf417_Addressee;
	}

	/**
	 * <p/>
	 * 설명: 수신자
	 * 
	 * @param value
	 *            수신자
	 */
	public void setPdf417_Addressee(String value) {
		pdf417_Addressee = value;
	}

	/**
	 * <p/>
	 * 설명: 체크섬
	 * 
	 * @return 체크섬
	 */
	public int getPdf417_CheckSum() {
		return pdf417_CheckSum;
	}

	/**
	 * <p/>
	 * 설명: 체크섬
	 * 
	 * @param value
	 *            체크섬
	 */
	public void setPdf417_CheckSum(int value) {
		pdf417_CheckSum = value;
	}

	/**
	 * <p/>
	 * 설명: 열
	 * 
	 * @return 열
	 */
	public int getPdf417_Columns() {
		return pdf417_Columns;
	}

	/**
	 * <p/>
	 * 설명: 열
	 * 
	 * @param value
	 *            열
	 */
	public void setPdf417_Columns(int value) {
		pdf417_Columns = value;
	}

	/**
	 * <p/>
	 * 설명: EC 레벨
	 * 
	 * @return EC 레벨
	 */
	public int getPdf417_ECLevel() {
		return pdf417_ECLevel;
	}

	/**
	 * <p/>
	 * 설명: EC 레벨
	 * 
	 * @param value
	 *            EC 레벨
	 */
	public void setPdf417_ECLevel(int value) {
		pdf417_ECLevel = value;
	}

	/**
	 * <p/>
	 * 설명: 파일 아이디
	 * 
	 * @return 파일 아이디
	 */
	public String getPdf417_FileID() {
		return pdf417_FileID;
	}

	/**
	 * <p/>
	 * 설명: 파일 아이디
	 * 
	 * @param value
	 *            파일 아이디
	 */
	public void setPdf417_FileID(String value) {
		pdf417_FileID = value;
	}

	/**
	 * <p/>
	 * 설명: 파일 이름
	 * 
	 * @return 파일 이름
	 */
	public String getPdf417_FileName() {
		return pdf417_FileName;
	}

	/**
	 * <p/>
	 * 설명: 파일 이름
	 * 
	 * @param value
	 *            파일 이름
	 */
	public void setPdf417_FileName(String value) {
		pdf417_FileName = value;
	}

	/**
	 * <p/>
	 * 설명: 파일 크기
	 * 
	 * @return 파일 크기
	 */
	public int getPdf417_FileSize() {
		return pdf417_FileSize;
	}

	/**
	 * <p/>
	 * 설명: 파일 크기
	 * 
	 * @param value
	 *            파일 크기
	 */
	public void setPdf417_FileSize(int value) {
		pdf417_FileSize = value;
	}

	/**
	 * <p/>
	 * 설명: 마지막 세그먼트
	 * 
	 * @return 마지막 세그먼트
	 */
	public boolean getPdf417_LastSegment() {
		return pdf417_LastSegment;
	}

	/**
	 * <p/>
	 * 설명: 마지막 세그먼트
	 * 
	 * @param value
	 *            마지막 세그먼트
	 */
	public void setPdf417_LastSegment(boolean value) {
		pdf417_LastSegment = value;
	}

	/**
	 * <p/>
	 * 설명: Ratio row/col
	 * 
	 * @return Ratio row/col
	 */
	public String getPdf417_RatioRowCol() {
		return pdf417_RatioRowCol;
	}

	/**
	 * <p/>
	 * 설명: Ratio row/col
	 * 
	 * @param value
	 *            Ratio row/col
	 */
	public void setPdf417_RatioRowCol(String value) {
		pdf417_RatioRowCol = value;
	}

	/**
	 * <p/>
	 * 설명: 행 높이
	 * 
	 * @return 행 높이
	 */
	public int getPdf417_RowHeight() {
		return pdf417_RowHeight;
	}

	/**
	 * <p/>
	 * 설명: 행 높이
	 * 
	 * @param value
	 *            행 높이
	 */
	public void setPdf417_RowHeight(int value) {
		pdf417_RowHeight = value;
	}

	/**
	 * <p/>
	 * 설명: 행
	 * 
	 * @return 행
	 */
	public int getPdf417_Rows() {
		return pdf417_Rows;
	}

	/**
	 * <p/>
	 * 설명: 행
	 * 
	 * @param value
	 *            행
	 */
	public void setPdf417_Rows(int value) {
		pdf417_Rows = value;
	}

	/**
	 * <p/>
	 * 설명: 세그먼트 개수
	 * 
	 * @return 세그먼트 개수
	 */
	public int getPdf417_SegmentCount() {
		return pdf417_SegmentCount;
	}

	/**
	 * <p/>
	 * 설명: 세그먼트 개수
	 * 
	 * @param value
	 *            세그먼트 개수
	 */
	public void setPdf417_SegmentCount(int value) {
		pdf417_SegmentCount = value;
	}

	/**
	 * <p/>
	 * 설명: 세그먼트 색인
	 * 
	 * @return 세그먼트 색인
	 */
	public int getPdf417_SegmentIndex() {
		return pdf417_SegmentIndex;
	}

	/**
	 * <p/>
	 * 설명: 세그먼트 색인
	 * 
	 * @param value
	 *            세그먼트 색인
	 */
	public void setPdf417_SegmentIndex(int value) {
		pdf417_SegmentIndex = value;
	}

	/**
	 * <p/>
	 * 설명: 발송자
	 * 
	 * @return 발송자
	 */
	public String getPdf417_Sender() {
		return pdf417_Sender;
	}

	/**
	 * <p/>
	 * 설명: 발송자
	 * 
	 * @param value
	 *            발송자
	 */
	public void setPdf417_Sender(String value) {
		pdf417_Sender = value;
	}

	/**
	 * <p/>
	 * 설명: 타임 스탬프
	 * 
	 * @return 타임 스탬프
	 */
	public int getPdf417_TimeStamp() {
		return pdf417_TimeStamp;
	}

	/**
	 * <p/>
	 * 설명: 타임 스탬프
	 * 
	 * @param value
	 *            타임 스탬프
	 */
	public void setPdf417_TimeStamp(int value) {
		pdf417_TimeStamp = value;
	}

	public int getQr_AppendCount() {
		return qr_AppendCount;
	}

	public void setQr_AppendCount(int value) {
		qr_AppendCount = value;
	}

	public int getQr_AppendIndex() {
		return qr_AppendIndex;
	}

	public void setQr_AppendIndex(int value) {
		qr_AppendIndex = value;
	}

	public int getQr_AppendParity() {
		return qr_AppendParity;
	}

	public void setQr_AppendParity(int value) {
		qr_AppendParity = value;
	}

	public int getQr_ECLevel() {
		return qr_ECLevel;
	}

	public void setQr_ECLevel(int value) {
		qr_ECLevel = value;
	}

	public String getQr_FmtAppIndicator() {
		return qr_FmtAppIndicator;
	}

	public void setQr_FmtAppIndicator(String value) {
		qr_FmtAppIndicator = value;
	}

	public int getQr_Format() {
		return qr_Format;
	}

	public void setQr_Format(int value) {
		qr_Format = value;
	}

	public int getQr_Mask() {
		return qr_Mask;
	}

	public void setQr_Mask(int value) {
		qr_Mask = value;
	}

	public int getQr_Version() {
		return qr_Version;
	}

	public void setQr_Version(int value) {
		qr_Version = value;
	}

	/**
	 * Returns the live table, not a copy. Entries added through it are what link() resolves later.
	 */
	public RefInfomationStorage getRefInfomationStorage() {
		return refStorage;
	}

}
