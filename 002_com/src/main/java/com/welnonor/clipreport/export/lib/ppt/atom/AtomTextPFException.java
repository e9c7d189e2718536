/*
 * Wraps one TextPFException as an atom body. writeBody emits two zero bytes and then the struct,
 * and getBodySize counts the same 2 bytes plus pf.getSize(), so the two methods must change
 * together.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.struct.TextPFException;

import java.io.IOException;

public class AtomTextPFException extends Atom
{
	private TextPFException pf;
	
	public AtomTextPFException()
	{
		setHeader((short)0,  (short)0,  (short)4005, 0);
		pf = new TextPFException();
	}
	
	@Override
	protected void writeBody(Writer writer) throws IOException
	{
		writer.writeZero(2);
		pf.write(writer);
	}

	@Override
	public long getBodySize()
	{
		long size = 0;
		
		size +=2; // reserved;
		size +=pf.getSize();
		
		return size;
	}

	public TextPFException getPf() {
		return pf;
	}

}
