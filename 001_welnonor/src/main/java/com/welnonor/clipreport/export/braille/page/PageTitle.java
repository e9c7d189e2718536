/*
 * Holds a page-title tag string and title text; only the tag, with an empty payload, reaches the
 * output bytes, while the title is decoded from UTF-16LE data and shown by toVerifyString.
 */
package com.welnonor.clipreport.export.braille.page;

import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.BrailleUtils;

/**
 * <pre>
 *
 * 페이지 타이틀 클래스
 * </pre>
 *
 */
public class PageTitle implements BrailleTagObject {

	private String title;
	private String tag;

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public byte[] buildByteArray() throws Exception {
		return BrailleUtils.buildTagData(tag, new byte[0]);
	}

	public void setTagString(String tag) {
		this.tag = tag;
	}

	@Override
	public String toVerifyString() throws Exception {
		// A title "AB" gives "(PT:4){AB}", since it is four UTF-16LE bytes.
		return "(PT:" + title.getBytes("UTF-16LE").length + "){" + title + "}";
	}

	@Override
	public void buildBrailleTagObject(byte[] data) throws Exception {
		this.title = new String(data, "UTF-16LE");
	}

}
