/*
 * Pairs the general non-visual drawing properties with the picture-specific ones. Both are built
 * with the object, and the getters hand back those same instances for callers to fill in.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.picture;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.NonVisualDrawingProps;

public class PictureNonVisual
{
	private NonVisualDrawingProps		cNvPr=new NonVisualDrawingProps();
	private NonVisualPictureProperties 	cNvPicPr=new NonVisualPictureProperties(); 
	
	public NonVisualDrawingProps getcNvPr() {
		return cNvPr;
	}
	public NonVisualPictureProperties getcNvPicPr() {
		return cNvPicPr;
	} 
}
