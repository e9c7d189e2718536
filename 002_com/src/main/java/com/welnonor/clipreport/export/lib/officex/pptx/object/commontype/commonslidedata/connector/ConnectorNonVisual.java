/*
 * Bundles three property objects for a connector: drawing props, connector props and application
 * props. All three are created along with this object and exposed only through getters. None is
 * ever null, each stays the same instance for the object's life, and callers change them in place.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.connector;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.ApplicationNonVisualDrawingProps;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.NonVisualDrawingProps;

/**
 * 선의 옵션정보
 * 
 * 
 */
public class ConnectorNonVisual {

	private NonVisualDrawingProps cNvPr = new NonVisualDrawingProps();
	private NonVisualConnectorProperties cNvCxnSpPr = new NonVisualConnectorProperties();
	private ApplicationNonVisualDrawingProps nvPr = new ApplicationNonVisualDrawingProps();

	public NonVisualDrawingProps getcNvPr() {
		return cNvPr;
	}

	public NonVisualConnectorProperties getcNvCxnSpPr() {
		return cNvCxnSpPr;
	}

	public ApplicationNonVisualDrawingProps getNvPr() {
		return nvPr;
	}

}
