/*
 * Holds the settings of an image input control on a form as plain mutable state: input settings
 * (order, transparency, required check, visibility, enabled), identity and size (control name,
 * input ID, width, height) and image display settings (URL or URL field, draw method, frame,
 * alignment, rate, repeat increase and sync options). The constructor fills in defaults, and the
 * accessors read or replace single fields with no checks, so any value a caller sets, null
 * included, is kept as given. getCreateNumber is the one getter that also changes state.
 */
package com.welnonor.clipreport.engine.form.control.input;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.engine.form.control.FormControlShape;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;

public class FormControlInputImage extends FormControlShape {
	/**
	 * width and height get 0 from their initializers, which run before the constructor body, and
	 * change only through setWidth and setHeight.
	 */
	private int width = 0;
	private int height = 0;
	/**
	 * Always reports InputImage, whatever happened during construction.
	 */
	@Override
	public FormControlType getType(){return FormControlType.InputImage;}
	
		
	/**
	 * Fields not assigned here keep Java defaults, so isNecessaryCheck starts false and
	 * necessaryName and imageURLField start null.
	 */
	public FormControlInputImage(FormControlType psType) {
		super(FormControlType.InputImage);
		
		//기본 값 설정
		inputOrder = 0;
		transparencyRate = 100;
		
		
		//기본 값 설정
		inputVisible = true;
		inputEnable = true;
		controlName = "";
		inputID = "";
		
		// accessibility is created only here and has no setter, so getAccessibility never returns
		// null and callers change the object in place.
		accessibility = new FormAccessibility();
		
		//기본 값 설정
		imageURL = "";	
		imageDrawMethod = ImageDrawMethod.Stretch;
		imageFrame = 0;
		horizontalAlignment = HorizontalAlignmentMethod.Middle;
		verticalAlignment = VerticalAlignmentMethod.Center;
		rate = 100;

		repeatKeyIncrease = false;
		repeatSync = false;
		// Unlike the other string defaults here, which are empty, the sync name starts with the
		// value from GeneratorUUIDUtils.toStringUUID.
		repeatSyncName = GeneratorUUIDUtils.toStringUUID();
		
	}	
	//--------------------------------------------------------------------------------------------------------------------------------------	
	//입력 속성
	//--------------------------------------------------------------------------------------------------------------------------------------	
	//입력 순서
	protected int inputOrder;
	public int getInputOrder() {return inputOrder;}
	public void setInputOrder(int pvValue) {inputOrder = pvValue;}
	
	//투명도
	protected int transparencyRate;
	public int getTransparencyRate() {return transparencyRate;}
	public void setTransparencyRate(int pvValue) {transparencyRate = pvValue;}
	
	//필수 입력 확인
	private boolean isNecessaryCheck;
	public boolean isNecessaryCheck() {return isNecessaryCheck;}
	public void setNecessaryCheck(boolean pvValue) {isNecessaryCheck = pvValue;}
	
	private String necessaryName;
	public String getNecessaryName() {return necessaryName;}
	public void setNecessaryName(String pvValue) {necessaryName = pvValue;}
	
	//표시 여부
	protected boolean inputVisible;
	public boolean isInputVisible() {return inputVisible;}
	public void setInputVisible(boolean pvValue) {inputVisible = pvValue;}
	
	//사용 가능 여부
	protected boolean inputEnable;
	public boolean isInputEnable() {return inputEnable;}
	public void setInputEnable(boolean pvValue) {inputEnable = pvValue;}

	//--------------------------------------------------------------------------------------------------------------------------------------	
	//공통 속성
	//--------------------------------------------------------------------------------------------------------------------------------------		
	//컨트롤 이름     
	protected String controlName;	
	public String getControlName() {return controlName;}
	public void setControlName(String pvValue) {controlName = pvValue;}
	//--------------------------------------------------------------------------------------------------------------------------------------		
	//개체 아이디     	
	public String getInputID() {return inputID;}
	public void setInputID(String pvValue) {inputID = pvValue;}
	/**
	 * Declared after its accessors, which Java allows; the constructor gives it an empty string.
	 */
	private String inputID;
	
