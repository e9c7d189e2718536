package com.welnonor.clipreport.engine.form.control;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.engine.form.control.chart.FormChartData;
import com.welnonor.clipreport.engine.form.control.chart.FormChartProp;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;
import com.welnonor.clipreport.engine.form.functions.FormWebLinkInfo;

/**
 * ClipChart Form Object Class Clip-Report Form ClipChart Class 
 */
public class FormControlClipChart extends FormControl{
	
	/**
	 * Width 를 지정하는 변수
	 */
	private int width = 0;
	
	/**
	 * height 를 지정하는 변수
	 */
	private int height = 0;
	
	/**
	 * FormChartData 를 지정하는 변수
	 */
	private FormChartData data;
	
	/**
	 * Prop 를 지정하는 변수
	 */
	private FormChartProp prop;	
	
	/**
	 * FormAccessibility 정보
	 */
	private FormAccessibility accessibility;	
	
	/**
	 * FormWebLinkInfo 정보
	 */
	private FormWebLinkInfo webLinkInfo;
	
	/**
	 * Braille Type
	 */
	protected int brailleType;
	/**
	 * ApplyValueType 정보
	 */
	protected ApplyValueType brailleDescriptionType;
	
	/**
	 * text에 대한 변수
	 */
	protected String brailleDescriptionText;
	
	/**
	 * FormReferenceField 정보
	 */
	protected FormReferenceField	brailleDescriptionField;

	/**
	 * 생성자 초기화등을 담당하는 생성자
	 * 생성자에서 본 클래스의 각종 기본 초기화 작업 수행
	 * @param data
	 * @param prop
	 */
	public FormControlClipChart(FormChartData data, FormChartProp prop) {
		
		// Data and prop are stored as passed, with no null check, and have no setters, so they
		// stay fixed for the life of the control.
		this.data = data;
		this.prop = prop;
		// Accessibility and web link info are created here and have no setters, so their getters
		// always return these objects.
		this.accessibility = new FormAccessibility();
		this.webLinkInfo = new FormWebLinkInfo();		
		// The braille fields have no initializers, so these lines are their only defaults.
		this.brailleType = 0;
		this.brailleDescriptionType = ApplyValueType.Text;
		this.brailleDescriptionText = "";
		// Non-null by default; setBrailleDescriptionField can replace it with null.
		this.brailleDescriptionField = new FormReferenceField();
	}
	
	/**
	 * Form Object Type을 가져오는 메소드
	 */
	@Override
	public FormControlType getType() {
		
		return FormControlType.ClipChart;
	}
	
	/**
	 * Width 에 대한 값을 가져오는 메소드
	 * @return
	 */
	public int getWidth() {
		// 0 until setWidth is called; height likewise.
		return width;
	}

	/**
	 * Width 에 대한 값을 지정하는 메소드
	 * @param width
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Height 에 대한 값을 가져오는 메소드
	 * @return
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * Height 에 대한 값을 지정하는 메소드
	 * @param height
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * FormChartData 에 대한 값을 가져오는 메소드
	 * @return
	 */
	public FormChartData getData() {
		// Returns the constructor argument, which is null if null was passed.
		return data;
	}

	/**
	 * FormChartProp 에 대한 값을 가져오는 메소드
	 * @return
	 */
	public FormChartProp getProp() {
		return prop;
	}
	
	/**
	 * FormAccessibility 에 대한 값을 가져오는 메소드
	 * @return
	 */
	public FormAccessibility getAccessibility() {
		return accessibility;
	}

	/**
	 * FormWebLinkInfo 에 대한 값을 가져오는 메소드
	 * @return
	 */
	public FormWebLinkInfo getWebLinkInfo() {
		return webLinkInfo;
	}
	
	/**
	 * BrailleType 에 대한 값을 가져오는 메소드
	 * @return
	 */
	public int getBrailleType() {
		return brailleType;
	}

	/**
	 * brailleType 를 지정하는 메소드
	 * @param brailleType
	 */
	public void setBrailleType(int brailleType) {
		this.brailleType = brailleType;
	}
	
	/**
	 * BrailleDescriptionType 에 대한 값을 가져오는 메소드
	 * @return
	 */
	public ApplyValueType getBrailleDescriptionType() {
		return brailleDescriptionType;
	}

	/**
	 * BrailleDescriptionType 에 대한 값을 지정하는 메소드
	 * @param brailleDescriptionType
	 */
	public void setBrailleDescriptionType(ApplyValueType brailleDescriptionType) {
		this.brailleDescriptionType = brailleDescriptionType;
	}
	
	/**
	 * BrailleDescription Text 에 대한 값을 가져오는 메소드
	 * @return
	 */
	public String getBrailleDescriptionText() {
		return brailleDescriptionText;
	}

	/**
	 * BrailleDescription Text 에 대한 값을 지정하는 메소드
	 * @param brailleDescriptionText
	 */
	public void setBrailleDescriptionText(String brailleDescriptionText) {
		this.brailleDescriptionText = brailleDescriptionText;
	}
	
	/**
	 * FormReferenceField 에 대한 값을 가져오는 메소드
	 * @return
	 */
	public FormReferenceField getBrailleDescriptionField() {
		return brailleDescriptionField;
	}

	/**
	 * FormReferenceField 에 대한 값을 지정하는 메소드
	 * @param brailleDescriptionField
	 */
	public void setBrailleDescriptionField(FormReferenceField brailleDescriptionField) {
		this.brailleDescriptionField = brailleDescriptionField;
	}
}
