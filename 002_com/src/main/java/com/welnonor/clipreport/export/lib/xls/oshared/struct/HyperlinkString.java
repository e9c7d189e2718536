/*
 * Writes a string as a four-byte character count that includes the terminator, then its UTF-16LE
 * bytes, then a two-byte zero.
 */
package com.welnonor.clipreport.export.lib.xls.oshared.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class HyperlinkString {
	private String string = "";
	
	public long write(Writer writer) throws UnsupportedEncodingException, IOException
	{
		long wrote = 0;
		wrote += writer.writeUnsignedByte4(this.string.length() + 1); // Length of HyperlinkString
		wrote += writer.writeBin(this.string.getBytes("UTF-16LE")); // nullterminated HyperlinkString
		wrote += writer.writeUnsignedByte2(0); // nullterminated HyperlinkString
		return wrote;
	}
	
	public long getSize() {
		// Example: "ab" gives 4 + (2 + 1) * 2 = 10 bytes, while the count field holds 3, not a
		// byte length.
		return 4 + ((this.string.length()+1) * 2);
	}

	public String getString() {
		return string;
	}

	public void setString(String string) {
		this.string = string;
	}
}
