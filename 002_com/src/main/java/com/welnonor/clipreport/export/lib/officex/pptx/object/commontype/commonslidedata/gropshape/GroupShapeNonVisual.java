/*
 * Bundles three non-visual property holders for a group shape: drawing properties, group drawing
 * shape properties and application properties. All three are created eagerly with the object and
 * never replaced, so their getters never return null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape;

public class GroupShapeNonVisual {

	private NonVisualDrawingProps cNvPr = new NonVisualDrawingProps();
	private NonVisualGroupDrawingShapeProps cNvGrpSpPr = new NonVisualGroupDrawingShapeProps();
	private ApplicationNonVisualDrawingProps nvPr = new ApplicationNonVisualDrawingProps();
	
	public NonVisualDrawingProps getcNvPr() {
		return cNvPr;
	}

	public NonVisualGroupDrawingShapeProps getcNvGrpSpPr() {
		return cNvGrpSpPr;
	}

	public ApplicationNonVisualDrawingProps getNvPr() {
		return nvPr;
	}
	
	
	
}
