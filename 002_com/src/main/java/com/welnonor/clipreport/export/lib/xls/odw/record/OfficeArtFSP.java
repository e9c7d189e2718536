package com.welnonor.clipreport.export.lib.xls.odw.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/*

cf
0xF00A		OfficeArtFSP		An OfficeArtFSP record that specifies information about a given shape
 A 32-bit unsigned integer that identifies an OfficeArtSpContainer record.
 A 32-bit field holding the following flags:
 1 bit: fGroup. A bit that specifies an OfficeArtSpContainer record.
 1 bit: fChild A bit that specifies if the OfficeArtSpContainer record. This MUST be set to 0 if the OfficeArtFSP record specifies a drawing group.
 1 bit: fPatriarch A bit that specifies if the OfficeArtSpContainer record specifies an OfficeArtDggContainer record.
 1 bit: fDeleted A bit that specifies if the OfficeArtSpContainer record was deleted.
 1 bit: fOleShape A bit that specifies if the OfficeArtSpContainer record is the parent object to an OLE control.
 1 bit: fHaveMaster A bit that specifies if the OfficeArtSpContainer record has a piece of valid shape information.
 1 bit: fFlipH A bit that specifies if the OfficeArtSpContainer record is flipped horizontally. This MUST be set to 0 if fChild is set to 0.
 1 bit: fFlipV A bit that specifies if the OfficeArtSpContainer record is flipped vertically. This MUST be set to 0 if fChild is set to 0.
 1 bit: fConnector A bit that specifies if the OfficeArtSpContainer record is used to connect other Shapes.
 1 bit: fHaveAnchor A bit that specifies if the OfficeArtSpContainer record has a valid anchor attribute.
 1 bit: fBackground A bit that specifies if the OfficeArtSpContainer record is the background shape.
 1 bit: fHaveSPT A bit that specifies if the OfficeArtSpContainer record specifies a shape that contains a valid shape type.
 20 bits: Reserved.

 */

public class OfficeArtFSP extends Record {
	private long sPid;
	private boolean group;
	private boolean child;
	private boolean patriarch;
	private boolean deleted;
	private boolean oleShape;
	private boolean haveMaster;
	private boolean flipH;
	private boolean flipV;
	private boolean connector;
	private boolean haveAnchor;
	private boolean background;
	private boolean havaSpt;

	public OfficeArtFSP() {
		super();

		// Version 2 with instance 0; the body below is always 8 bytes.
		this.setHeader((short) 0x02, 0, 0xF00A);
		this.sPid = 0;

		this.group = false;
		this.child = false;
		this.patriarch = false;
		this.deleted = false;
		this.oleShape = false;
		this.haveMaster = false;
		this.flipH = false;
		this.flipV = false;
		this.connector = false;
		this.haveAnchor = false;
		this.background = false;
		this.havaSpt = false;
	}

	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0;
		wrote += writer.writeUnsignedByte4(this.sPid);
		// The flags are packed into one 32-bit word. Bits 12 to 31 stay zero.
		wrote += writer.writeUnsignedByte4(this.calculateMask());
		return wrote;
	}

	/**
	 * Bit positions follow the field list above, from fGroup at bit 0 to fHaveSPT at bit 11. With
	 * only group and haveAnchor set, bits 0 and 9 give 0x201.
	 */
	private long calculateMask() {
		long mask = 0;
		mask = BinaryUtil.setBitFlag(mask, 0, this.group);
		mask = BinaryUtil.setBitFlag(mask, 1, this.child);
		mask = BinaryUtil.setBitFlag(mask, 2, this.patriarch);
		mask = BinaryUtil.setBitFlag(mask, 3, this.deleted);
		mask = BinaryUtil.setBitFlag(mask, 4, this.oleShape);
		mask = BinaryUtil.setBitFlag(mask, 5, this.haveMaster);
		mask = BinaryUtil.setBitFlag(mask, 6, this.flipH);
		mask = BinaryUtil.setBitFlag(mask, 7, this.flipV);
		mask = BinaryUtil.setBitFlag(mask, 8, this.connector);
		mask = BinaryUtil.setBitFlag(mask, 9, this.haveAnchor);
		mask = BinaryUtil.setBitFlag(mask, 10, this.background);
		mask = BinaryUtil.setBitFlag(mask, 11, this.havaSpt);
		return mask;
	}

	public long getBodySize() {
		// The shape id and the flag word are 4 bytes each, whatever flags are set.
		return 4 + 4;
	}

	public long getSPID() {
		return sPid;
	}

	public void setSPID(long sPid) {
		this.sPid = sPid;
	}

	public boolean getGroup() {
		return group;
	}

	public void setGroup(boolean group) {
		this.group = group;
	}

	public boolean getChild() {
		return child;
	}

	/**
	 * The flag list above requires fChild to be 0 when this record specifies a drawing group. This
	 * setter does not check that, so the caller must.
	 */
	public void setChild(boolean child) {
		this.child = child;
	}

	public boolean getPatriarch() {
		return patriarch;
	}

	public void setPatriarch(boolean patriarch) {
		this.patriarch = patriarch;
	}

	public boolean getDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public boolean getOLEShape() {
		return oleShape;
	}

	public void setOLEShape(boolean oleShape) {
		this.oleShape = oleShape;
	}

	public boolean getHaveMaster() {
		return haveMaster;
	}

	public void setHaveMaster(boolean haveMaster) {
		this.haveMaster = haveMaster;
	}

	public boolean getFLIPH() {
		return flipH;
	}

	/**
	 * The flag list above requires fFlipH to be 0 when fChild is 0. Nothing here enforces it, so
	 * set child first.
	 */
	public void setFLIPH(boolean flipH) {
		this.flipH = flipH;
	}

	public boolean getFLIPV() {
		return flipV;
	}

	/**
	 * The same rule applies to fFlipV: it must stay 0 unless fChild is set.
	 */
	public void setFLIPV(boolean flipV) {
		this.flipV = flipV;
	}

	public boolean getConnector() {
		return connector;
	}

	public void setConnector(boolean connector) {
		this.connector = connector;
	}

	public boolean getHaveAnchor() {
		return haveAnchor;
	}

	public void setHaveAnchor(boolean haveAnchor) {
		this.haveAnchor = haveAnchor;
	}

	public boolean getBackground() {
		return background;
	}

	public void setBackground(boolean background) {
		this.background = background;
	}

	public boolean getHaveSPT() {
		return havaSpt;
	}

	public void setHaveSPT(boolean havaSpt) {
		this.havaSpt = havaSpt;
	}

}
