/*
 * Writes a moniker as a 16-byte class identifier followed by the nested URL moniker. getSize adds
 * that fixed 16 to the URL part's own size.
 */
package com.welnonor.clipreport.export.lib.xls.oshared.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class HyperlinkMoniker {
	private URLMoniker urlMoniker = new URLMoniker();
	
	public long write(Writer writer) throws IOException
	{
		long wrote = 0;
		wrote += writeMonikerClsidForURL(writer);
		wrote += this.urlMoniker.write(writer);
		return wrote;
	}
	
	/** 
	 * MonikerClsid: CLSID_URLMoniker {79EAC9E0-BAF9-11CE-8C82-00AA004BA90B}
	 */
	private long writeMonikerClsidForURL(Writer writer) throws IOException
	{
		long wrote = 0;
		// There are sixteen bytes in all: a 4-byte value, two 2-byte values, then eight single
		// bytes in the order shown. Changing the split or the order changes the identifier that is
		// written.
		wrote += writer.writeUnsignedByte4(0x79EAC9E0L);
		wrote += writer.writeUnsignedByte2(0xBAF9);
		wrote += writer.writeUnsignedByte2(0x11CE);
		wrote += writer.writeUnsignedByte1((short)0x8C);
		wrote += writer.writeUnsignedByte1((short)0x82);
		wrote += writer.writeUnsignedByte1((short)0x00);
		wrote += writer.writeUnsignedByte1((short)0xAA);
		wrote += writer.writeUnsignedByte1((short)0x00);
		wrote += writer.writeUnsignedByte1((short)0x4B);
		wrote += writer.writeUnsignedByte1((short)0xA9);
		wrote += writer.writeUnsignedByte1((short)0x0B);
		return wrote;
		
	}
	
	public long getSize() {
		return 16 + urlMoniker.getSize();
	}
	
	public void setURL(String url) {
		urlMoniker.setURL(url);
	}

}
