/*
 * Holds four 32-bit values and writes them in field order as a fixed 16-byte block. getSize
 * returns that fixed length, so a caller can size an enclosing record without writing it.
 */
package com.welnonor.clipreport.export.lib.xls.odw.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class OfficeArtFDGG extends Struct {	
	private long sPidMax = 0;
	private long cidcl = 0;
	private long cspSaved = 0;
	private long cdgSaved = 0;
	
	@Override
	public long write(Writer writer) throws IOException {
		long wrote = 0;
		{
			// The order of these calls fixes the byte layout, so reordering them changes the
			// output.
			wrote+=writer.writeUnsignedByte4(sPidMax); //32bit
			wrote+=writer.writeUnsignedByte4(cidcl); //32bit
			wrote+=writer.writeUnsignedByte4(cspSaved); //32bit
			wrote+=writer.writeUnsignedByte4(cdgSaved); //32bit
		}
		return wrote;
	}
	
	public static long getSize() {
		return 16;
	}

	public long getSPIDMax() {
		return sPidMax;
	}
	public void setSPDIMax(long sPidMax) {
		this.sPidMax = sPidMax;
	}
	public long getCIDCL() {
		return cidcl;
	}
	public void setCIDCL(long cidcl) {
		this.cidcl = cidcl;
	}
	public long getCSPSaved() {
		return cspSaved;
	}
	public void setCSPSaved(long cspSaved) {
		this.cspSaved = cspSaved;
	}
	public long getCDGSaved() {
		return cdgSaved;
	}
	public void setCDGSaved(long cdgSaved) {
		this.cdgSaved = cdgSaved;
	}
	
}