	//너비  	
	public int getWidth() {return width;}	
	//높이 	
	public int getHeight() {	return height;}	
	public void setWidth(int width) { this.width = width; }	
	public void setHeight(int height) {this.height = height;}

	/**
	 * Protected, so subclasses can read or reset the counter directly without going through the
	 * incrementing getter.
	 */
	protected int createNumber = 0;
	//호출할 때마다 1 증가한 값을 반환
	public int getCreateNumber() 
	{
		// The counter is raised before it is returned, so the first call gives 1 and the second 2;
		// every read advances it, and after Integer.MAX_VALUE it wraps to Integer.MIN_VALUE.
		createNumber++;
		
		return createNumber;
	}
	//--------------------------------------------------------------------------------------------------------------------------------------		

	//--------------------------------------------------------------------------------------------------------------------------------------			
	//이미지 속성
	//--------------------------------------------------------------------------------------------------------------------------------------			

	//접근성 정보	
	private FormAccessibility accessibility;
	public FormAccessibility getAccessibility() {return accessibility;}	
	
	//이미지 URL  
	protected String imageURL;
	/**
	 * No default is set, so this stays null until setImageURLField is called; imageURL holds a
	 * literal URL alongside it.
	 */
	protected FormReferenceField imageURLField;
		
	//이미지 그리기
	protected ImageDrawMethod imageDrawMethod;
	
	//이미지 프레임
	protected short imageFrame;
	
	//좌우 정렬
	protected HorizontalAlignmentMethod horizontalAlignment;
	
	
	//상하 정렬
	protected VerticalAlignmentMethod verticalAlignment;
	
	//비율	
	protected short rate;

	//이미지 URL 증가값 사용 
	protected boolean repeatKeyIncrease;
	
	//증가값을 기준 값에 동기화 사용
	protected boolean repeatSync;
	//증가값 이름 바꾸기
	protected String repeatSyncName;
	
	public String getImageURL() {	return imageURL;}
	public void setImageURL(String pvValue) {imageURL = pvValue;}	
	public FormReferenceField getImageURLField() {	return imageURLField;	}
	public void setImageURLField(FormReferenceField pvValue) {	imageURLField = pvValue;	}
	public ImageDrawMethod getImageDrawMethod() {	return imageDrawMethod;	}
	public void setImageDrawMethod(ImageDrawMethod pvValue) {	imageDrawMethod = pvValue;	}
	/**
	 * imageFrame and rate are shorts, so callers passing an int must cast, for example
	 * setRate((short) 50).
	 */
	public short getImageFrame() {	return imageFrame;	}
	public void setImageFrame(short pvValue) {	imageFrame = pvValue;	}
	public HorizontalAlignmentMethod getHorizontalAlignment() {	return horizontalAlignment;	}
	public void setHorizontalAlignment(HorizontalAlignmentMethod pvValue) {	horizontalAlignment = pvValue;	}
	public VerticalAlignmentMethod getVerticalAlignment() {	return verticalAlignment;	}
	public void setVerticalAlignment(VerticalAlignmentMethod pvValue) {	verticalAlignment = pvValue;	}
	public short getRate() {	return rate;	}
	public void setRate(short pvValue) {	rate = pvValue;	}
	public boolean isRepeatKeyIncrease() {	return repeatKeyIncrease;	}
	public void setRepeatKeyIncrease(boolean pvValue) {	repeatKeyIncrease = pvValue;	}
	
	//증가값을 기준 값에 동기화 사용
	public boolean isRepeatSync() {	return repeatSync;	}
	public void setRepeatSync(boolean pvValue) {	repeatSync = pvValue;	}
	
	//증가값을 기준 값에 동기화 사용
	//증가값 이름 바꾸기
	public String getRepeatSyncName() {	return repeatSyncName;	}
	/**
	 * Accepts null, which replaces the generated default name.
	 */
	public void setRepeatSyncName(String pvValue) {	repeatSyncName = pvValue;	}
	
}
