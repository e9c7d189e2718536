/*
 * Holds one string for a character bullet, null until set_char is called.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph;

public class TextCharBullet {
	private String _char= null;

	public String get_char() {
		return _char;
	}

	public void set_char(String _char) {
		this._char = _char;
	}
}
