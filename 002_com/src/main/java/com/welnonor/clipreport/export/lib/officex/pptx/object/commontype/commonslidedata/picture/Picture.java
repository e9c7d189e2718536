/*
 * Models a picture item that can sit in a group of shapes, and reports itself as the picture kind.
 * Its non-visual part, image fill and shape properties exist from construction, so their getters
 * never return null. The style is the exception and appears only after createStyle. The macro and
 * the published flag are carried as plain strings.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.picture;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeItem;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeItemType;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.ShapeProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.ShapeStyle;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.BlipFillProperties;

public class Picture extends GroupShapeItem
{
	private PictureNonVisual 		nvPicPr=new PictureNonVisual();
	private BlipFillProperties		blipFill=new BlipFillProperties();
	private ShapeProperties			spPr=new ShapeProperties();
	private ShapeStyle				style=null;
	
	private String					macro=null;
	private String					fPublished=null;
	  
	public GroupShapeItemType getType()
	{
		return GroupShapeItemType.picture;
	}
	 
	public PictureNonVisual getNvPicPr() {
		return nvPicPr;
	}
 
	public BlipFillProperties getBlipFill() {
		return blipFill;
	}

	public ShapeProperties getSpPr() {
		return spPr;
	}
	
	
	/**
	 * Creates the style on the first call only, and later calls return that same object; getStyle
	 * stays null until this has run.
	 */
	public ShapeStyle createStyle() {
		if (style==null) style=new ShapeStyle(); 
		return style;
	}
	public ShapeStyle getStyle() {
		return style;
	}
	

	public String getMacro() {
		return macro;
	}

	public void setMacro(String macro) {
		this.macro = macro;
	}

	public String getfPublished() {
		return fPublished;
	}

	public void setfPublished(String fPublished) {
		this.fPublished = fPublished;
	}
	 
}
