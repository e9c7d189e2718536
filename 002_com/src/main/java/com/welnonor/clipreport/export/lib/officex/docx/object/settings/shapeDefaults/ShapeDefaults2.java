/*
 * A plain value holder for an integer spidmax, which starts at 0, and a string ext, which starts
 * empty.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.settings.shapeDefaults;

public class ShapeDefaults2
{
	private int spidmax = 0;
	private String ext = "";
	
	
	public int getSpidmax() {
		return spidmax;
	}
	public void setSpidmax(int spidmax) {
		this.spidmax = spidmax;
	}
	
	public String getExt() {
		return ext;
	}
	public void setExt(String ext) {
		this.ext = ext;
	}

	
}
