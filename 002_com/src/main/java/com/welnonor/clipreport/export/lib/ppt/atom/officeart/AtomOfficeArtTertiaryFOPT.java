package com.welnonor.clipreport.export.lib.ppt.atom.officeart;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.atom.Atom;
import com.welnonor.clipreport.export.lib.ppt.struct.officeart.OfficeArtFOPTE;
import com.welnonor.clipreport.export.lib.ppt.struct.officeart.OfficeArtRGFOPTE;

import java.io.IOException;

/**
 * MS-ODRAW OfficeArtTertiaryFOPT.
 *
 */
public class AtomOfficeArtTertiaryFOPT extends Atom {
	/* fopt */
	private OfficeArtRGFOPTE fopt;

	/**
	 * Constructor.
	 */
	public AtomOfficeArtTertiaryFOPT() {
		super();
		// Version 3 marks a property table. The instance 0 is replaced in writeHeader.
		setHeader(0x003, 0x000, 0xF122, 0);
		fopt = new OfficeArtRGFOPTE();
	}
	
	/**
	 * Write header.
	 * 
	 * @param w Writer
	 * @throws IOException I/O Exception
	 */
	protected void writeHeader(Writer w) throws IOException {
		// The instance is set to the property count at write time so later additions are counted.
		// This must run before super.writeHeader.
		setHeaderInstance(fopt.getItemCount());
		super.writeHeader(w);
	}

	/**
	 * Write body.
	 * 
	 * @param w Writer
	 * @throws IOException I/O Exception
	 */
	protected void writeBody(Writer w) throws IOException {
		fopt.write(w);
	}
	
	/**
	 * Get body size.
	 * 
	 * @return body size
	 */
	public long getBodySize() {
		return fopt.getSize();
	}

	/**
	 * Get FOPT.
	 * 
	 * @return FOPT
	 */
	public OfficeArtRGFOPTE getFOPT() {
		return fopt;
	}

	/**
	 * Add FOPTE.
	 *
	 * @param opid opid
	 * @param op op
	 * @param fBid fBid
	 */
	public void addFOPTE(int opid, int op, boolean fBid) {
		OfficeArtFOPTE officeArtFOPTE = new OfficeArtFOPTE();
		officeArtFOPTE.getOPID().setOpid(opid);
		officeArtFOPTE.getOPID().setBid(fBid);
		// A simple property keeps its value in op and has no extra data.
		officeArtFOPTE.getOPID().setComplex(false);
		officeArtFOPTE.setOP(op);
		getFOPT().addItem(officeArtFOPTE);
	}
	/**
	 * Add FOPTE.
	 *
	 * @param opid opid
	 * @param op op
	 */
	public void addFOPTE(int opid, int op) {
		addFOPTE(opid, op, false);
	}

	/**
	 * Add FOPTE with complex data.
	 *
	 * @param opid opid
	 * @param complexData complexData
	 * @param bid bid
	 */
	public void addFOPTEWithComplexData(int opid, byte[] complexData, boolean bid) {
		OfficeArtFOPTE officeArtFOPTE = new OfficeArtFOPTE();
		officeArtFOPTE.getOPID().setOpid(opid);
		officeArtFOPTE.getOPID().setBid(bid);
		officeArtFOPTE.getOPID().setComplex(true);
		// Here op is derived from complexData.length, unlike AtomOfficeArtFOPT, where the caller
		// passes it. A null array throws at this line.
		officeArtFOPTE.setOP(complexData.length);
		officeArtFOPTE.setComplexData(complexData);
		getFOPT().addItem(officeArtFOPTE);
	}
	/**
	 * Add FOPTE with complex data.
	 *
	 * @param opid opid
	 * @param complexData complexData
	 */
	public void addFOPTEWithComplexData(int opid, byte[] complexData) {
		addFOPTEWithComplexData(opid, complexData, false);
	}

}
