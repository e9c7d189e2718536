/*
 * Signature control on a shape: it keeps pen settings, the signature ImageData, a guide line
 * described by color, width and style, required-field settings, alignment, naming and
 * accessibility text, and a linked document instance. newGuideLineStyle turns the three guide
 * fields into a StyleLine, and DocumentInputSign builds on this class.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.util.ImageData;

public class DocumentSign extends DocumentShape {
	private int penWidth;
	private int penColor;
	private ImageData image;
	private String primaryName;
	
	private boolean isNecessaryCheck;
	private String necessaryName;
	
	private int guideLineColor;
	private LineWidth guideLineWidth;
	private LineStyle guideLineStyle;
	
	private int editableIndex;
	private int transparencyRate;
	
	private HorizontalAlignmentMethod horizontalAlignmentMethod;
	private VerticalAlignmentMethod verticalAlignmentMethod;

	private String controlName;
	private String accessibilityString;
	
	private DocumentInstance instance;
	
	/**
	 * Defaults are pen width 3 and color 0, an empty ImageData, guide color 255 with width W075
	 * and style None, not required, and middle/center alignment; primaryName and
	 * accessibilityString are left null, and editableIndex and transparencyRate are 0.
	 */
	public DocumentSign() {
		penWidth = 3;
		penColor = 0;
		// Created here so getImage is non-null for a plain sign; DocumentInputSign sets it back to
		// null.
		image = new ImageData();		

		guideLineColor = 255;
		guideLineWidth = LineWidth.W075;
		guideLineStyle = LineStyle.None;
		
		necessaryName = "";
		isNecessaryCheck = false;
		
		controlName = "";

		horizontalAlignmentMethod = HorizontalAlignmentMethod.Middle;
		verticalAlignmentMethod = VerticalAlignmentMethod.Center;
	}
	
	@Override
	public void deleteMe() {
		super.deleteMe();
	}
	
	@Override
	public DocumentControlType getType() {
		return DocumentControlType.Sign;
	}
	

	
	
	public int getPenWidth(){
		return penWidth;
	}
	public void setPenWidth(int penWidth){
		this.penWidth = penWidth;
	}
	
	public int getPenColor(){
		return penColor;
	}
    public void setPenColor(int penColor){
    	this.penColor = penColor;
    }
	
	public ImageData getImage() {
		return image;
	}

	/**
	 * Stores the reference as given; null is accepted, which is how the input subclass starts
	 * without an image.
	 */
	public void setImage(ImageData image) {
		this.image = image;
	}

	/**
	 * Starts at 0 here, whereas DocumentLabel starts its editable index at -1.
	 */
	public int getEditableIndex() {
		return editableIndex;
	}

	public void setEditableIndex(int editableIndex) {
		this.editableIndex = editableIndex;
	}
	
	public int getGuideLineColor() {
		return guideLineColor;
	}

	public void setGuideLineColor(int guideLineColor) {
		this.guideLineColor = guideLineColor;
	}
	
	public LineWidth getGuideLineWidth() {
		return guideLineWidth;
	}

	public void setGuideLineWidth(LineWidth guideLineWidth) {
		this.guideLineWidth = guideLineWidth;
	}
	public LineStyle getGuideLineStyle() {
		return guideLineStyle;
	}
	
	public void setGuideLineStyle(LineStyle guideLineStyle) {
		this.guideLineStyle = guideLineStyle;
	}
	
	public boolean isNecessaryCheck() {
		return isNecessaryCheck;
	}
	
	public void setNecessaryCheck(boolean isNecessaryCheck)
	{
		this.isNecessaryCheck = isNecessaryCheck;
	}

	public String getNecessaryName() {
		return necessaryName;
	}
	
	public void setNecessaryName(String necessaryName)
	{
		this.necessaryName = necessaryName;
	}
	
	/**
	 * Not declared through InputAble here, but DocumentInputSign inherits these accessors and
	 * getTransparencyRate to meet that interface.
	 */
	public String getPrimaryName() {
		return primaryName;
	}
	
	public void setPrimaryName(String primaryName) {
		this.primaryName = primaryName;
	}
	
	public int getTransparencyRate() {
		return this.transparencyRate;
	}
	
	public void setTransparencyRate(int transparencyRate) {
		this.transparencyRate = transparencyRate;
	}
	
	public String getControlName() {
		return controlName;
	}

	public void setControlName(String controlName) {
		this.controlName = controlName;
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
	
	public String getAccessibilityString() {
		return accessibilityString;
	}
	
	public void setAccessibilityString(String accessibilityString) {
		this.accessibilityString = accessibilityString;
	}
	
	public DocumentInstance getInstance() {
		return instance;
	}
	
	public void setInstance(DocumentInstance instance) {
		this.instance = instance;
	}
	
	/**
	 * Creates a new StyleLine from the current guide style, width and color on every call, so a
	 * later guide change doesn't alter one already returned; with the defaults it is built from
	 * None, W075 and 255.
	 */
	public StyleLine newGuideLineStyle(){
		return new StyleLine(getGuideLineStyle(), getGuideLineWidth(), getGuideLineColor()) ;
	}
}
