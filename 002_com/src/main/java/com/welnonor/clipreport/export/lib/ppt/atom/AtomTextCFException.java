/*
 * Wraps one character formatting exception under header type 0x0FA4, and its body is exactly that
 * structure's bytes. getTextCFException returns the held object, so callers edit it in place
 * before writing.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.struct.TextCFException;

import java.io.IOException;

public class AtomTextCFException extends Atom {
	private TextCFException cf;

	public AtomTextCFException() {
		this.setHeader(0, 0, 0x0FA4, 0);

		cf = new TextCFException();
	}

	protected void writeBody(Writer writer) throws IOException {
		cf.write(writer);
	}

	public long getBodySize() {
		long ret = 0;

		ret += cf.getSize();

		return ret;
	}

	public TextCFException getTextCFException() {
		return cf;
	}
}
