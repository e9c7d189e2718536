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
	 * Stored text is used only by toVerifyString; buildByteArray leaves it out.
	 */
	public void setText(String text) {
		this.text = text;

	}

	@Override
	public byte[] buildByteArray() throws Exception {
		// Emits the tag with an empty payload.
		return BrailleUtils.buildTagData(tag, new byte[0]);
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
