/*
 * Describes preset geometry by a name string plus an optional guide list, which createAvLst builds
 * once and then reuses.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape;

public class PresetGeometry2D
{
	private GeomGuideList	avLst=null;
	private String			prst=null;
	 
	
	public GeomGuideList createAvLst()
	{
		 if (avLst==null) avLst = new GeomGuideList();
		 return avLst;	
	}
	public GeomGuideList getAvLst()
	{
		return avLst;	
	}
	
	public String getPrst() {
		return prst;
	}
	public void setPrst(String prst) {
		this.prst = prst;
	}
	/**
	 * True as soon as the guide list exists, even if it holds no guides.
	 */
	public  boolean hasChild()
	{
		if (avLst!=null) return true;
		return false;
	}
}
