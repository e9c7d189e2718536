package com.welnonor.clipreport.export.lib.ppt.atom.officeart;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.atom.Atom;
import com.welnonor.clipreport.export.lib.ppt.struct.officeart.OfficeArtFOPTE;
import com.welnonor.clipreport.export.lib.ppt.struct.officeart.OfficeArtRGFOPTE;

import java.io.IOException;

/**
 * MS-ODRAW OfficeArtFOPT.
 * 
 *
 */
public class AtomOfficeArtFOPT extends Atom {

	/**
	 * Constructor.
	 */
	public AtomOfficeArtFOPT() {
		super();
		// Version 3 marks a property table. The instance 0 here is only a starting value, since
		// writeHeader replaces it.
		setHeader(0x003, 0x000, 0xF00B, 0);
		fopt = new OfficeArtRGFOPTE();
	}

	/**
	 * Write header.
	 *
	 * @param w Writer
	 * @throws IOException IOException
	 */
	@Override
	protected void writeHeader(Writer w) throws IOException {
		// The instance carries the property count. It is set just before writing so properties
		// added after construction are counted. It must run before super.writeHeader.
		setHeaderInstance(fopt.getItemCount());
		super.writeHeader(w);
	}

	/**
	 * Write body.
	 *
	 * @param w Writer
	 * @throws IOException IOException
	 */
	@Override
	protected void writeBody(Writer w) throws IOException {
		fopt.write(w);
	}

	/**
	 * Get body size.
	 *
	 * @return Body Size
	 */
	@Override
	public long getBodySize() {
		return fopt.getSize();
	}

	/** fopt */
	public OfficeArtRGFOPTE fopt;

	/**
	 * Get fopt.
	 *
	 * @return fopt
	 */
	public OfficeArtRGFOPTE getFopt() {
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
		// A simple property keeps its value directly in op.
		officeArtFOPTE.getOPID().setComplex(false);
		officeArtFOPTE.setOP(op);
		getFopt().addItem(officeArtFOPTE);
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
	 * @param op op
	 * @param complexData complexData
	 * @param fBid fBid
	 */
	public void addFOPTEWithComplexData(int opid, int op, byte[] complexData, boolean fBid) {
		OfficeArtFOPTE officeArtFOPTE = new OfficeArtFOPTE();
		officeArtFOPTE.getOPID().setOpid(opid);
		officeArtFOPTE.getOPID().setBid(fBid);
		// For complex properties the format reads op as the byte size of complexData. Here the
		// caller supplies op, so pass complexData.length.
		officeArtFOPTE.getOPID().setComplex(true);
		officeArtFOPTE.setOP(op);
		officeArtFOPTE.setComplexData(complexData);
		getFopt().addItem(officeArtFOPTE);
	}

	/**
	 * Add FOPTE with complex data.
	 *
	 * @param opid opid
	 * @param op op
	 * @param complexData complexData
	 */
	public void addFOPTEWithComplexData(int opid, int op, byte[] complexData) {
		addFOPTEWithComplexData(opid, op, complexData, false);
	}

}
