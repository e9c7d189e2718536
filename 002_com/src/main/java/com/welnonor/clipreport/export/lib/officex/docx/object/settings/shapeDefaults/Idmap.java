package com.welnonor.clipreport.export.lib.officex.docx.object.settings.shapeDefaults;

/**
 * o:idmap of the shape layout: edit behaviour (v:ext) and the drawing id blocks (data).
 */
public class Idmap {

	private String ext = "";
	private String data = "";

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
