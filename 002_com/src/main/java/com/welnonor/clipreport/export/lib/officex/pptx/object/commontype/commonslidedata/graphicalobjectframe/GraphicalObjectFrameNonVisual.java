/*
 * Bundles three property objects for a graphic frame: drawing props, graphic frame props and
 * application props. All three are created with this object and exposed only through getters. None
 * is ever null, and callers change them in place.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.ApplicationNonVisualDrawingProps;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.NonVisualDrawingProps;

/**
 * 그림frame의 옵션정보
 * 
 * 
 */
public class GraphicalObjectFrameNonVisual {

	private NonVisualDrawingProps cNvPr = new NonVisualDrawingProps();
	private NonVisualGraphicFrameProperties cNvGraphicFramePr = new NonVisualGraphicFrameProperties();
	private ApplicationNonVisualDrawingProps nvPr = new ApplicationNonVisualDrawingProps();

	public NonVisualDrawingProps getcNvPr() {
		return cNvPr;
	}

	public NonVisualGraphicFrameProperties getcNvGraphicFramePr() {
		return cNvGraphicFramePr;
	}

	public ApplicationNonVisualDrawingProps getNvPr() {
		return nvPr;
	}

}
