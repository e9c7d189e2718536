/*
 * Models a graphic frame item in a group shape, and getType reports
 * GroupShapeItemType.graphicalObjectFrame so code handling GroupShapeItem can tell it apart. Its
 * non-visual part, 2D transform and graphic data are built with the object and have no setters, so
 * callers edit them in place through the getters. The macro and fPublished strings stay null until
 * set.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Transform2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeItem;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeItemType;

/**
 * 그림frame
 * 
 * 
 */
public class GraphicalObjectFrame extends GroupShapeItem {

	private GraphicalObjectFrameNonVisual nvGraphicFramePr = new GraphicalObjectFrameNonVisual();
	private Transform2D xfrm = new Transform2D();
	/**
	 * Starts with no table: one appears only after createTbl is called on it, and until then its
	 * hasChild returns false.
	 */
	private GraphicalObjectData graphic_graphicData = new GraphicalObjectData();
	private String macro = null;
	private String fPublished = null;

	@Override
	public GroupShapeItemType getType() {
		return GroupShapeItemType.graphicalObjectFrame;
	}

	public GraphicalObjectFrameNonVisual getNvGraphicFramePr() {
		return nvGraphicFramePr;
	}

	public Transform2D getXfrm() {
		return xfrm;
	}

	public GraphicalObjectData getGraphic_graphicData() {
		return graphic_graphicData;
	}

	public String getMacro() {
		return macro;
	}

	public void setMacro(String value) {
		macro = value;
	}

	public String getfPublished() {
		return fPublished;
	}

	public void setfPublished(String value) {
		fPublished = value;
	}

}
