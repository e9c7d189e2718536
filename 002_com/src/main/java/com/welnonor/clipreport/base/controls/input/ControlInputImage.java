/*
 * Holds the design-time settings of an image input control: its size, background, transparency,
 * guide-line look, input flags and where its image comes from. Nearly every member is a plain
 * getter or setter over a protected field with no checks, so any value is stored as given,
 * including null or a negative size. The guide-line accessors hand their work to one LineInfo
 * created with the control. link reads reference info from refStorage and resolves it into
 * imageURLField through the linker, so that storage must hold the entry before link runs.
 */
package com.welnonor.clipreport.base.controls.input;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.Control;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;

public class ControlInputImage extends Control
{
	protected int width = 0;
	protected int height = 0;

	protected BackStyleType backStyle = BackStyleType.Transparent;
	protected int backColor = 0x00FFFFFF;

	protected int transparencyRate = 100;

	protected String inputID = "";
	protected boolean inputRequired = true;
	protected String inputRequiredMessage = "";
	protected int inputOrder = 0;
	protected boolean inputVisible = true;
	protected boolean inputEnable = true;

	/**
	 * Created once per control from its object ID. The guide-line getters and setters below all
	 * read and write this same instance, so changes made through getLineInfoGuide show up in them
	 * too.
	 */
	protected LineInfo lineInfoGuide = (LineInfo) createObject(ObjectID.OID_LineInfoGuide);

    /**
     * The field is private, so getRefStorage, which returns this same instance, is the only way to
     * add entries from outside the class. link reads this storage but does not clear it.
     */
    private RefInfomationStorage refStorage = new RefInfomationStorage();

	// 통신 데이터 타입 (텍스트 또는 필드)
	protected ApplyValueType imageURLType = ApplyValueType.Text;
	// 통신 URL (이미지) / 텍스트 경우
	protected String imageURL = "";
	// 통신 URL (이미지) / 필드 경우
	protected Field imageURLField = null;

	//이미지 구분(로컬)
	protected ImageDrawMethod imageDrawMethod = ImageDrawMethod.Stretch;
	//이미지 프레임
	protected short imageFrame = 0;
	//이미지 가로 정렬
	protected HorizontalAlignmentMethod horizontalAlignment = HorizontalAlignmentMethod.Middle;
	//이미지 세로 정렬
	protected VerticalAlignmentMethod verticalAlignment = VerticalAlignmentMethod.Center;
	//비율
	protected short rate = 100;
	//회전키값 자동증가 (다중페이지 적용)
	protected boolean repeatKeyIncrease = false;
	//회전값 서로 연동 (다중 페이지 적용)
	protected boolean repeatSync = false;


	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlInputImage;
	}

	@Override
	public void link(RefObjectLinker linker) {
		// The parent links first, then the guide line, then the image field. The field lookup runs
		// last, so it overwrites imageURLField even if setImageURLField was called earlier.
		super.link(linker);
		
		lineInfoGuide.link(linker);
		// Whatever the linker returns for the info under key 30082 is cast to Field, so any other
		// object type there throws ClassCastException. Only imageURLField changes here;
		// imageURLType and imageURL keep their values.
		imageURLField = (Field) linker.getRefObject(refStorage.getRefInfomation(30082));
	}

    public RefInfomationStorage getRefStorage() {
        return refStorage;
    }
	
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
	
	/**
	 * Reads and writes inputRequired even though the accessor names differ from the field name.
	 * The message pair below works the same way over inputRequiredMessage.
	 */
	public boolean getRequiredInput(){
		return inputRequired;
	}
	
	public void setRequiredInput(boolean requiredInput){
		this.inputRequired = requiredInput;
	}

	public String getRequiredErrorMessage(){
		return inputRequiredMessage;
	}
	
	public void setRequiredErrorMessage(String requiredErrorMessage){
		this.inputRequiredMessage = requiredErrorMessage;
	}
	    	
	public LineInfo getLineInfoGuide() {
		return lineInfoGuide;
	}
	
	/**
	 * The style, width and color pairs keep no state of their own and pass straight through to
	 * lineInfoGuide.
	 */
	public LineStyle getGuideLineStyle() {
		return lineInfoGuide.getLineStyle();
	}
	
	public void setGuideLineStyle(LineStyle style) {
		lineInfoGuide.setLineStyle(style);
	}
	
	public LineWidth getGuideLineWidth() {
		return lineInfoGuide.getLineWidth();
	}
	
	public void setGuideLineWidth(LineWidth width) {
		lineInfoGuide.setLineWidth(width);
	}
	
	public int getGuideLineColor() {
		return lineInfoGuide.getLineColor();
	}
	
	public void setGuideLineColor(int color) {
		lineInfoGuide.setLineColor(color);
	}
	
	public BackStyleType getBackStyle() {
		return backStyle;
	}

	public void setBackStyle(BackStyleType style) {
		this.backStyle = style;
	}
	
	public int getBackColor() {
		return backColor;
	}

	public void setBackColor(int color) {
		this.backColor = color;
	}
	
	public int getTransparencyRate() {
		return transparencyRate;
	}

	/**
	 * Writes transparencyRate, which getTransparencyRate reads back. No range check is done.
	 */
	public void setTransparenctyRate(int rate) {
		this.transparencyRate = rate;
	}

	public String getInputID() {
		return inputID;
	}

	public void setInputID(String id) {
		this.inputID = id;
	}

	public int getInputOrder() {
		return inputOrder;
	}

	public void setInputOrder(int order) {
		this.inputOrder = order;
	}

	public boolean getInputVisible() {
		return inputVisible;
	}

	public void setInputVisible(boolean visible) {
		this.inputVisible = visible;
	}

	public boolean getInputEnable() {
		return inputEnable;
	}

	public void setInputEnable(boolean enable) {
		this.inputEnable = enable;
	}

	public ApplyValueType getImageURLType() {
		return imageURLType;
	}

	/**
	 * Only the type is stored. imageURL and imageURLField keep their values when it changes, and
	 * no setter among the three resets the others.
	 */
	public void setImageURLType(ApplyValueType imageURLType) {
		this.imageURLType = imageURLType;
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public Field getImageURLField() {
		return imageURLField;
	}

	public void setImageURLField(Field imageURLField) {
		this.imageURLField = imageURLField;
	}

    public ImageDrawMethod getImageDrawMethod() {
        return imageDrawMethod;
    }

    public void setImageDrawMethod(ImageDrawMethod imageDrawMethod) {
        this.imageDrawMethod = imageDrawMethod;
    }

    public short getImageFrame() {
        return imageFrame;
    }

    /**
     * imageFrame and rate are shorts, so an int argument must be cast by the caller, and values
     * above 32767 wrap when narrowed.
     */
    public void setImageFrame(short imageFrame) {
        this.imageFrame = imageFrame;
    }

    public HorizontalAlignmentMethod getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(HorizontalAlignmentMethod horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public VerticalAlignmentMethod getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(VerticalAlignmentMethod verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public short getRate() {
        return rate;
    }

    public void setRate(short rate) {
        this.rate = rate;
    }

    /**
     * The two repeat flags are independent booleans, both false by default. Nothing in this class
     * makes one depend on the other.
     */
    public boolean isRepeatKeyIncrease() {
        return repeatKeyIncrease;
    }

    public void setRepeatKeyIncrease(boolean repeatKeyIncrease) {
        this.repeatKeyIncrease = repeatKeyIncrease;
    }

    public boolean isRepeatSync() {
        return repeatSync;
    }

    public void setRepeatSync(boolean repeatSync) {
        this.repeatSync = repeatSync;
    }
}
