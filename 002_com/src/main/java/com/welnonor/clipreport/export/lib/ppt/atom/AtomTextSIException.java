/*
 * Wraps one TextSIException as an atom body with nothing before or after it, so the body size is
 * exactly the struct's own size. Callers fill the struct through getTextSIException before
 * writing.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.struct.TextSIException;

import java.io.IOException;

public class AtomTextSIException extends Atom
{
	private TextSIException textSIException;
	
	public AtomTextSIException()
	{
		setHeader((short)0,  (short)0,  (short)4009, 0);
		textSIException = new TextSIException();
	}

	@Override
	protected void writeBody(Writer writer) throws IOException
	{
		textSIException.write(writer);
	}

	@Override
	public long getBodySize()
	{
		return textSIException.getSize();
	}

	public TextSIException getTextSIException() {
		return textSIException;
	}
}
