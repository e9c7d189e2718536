/*
 * Groups the three non-visual parts of a shape: general drawing properties, shape-specific
 * properties and application properties. All three are created with the object and never replaced.
 * Each getter therefore returns the same instance, for callers to fill in rather than assign.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.ApplicationNonVisualDrawingProps;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.NonVisualDrawingProps;

public class ShapeNonVisual
{
	private NonVisualDrawingProps						cNvPr= new NonVisualDrawingProps();
	private NonVisualDrawingShapeProps 					cNvSpPr= new NonVisualDrawingShapeProps(); 
	private ApplicationNonVisualDrawingProps			nvPr = new ApplicationNonVisualDrawingProps();
	 
	
	public NonVisualDrawingProps getcNvPr() {
		return cNvPr;
	}
	public NonVisualDrawingShapeProps getcNvSpPr() {
		return cNvSpPr;
	}

	public ApplicationNonVisualDrawingProps getNvPr() {
		return nvPr;
	}

	
}
