package com.welnonor.clipreport.engine.form.control;

/**
 * Each control's getType returns one constant, e.g. FormControlLabel returns Label and
 * FormControlCrosstab returns Crosstab. Inserting or reordering constants changes ordinal() and
 * the order of values(), which breaks anything that depends on them.
 */
public enum FormControlType {
	/// <summary>
	/// 라벨 
	/// </summary>
	Label,
	/// <summary>
	/// 사각형
	/// </summary>
	ShapeRectangle,
	/// <summary>
	/// 라인
	/// </summary>
	ShapeLine,
	/// <summary>
	/// 표
	/// </summary>
	Table,
	/// <summary>
	/// Built-in Barcode
	/// </summary>
	Barcode,
	
	/// <summary>
	/// CheckBox
	/// </summary>
	Checkbox,
	
	/// <summary>
	/// 보고서
	/// </summary>
	SubReport,
	
	/// <summary>
	/// 차트
	/// </summary>
	ClipChart,
	
	/// <summary>
	/// 크로스탭
	/// </summary>
	Crosstab,
	
	/// <summary>
	/// 싸인
	/// </summary>
	Sign,
	
	/// <summary>
	/// 보안서명
	/// </summary>
	ClipSign,
	
	/// <summary>
	/// 보안서명 그룹
	/// </summary>
	ClipSignGroup,
	
	/// <summary>
	/// 현장사진
	/// </summary>
	EFormCamera,
	
	/// <summary>
	/// 입력창
	/// </summary>
	EFormInputLabel,
	
	/// <summary>
	/// 체크박스
	/// </summary>
	EFormCheck,

	/// <summary>
	/// 체크그룹박스
	/// </summary>
	EFormCheckGroup,
	
	/// <summary>
	/// 라디오박스
	/// </summary>
	EFormRadio,
	
	/// <summary>
	/// 라디오그룹박스
	/// </summary>
	EFormRadioGroup,
	
	/// <summary>
	/// 복사방지 바코드
	/// </summary>
	CopyProtecter,
	
	/// <summary>
	/// 폼2D바코드
	/// </summary>
	Ext2DBarcode,

	/**
	 * 확장 1D 바코드
	 */
	ExtBarcode,
	
	/// <summary>
	/// Voice Eye
	/// </summary>
	VoiceEye,
	MarkAnyVoiceEye,
	InputBox,
	InputCheck,
	InputImage,
	TOC,
	Calendar,
	Combo,
	Button,
	HTML,
	
	/// <summary>
	/// Verify Barcode
	/// </summary>
	VerifyBarcode,
	
	/// <summary>
	/// InputPlayer
	/// </summary>
	InputPlayer,
}
