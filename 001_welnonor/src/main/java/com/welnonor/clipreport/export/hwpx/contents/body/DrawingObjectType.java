/*
 * Holds the drawing properties of one shape and turns each group into a flat name/value string
 * list for BodyObjectTypeUtil.setListAttribute. Setters store values in groups such as size,
 * rotation, line shape, shadow, text and margins, and the matching get...List methods render them
 * as strings. Booleans are written as "1" or "0" and floats through Float.toString. setDrawText
 * also switches on useText, which RectRun checks before it emits a drawText child. The
 * text-related setters and setSubList therefore matter only after that call.
 */
package com.welnonor.clipreport.export.hwpx.contents.body;

import com.welnonor.clipreport.export.hwpx.enums.LineType2;

import java.util.ArrayList;
import java.util.List;

public class DrawingObjectType {
	private String href;
	private int groupLevel;
	private int instid;
	
	private int x;
	private int y;
	private int orgWidth;
	private int orgHeight;
	private int curWidth;
	private int curHeight;
	private boolean horizontal;
	private boolean vertical;
	private int angle;
	private int centerX;
	private int centerY;
	private boolean rotateImage;
	private String colorLineShapeType;
	private int width;
	private LineType2 style;
	private String endCap;
	private String headStyle;
	private String tailStyle;
	private String headSz;
	private String tailSz;
	private String outlineStyle;
	private float alphaLineShapeType;
	private String type;
	private String colorShadow;
	private int offsetX;
	private int offsetY;
	private float alphaShadow;
	/**
	 * Stays false until setDrawText runs; no member sets it back to false.
	 */
	private boolean useText = false;
	private int lastWidth;
	private String name;
	private boolean editable;
	private int leftTextMargin;
	private int rightTextMargin;
	private int topTextMargin;
	private int bottomTextMargin;
	
	/**
	 * Paragraph container for the drawText element. RectRun reads it only when useText is true,
	 * and it must then be non-null.
	 */
	private SubList subList;
	
	/**
	 * Only the identity attributes are fixed at construction; every other group keeps Java
	 * defaults (0, false or null) until its setter runs.
	 */
	public DrawingObjectType(String href, int groupLevel, int instid) {
		super();
		this.href = href;
		this.groupLevel = groupLevel;
		this.instid = instid;
	}
	
	public String getHref() {
		return href;
	}

	public int getGroupLevel() {
		return groupLevel;
	}

	public int getInstid() {
		return instid;
	}

	public void setOffset(int x, int y){
		this.x = x;
		this.y = y;
	}
	
	public List<String> getOffsetList(){
		List<String> result = new ArrayList<String>();
		result.add("x");
		result.add(Integer.toString(0));
		result.add("y");
		result.add(Integer.toString(0));
		return result;
	}
	
	public void setOrgSz(int orgWidth, int orgHeight){
		this.orgWidth = orgWidth;
		this.orgHeight = orgHeight;
	}
	
	/**
	 * Returns the original size as strings, so setOrgSz(200, 100) yields width="200" and
	 * height="100".
	 */
	public List<String> getOrgSzList(){
		List<String> result = new ArrayList<String>();
		result.add("width");
		result.add(Integer.toString(orgWidth));
		result.add("height");
		result.add(Integer.toString(orgHeight));
		return result;
	}

	public void setCurSz(int curWidth, int curHeight){
		this.curWidth = curWidth;
		this.curHeight = curHeight;
	}
	
	public List<String> getCurSzList(){
		List<String> result = new ArrayList<String>();
		result.add("width");
		result.add(Integer.toString(0));
		result.add("height");
		result.add(Integer.toString(0));
		return result;
	}

	public void setFilp(boolean horizontal, boolean vertical){
		this.horizontal = horizontal;
		this.vertical = vertical;
	}
	
	public List<String> getFlipList(){
		List<String> result = new ArrayList<String>();
		result.add("horizontal");
		result.add("0");
		result.add("vertical");
		result.add("0");
		return result;
	}
	
	public void setRotationInfo(int angle, int centerX, int centerY, boolean rotateImage){
		this.angle = angle;
		this.centerX = centerX;
		this.centerY = centerY;
		this.rotateImage = rotateImage;
	}
	
	/**
	 * Four pairs, with rotateImage true written as "1". For example, setRotationInfo(90, 50, 25,
	 * true) gives angle="90", centerX="50", centerY="25" and rotateImage="1".
	 */
	public List<String> getRotationInfoList(){
		List<String> result = new ArrayList<String>();
		result.add("angle");
		result.add(Integer.toString(angle));
		result.add("centerX");
		result.add(Integer.toString(centerX));
		result.add("centerY");
		result.add(Integer.toString(centerY));
		result.add("rotateImage");
		result.add(rotateImage?"1":"0");
		return result;
	}
	
