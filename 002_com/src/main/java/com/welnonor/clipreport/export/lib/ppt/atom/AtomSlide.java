/*
 * Writes a slide atom with a four-byte geom, eight one-byte placeholder types, the master and
 * notes references, the slide flags and a constant two-byte trailer. The constructor allocates
 * exactly eight zeroed placeholder slots and a fresh SlideFlags, and generate fills in a default
 * slide before writing.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.struct.SlideFlags;

import java.io.IOException;

public class AtomSlide extends Atom {
	private long geom;
	private short[] rgPlaceholderTypes;
	private long masterIdRef;
	private long notesIdRef;
	private SlideFlags slideFlags;

	public AtomSlide() {
		this.setHeader(2, 0, 0x03EF, 0);

		rgPlaceholderTypes = new short[8];
		slideFlags = new SlideFlags();
	}

	protected void writeBody(Writer writer) throws IOException {
		writer.writeUnsignedByte4(geom);
		for (short item: rgPlaceholderTypes) {
			writer.writeUnsignedByte1(item);
		}
		writer.writeUnsignedByte4(masterIdRef);
		writer.writeUnsignedByte4(notesIdRef);
		slideFlags.write(writer);
		// The trailer is the fixed value 12300, not a field, so no setter changes it.
		writer.writeUnsignedByte2(12300);
	}

	public long getBodySize() {
		long ret = 0;

		// Totals 24 bytes: 4 geom, 8 placeholders, 4 and 4 for the references, 2 for slideFlags
		// and 2 for the trailer.
		ret += 4L;
		ret += 8L;
		ret += 4L;
		ret += 4L;
		ret += 2L; // slideFlags
		ret += 2L;

		return ret;
	}

	public void generate() {
		setGeom(0x10);
		setRgPlaceholderTypes(0, (short)0);
		setRgPlaceholderTypes(7, (short)0);
		setMasterIdRef(0);
		setNotesIdRef(0);
		this.getSlideFlags().setMasterObjects(false);
		this.getSlideFlags().setMasterScheme(false);
		this.getSlideFlags().setMasterBackground(false);
	}

	public long getGeom() {
		return geom;
	}

	public void setGeom(long geom) {
		this.geom = geom;
	}

	public short getRgPlaceholderTypes(int index) {
		return rgPlaceholderTypes[index];
	}

	/**
	 * index must be 0..7, the array length fixed in the constructor; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setRgPlaceholderTypes(int index, short item) {
		rgPlaceholderTypes[index] = item;
	}

	public long getMasterIdRef() {
		return masterIdRef;
	}

	public void setMasterIdRef(long masterIdRef) {
		this.masterIdRef = masterIdRef;
	}

	public long getNotesIdRef() {
		return notesIdRef;
	}

	public void setNotesIdRef(long notesIdRef) {
		this.notesIdRef = notesIdRef;
	}

	public SlideFlags getSlideFlags() {
		return slideFlags;
	}

}
