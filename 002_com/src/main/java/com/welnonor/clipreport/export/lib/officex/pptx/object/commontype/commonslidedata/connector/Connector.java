/*
 * Models a connector item in a group shape, and getType reports GroupShapeItemType.conntector so
 * code handling GroupShapeItem can tell it apart. Its non-visual part and shape properties are
 * created with the object and have no setters, so they are never null. The style is null until
 * createStyle runs and is then reused. The marco and fPublished strings are stored as given.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.connector;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeItem;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeItemType;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.ShapeProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.ShapeStyle;

/**
 * 선
 * 
 * 
 */
public class Connector  extends GroupShapeItem {
	
	private ConnectorNonVisual nvCxnSpPr = new ConnectorNonVisual();
	private ShapeProperties spPr  = new ShapeProperties();
	private ShapeStyle style = null;
	
	private String marco = null;
	private String fPublished = null;

	@Override
	public GroupShapeItemType  getType() {
		return GroupShapeItemType.conntector;
	}

	public ConnectorNonVisual getNvCxnSpPr() {
		return nvCxnSpPr;
	}

	public ShapeProperties getSpPr() {
		return spPr;
	}

	/**
	 * Returns the existing style on repeat calls, so getStyle stays null only if this was never
	 * called.
	 */
	public ShapeStyle createStyle() {
		if (style == null) {
			style = new ShapeStyle();
		}
		return style;
	}

	public ShapeStyle getStyle() {
		return style;
	}


	public String getMarco() {
		return marco;
	}

	public void setMarco(String value) {
		marco = value;
	}

	public String getfPublished() {
		return fPublished;
	}

	public void setfPublished(String value) {
		fPublished = value;
	}


}
