/*
 * Atom that writes a user record: a 20-byte fixed part, the name as UTF-8, a 4-byte version value,
 * then the same name again as UTF-16LE. offsetToCurrentEdit and ansiUserName are the only values a
 * caller sets; every other field is a constant written in place.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class AtomCurrentUser extends Atom {
	private long offsetToCurrentEdit;
	private String ansiUserName;

	public AtomCurrentUser() {
		setHeader(0x00, 0, 0xFF6, 0x00000000);
		offsetToCurrentEdit = 0;
		ansiUserName = null;
	}

	@Override
	protected void writeBody(Writer writer) throws IOException {
		// bodyCurrentUser
		// OffsetToCurrentEdit
		// LenUserName
		// DocFileVersion
		// MajorVersion
		// MinorVersion
		// Unused
		// AnsiUserName
		// RelVersion
		// UnicodeUserName
		long size = 20;
		// The fixed part is 4+4+4+2+2+1+1+2 = 20 bytes, so this leading value equals that part's
		// own length.
		writer.writeUnsignedByte4(size);

		long headerToken = 0xE391C05F;
		writer.writeUnsignedByte4(headerToken);

		writer.writeUnsignedByte4(offsetToCurrentEdit);

		// Computed once and used both for the length field and to decide whether the UTF-8 bytes
		// are written, so the two agree.
		int lenUserName = getAnsiUserNameSize();

		// The length counts the UTF-8 encoded bytes, not characters.
		writer.writeUnsignedByte2(lenUserName);

		int docFileVersion = 1012;
		writer.writeUnsignedByte2(docFileVersion);

		short majorVersion = 3;
		writer.writeUnsignedByte1(majorVersion);

		short minorVersion = 0;
		writer.writeUnsignedByte1(minorVersion);

		int unused = 0;
		writer.writeUnsignedByte2(unused);

		if (lenUserName > 0) {
			writer.writeBin(ansiUserName.getBytes("UTF-8"));
		}

		long relVersion = 0x0008;
		writer.writeUnsignedByte4(relVersion);

		// An empty name writes zero bytes here, the same as a null name.
		if (ansiUserName != null) {
			byte[] unCodeUserName = ansiUserName.getBytes("UTF-16LE");
			writer.writeBin(unCodeUserName);
		}
	}

	/**
	 * For the name "abc" the size is 20 + 3 + 4 = 27, and writeBody then emits 6 more bytes for
	 * the UTF-16LE copy.
	 */
	@Override
	public long getBodySize() {
		// The UTF-16LE copy of the name after RelVersion is not counted in the record length.
		return 20 + getAnsiUserNameSize() + 4;
	}

	/**
	 * Returns 0 for null; "ab" gives 2, while each character outside ASCII adds 2 to 4 bytes.
	 */
	private int getAnsiUserNameSize() {
		if (ansiUserName == null) {
			return 0;
		}
		return ansiUserName.getBytes(StandardCharsets.UTF_8).length;
	}

	public long getOffsetToCurrentEdit() {
		return offsetToCurrentEdit;
	}

	public void setOffsetToCurrentEdit(long offsetToCurrentEdit) {
		this.offsetToCurrentEdit = offsetToCurrentEdit;
	}

	public String getAnsiUserName() {
		return ansiUserName;
	}

	public void setAnsiUserName(String ansiUserName) {
		this.ansiUserName = ansiUserName;
	}

}
