package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent;

/**
 * A break in a run (w:br): type (page, column, textWrapping; empty = line) and clear.
 */
public class Br extends RunContent {

	private String type = "";
	private String clear = "";

	@Override
	public RunContentType getContentType() {
		return RunContentType.Br;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getClear() {
		return clear;
	}

	public void setClear(String clear) {
		this.clear = clear;
	}
}
