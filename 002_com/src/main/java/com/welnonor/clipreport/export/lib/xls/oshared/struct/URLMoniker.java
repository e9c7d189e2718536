/*
 * Writes a URL as a four-byte byte length that includes the terminator, then its UTF-16LE bytes
 * and a two-byte zero.
 */
package com.welnonor.clipreport.export.lib.xls.oshared.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class URLMoniker {
	private String url = "";

	public long write(Writer writer) throws IOException
	{
		long wrote = 0;
		// length in bytes including the null terminator
		wrote += writer.writeUnsignedByte4((this.url.length() + 1) *2);
		wrote += writer.writeBin(this.url.getBytes("UTF-16LE"));
		wrote += writer.writeUnsignedByte2(0);
		return wrote;
	}
	
	public int getSize() {
		// Example: "abc" puts (3 + 1) * 2 = 8 in the length field and takes 12 bytes overall.
		return 4 + ((this.url.length() + 1) *2);
	}

	public String getURL() {
		return url;
	}

	public void setURL(String url) {
		this.url = url;
	}
}