	/**
	 * Six fixed entries, e1 to e6, that depend on no field; BodyObjectTypeUtil applies this same
	 * list to all three rendering matrices.
	 */
	public List<String> getRenderingInfoList(){
		List<String> result = new ArrayList<String>();
		result.add("e1"); result.add("1");
		result.add("e2"); result.add("0");
		result.add("e3"); result.add("0");
		result.add("e4"); result.add("0");
		result.add("e5"); result.add("1");
		result.add("e6"); result.add("0");
		return result;
	}
	
	public void setLineShape(String colorLineShapeType, int width, LineType2 style,
			String endCap, String headStyle, String tailStyle, String headSz, String tailSz,
			String outlineStyle, float alphaLineShapeType){
		this.colorLineShapeType = colorLineShapeType;
		this.width = width;
		this.style = style;
		this.endCap = endCap;
		this.headStyle = headStyle;
		this.tailStyle = tailStyle;
		this.headSz = headSz;
		this.tailSz = tailSz;
		this.outlineStyle = outlineStyle;
		this.alphaLineShapeType = alphaLineShapeType;
	}
	
	/**
	 * Calls style.name(), so setLineShape with a non-null LineType2 must come first or a
	 * NullPointerException follows; style is written as the enum constant's name. alpha goes
	 * through Float.toString, so 0.5f becomes "0.5" and 0f becomes "0.0".
	 */
	public List<String> getLineShapeList(){
		List<String> result = new ArrayList<String>();
		result.add("color");
		result.add(colorLineShapeType);
		result.add("width");
		result.add(Integer.toString(width));
		result.add("style");
		result.add(style.name());
		result.add("endCap");
		result.add(endCap);
		result.add("headStyle");
		result.add(headStyle);
		result.add("tailStyle");
		result.add(tailStyle);
		result.add("headSz");
		result.add(headSz);
		result.add("tailSz");
		result.add(tailSz);
		result.add("outlineStyle");
		result.add(outlineStyle);
		result.add("alpha");
		result.add(Float.toString(alphaLineShapeType));
		return result;
	}

	public void setShadow(String type, String colorShadow, int offsetX, int offsetY, float alphaShadow){
		this.type = type;
		this.colorShadow = colorShadow;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.alphaShadow = alphaShadow;
	}
	
	/**
	 * Reads the values given to setShadow. Before that call, type and color are null, the offsets
	 * render as "0" and alpha as "0.0".
	 */
	public List<String> getShadowList(){
		List<String> result = new ArrayList<String>();
		result.add("type");
		result.add(type);
		result.add("color");
		result.add(colorShadow);
		result.add("offsetX");
		result.add(Integer.toString(offsetX));
		result.add("offsetY");
		result.add(Integer.toString(offsetY));
		result.add("alpha");
		result.add(Float.toString(alphaShadow));
		return result;
	}
	
	/**
	 * Besides storing the text properties, this is the only place that sets useText. That flag
	 * makes RectRun emit drawText and so read getSubList.
	 */
	public void setDrawText(int lastWidth, String name, boolean editable){
		this.lastWidth = lastWidth;
		this.name = name;
		this.editable = editable;
		useText = true;
	}
	
	public boolean isUseText(){
		return useText;
	}
	
	public List<String> getDrawTextList() {
		List<String> result = new ArrayList<String>();
		result.add("lastWidth");
		result.add(Integer.toString(lastWidth));
		result.add("name");
		result.add(name);
		result.add("editable");
		result.add(editable ? "1" : "0");
		return result;
	}
	
	public void setDrawTextMargin(int leftTextMargin, int rightTextMargin,int topTextMargin, int bottomTextMargin){
		this.leftTextMargin = leftTextMargin;
		this.rightTextMargin = rightTextMargin;
		this.topTextMargin = topTextMargin;
		this.bottomTextMargin = bottomTextMargin;
	}
	
	/**
	 * Pairs come out in left, right, top, bottom order, which matches the setter's parameter
	 * order.
	 */
	public List<String> getDrawTextMarginList() {
		List<String> result = new ArrayList<String>();
		result.add("left");
		result.add(Integer.toString(leftTextMargin));
		result.add("right");
		result.add(Integer.toString(rightTextMargin));
		result.add("top");
		result.add(Integer.toString(topTextMargin));
		result.add("bottom");
		result.add(Integer.toString(bottomTextMargin));
		return result;
	}

	public SubList getSubList() {
		return subList;
	}

	public void setSubList(SubList subList) {
		this.subList = subList;
	}
}
