package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.line;

/**
 * One dash and space length of a custom dash (a:ds). Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class DashStop {
	private String d = null;
	private String sp = null;

	public String getD() {
		return d;
	}

	public void setD(String d) {
		this.d = d;
	}

	public String getSp() {
		return sp;
	}

	public void setSp(String sp) {
		this.sp = sp;
	}
}
