package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * <pre style="font-family:맑은 고딕; font-size:9pt;">
 * AtomTextChars
 *   atomType : 0x0FA0
 *   atomBody (atomSize bytes)
 *     rgchTypeChars : byte[atomSize]
 *       문자열은 UTF-16LE 로 인코딩
 *       문자열 길이는 atomSize 의 1/2
 * </pre>
 */

public class AtomTextChars extends Atom {
	private String textChars;

	public AtomTextChars() {
		this.setHeader(0, 0, 0x0FA0, 0);

		textChars = "";
	}

	protected void writeBody(Writer writer) throws IOException {
		// Each UTF-16 code unit becomes 2 bytes. A null text throws NullPointerException here and
		// in getBodySize.
		writer.writeBin(textChars.getBytes("UTF-16LE"));
	}

	public long getBodySize() {
		long ret = 0;

		// length of string mul 2
		ret += textChars.length() * 2;

		return ret;
	}

	public String getTextChars() {
		return textChars;
	}

	public void setTextChars(String textChars) {
		this.textChars = textChars;
	}
}
