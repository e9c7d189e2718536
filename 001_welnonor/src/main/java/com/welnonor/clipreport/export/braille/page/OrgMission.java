package com.welnonor.clipreport.export.braille.page;

import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.BrailleUtils;

/**
 * <pre>
 *
 * 조직 미션 클래스
 * </pre>
 *
 */
public class OrgMission implements BrailleTagObject {

	private String text;
	private String tag;

	/**
	 * Stored text is written as the UTF-16LE payload by buildByteArray and shown by toVerifyString.
	 */
	public void setText(String text) {
		this.text = text;

	}

	@Override
	public byte[] buildByteArray() throws Exception {
		// Emits the tag with the text as a UTF-16LE payload (empty when no text is set).
		return BrailleUtils.buildTagData(tag, text == null ? new byte[0] : text.getBytes("UTF-16LE"));
	}

	public void setTagString(String tag) {
		this.tag = tag;
	}

	@Override
	public String toVerifyString() throws Exception {
		// Length is in UTF-16LE bytes, e.g. "AB" gives (OM:4){AB}; text must be set first.
		return "(OM:" + text.getBytes("UTF-16LE").length + "){" + text + "}";
	}

	@Override
	public void buildBrailleTagObject(byte[] data) throws Exception {
		this.text = new String(data, "UTF-16LE");
	}

}
