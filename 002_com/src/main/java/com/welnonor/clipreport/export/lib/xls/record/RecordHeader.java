/*
 * Writes a record of type 0x0014 whose body is the ast string, or no body at all when that string
 * is empty.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.XLUnicodeString;

import java.io.IOException;

public class RecordHeader extends Record {

	private XLUnicodeString ast; 
	
	public RecordHeader()
	{
		ast = new XLUnicodeString();		
	}

	@Override
	protected long writeBody(Writer dw) throws IOException {
		long size = 0;
		// getSize tests the same condition, so an empty string gives a declared size of 4 with
		// zero body bytes; change both tests together.
		if( ast.getString().length() > 0 )
			size += ast.write(dw);
		return size;
	}

	@Override
	public long getSize() {
		long size = 0;		
		if( ast.getString().length() > 0 )
			size += ast.getSize();
		size += 4;
		return size;
	}

	@Override
	public int getType() {
		return 0x0014;
	}

	public XLUnicodeString getAst() {
		return ast;
	}	

}
