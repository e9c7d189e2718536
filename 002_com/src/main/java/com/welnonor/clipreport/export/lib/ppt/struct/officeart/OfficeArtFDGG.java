/*
 * Writes a fixed record of four unsigned 4-byte counters in the order spidMax, cdicl, cspSaved,
 * cdgSaved. The values are held as long so that the full unsigned 32-bit range fits.
 */
package com.welnonor.clipreport.export.lib.ppt.struct.officeart;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class OfficeArtFDGG {
	protected long spidMax=0;
	protected long cdicl=0;
	protected long cspSaved=0;
	protected long cdgSaved=0;
	
	public void write(Writer writer) throws IOException{
		writer.writeUnsignedByte4(spidMax);
		writer.writeUnsignedByte4(cdicl);
		writer.writeUnsignedByte4(cspSaved);
		writer.writeUnsignedByte4(cdgSaved);
	}
	
	public long getSize(){
		// Four fields of 4 bytes each; this constant has to change whenever a write is added to or
		// removed from write.
		return 16; 
	}

	public long getSpidMax() {
		return spidMax;
	}

	public void setSpidMax(long spidMax) {
		this.spidMax = spidMax;
	}

	public long getCdicl() {
		return cdicl;
	}

	public void setCdicl(long cdicl) {
		this.cdicl = cdicl;
	}

	public long getCspSaved() {
		return cspSaved;
	}

	public void setCspSaved(long cspSaved) {
		this.cspSaved = cspSaved;
	}

	public long getCdgSaved() {
		return cdgSaved;
	}

	public void setCdgSaved(long cdgSaved) {
		this.cdgSaved = cdgSaved;
	}
}
