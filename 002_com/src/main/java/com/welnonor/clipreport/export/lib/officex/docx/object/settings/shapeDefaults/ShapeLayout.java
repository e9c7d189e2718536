/*
 * Holds an optional Idmap, which is null until create_idmap builds one and replaces any earlier
 * one, plus a string ext that starts empty.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.settings.shapeDefaults;

public class ShapeLayout
{
	private Idmap idmap = null;
	private String ext = "";
	
	
	public Idmap create_idmap() 
	{
		idmap = new Idmap();
		return idmap;
	}

	public Idmap get_idmap() 
	{
		return idmap;
	}
	
	
	public String getExt() {
		return ext;
	}
	public void setExt(String ext) {
		this.ext = ext;
	}

	
}
