/*
 * Serializes a hyperlink as a version word, a flags word, a display string and then a URL moniker,
 * all into one Writer. getSize adds up the same four parts, so the length is known before writing.
 */
package com.welnonor.clipreport.export.lib.xls.oshared.struct;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.odw.struct.Struct;

import java.io.IOException;

public class Hyperlink extends Struct {
	private HyperlinkString displayName = new HyperlinkString();
	private HyperlinkMoniker oleMoniker = new HyperlinkMoniker();
	
	@Override
	public long write(Writer writer) throws IOException {
		long wrote = 0;
		// This order must match getSize and the flag bits, which declare that a moniker and a
		// display name follow.
		wrote += writeStreamVersion(writer); // streamVersion;
		wrote += writeFlags(writer); // Flags
		wrote += displayName.write(writer);
		wrote += oleMoniker.write(writer);
		return wrote;
	}
	
	private long writeStreamVersion(Writer writer) throws IOException
	{
		// streamVersion;
		return writer.writeUnsignedByte4(2L); 
	}
	
	private long writeFlags(Writer writer) throws IOException
	{
		// Flags
		int mask = 0;
		// Only bits 0, 1, 2 and 4 are set, so the value written is 1 + 2 + 4 + 16 = 23.
		mask = BinaryUtil.setBitFlag(mask, 0, true); 	// hlstmfHasMoniker
		mask = BinaryUtil.setBitFlag(mask, 1, true); 	// hlstmfIsAbsolute
		mask = BinaryUtil.setBitFlag(mask, 2, true); 	// hlstmfSiteGaveDisplayName
		mask = BinaryUtil.setBitFlag(mask, 3, false); 	// hlstmfHasLocationStr
		mask = BinaryUtil.setBitFlag(mask, 4, true); 	// hlstmfHasDisplayName
		mask = BinaryUtil.setBitFlag(mask, 5, false); 	// hlstmfHasGUID
		mask = BinaryUtil.setBitFlag(mask, 6, false); 	// hlstmfHasCreationTime
		mask = BinaryUtil.setBitFlag(mask, 7, false);  	// hlstmfHasFrameName
		mask = BinaryUtil.setBitFlag(mask, 8, false); 	// hlstmfMonikerSavedAsStr
		mask = BinaryUtil.setBitFlag(mask, 9, false); 	// hlstmfAbsFromGetdataRel
		return writer.writeUnsignedByte4(mask); 
	}
	
	public long getSize() {
		long size = 0;
		// Example: display text "ab" and URL "x" give 4 + 4 + 10 + (16 + 8) = 42 bytes.
		size += 4; 	// streamVersion;
		size += 4; 	// Flags
		size += displayName.getSize();
		size += oleMoniker.getSize();
		return size;
	}
	
	public void setDisplayText(String display) {
		this.displayName.setString(display);
	}
	
	public void setURL(String url) {
		this.oleMoniker.setURL(url);
	}

}
