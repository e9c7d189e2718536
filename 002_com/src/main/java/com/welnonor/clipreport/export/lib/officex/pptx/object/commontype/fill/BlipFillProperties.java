/*
 * Collects the optional parts of a blip fill: four nested objects made lazily by create methods,
 * which return the existing instance on repeat calls, plus two string attributes set directly.
 * Getters return null until the matching create or set call has run.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip.Blip;

public class BlipFillProperties {
	private Blip blip = null;
	private RelativeRect srcRect = null;
	private StretchInfoProperties stretch = null;
	private TileInfoProperties tile = null;
	
	private String dpi = null;
	private String rotWithShape = null;

	public Blip createBlip() {
		if(blip == null) {
			blip = new Blip();
		}
		return blip;
	}
	
	public Blip getBlip() {
		return blip;
	}
	
	public RelativeRect createSrcRect() {
		if(srcRect == null) {
			srcRect = new RelativeRect();
		}
		return srcRect;
	}
	
	public RelativeRect getSrcRect() {
		return srcRect;
	}
	
	public StretchInfoProperties createStretch() {
		if(stretch == null) {
			stretch = new StretchInfoProperties();
		}
		return stretch;
	}
	
	public StretchInfoProperties getStretch() {
		return stretch;
	}
	
	public TileInfoProperties createTile() {
		if(tile == null) {
			tile = new TileInfoProperties();
		}
		return tile;
	}
	
	public TileInfoProperties getTile() {
		return tile;
	}
	
	public String getDpi() {
		return dpi;
	}

	public void setDpi(String dpi) {
		this.dpi = dpi;
	}

	public String getRotWithShape() {
		return rotWithShape;
	}

	public void setRotWithShape(String rotWithShape) {
		this.rotWithShape = rotWithShape;
	}
	
	/**
	 * Counts only the four nested objects; dpi and rotWithShape are not checked, so an object with
	 * only those set reports false.
	 */
	public boolean hasChild() {
		if(blip == null && srcRect == null && stretch == null && tile == null) {
			return false;
		}
		return true;
	}

}
