/*
 * Atom holding document-wide settings. Callers set the slide size, notes size and slide size type.
 * writeBody writes those between constants: a server zoom of 5/10, two master references of 0, a
 * first slide number of 1, and four one-byte flags, of which only the show-comments flag is 1.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.struct.PointStruct;
import com.welnonor.clipreport.export.lib.ppt.struct.RatioStruct;

import java.io.IOException;

public class AtomDocument extends Atom {
	private PointStruct slideSize;
	private PointStruct notesSize;
	private int slideSizeType;

	public AtomDocument() {
		setHeader(0x1, 0x0, 0x3E9, 0x00000000);
		slideSize = new PointStruct();
		notesSize = new PointStruct();
		slideSizeType = 0;
	}

	@Override
	protected void writeBody(Writer writer) throws IOException {
		// bodyDocument
		// SlideSize
		// NotesSize
		// ServerZoom
		// NotesMasterPersist
		// HandoutMasterPersist
		// FirstSlideNumber
		// SlideSizeType
		// bodySaveWithFonts
		// bodyOmitTitlePlace
		// bodyRightToLeft
		// bodyShowComments

		slideSize.write(writer);
		notesSize.write(writer);

		// A new 5-over-10 ratio is built on each write rather than stored, so no caller can change
		// it.
		RatioStruct serverZoom = new RatioStruct();
		serverZoom.setNumer(5);
		serverZoom.setDenom(10);

		serverZoom.write(writer);

		long notesMasterPersistIdRef = 0;
		writer.writeUnsignedByte4(notesMasterPersistIdRef);

		long handoutMasterPersistIdRef = 0;
		writer.writeUnsignedByte4(handoutMasterPersistIdRef);

		int firstSlideNumber = 1;
		writer.writeUnsignedByte2(firstSlideNumber);

		writer.writeUnsignedByte2(slideSizeType);

		// bodySaveWithFonts
		byte fSaveWithFonts = 0;
		writer.writeByte1(fSaveWithFonts);

		// bodyOmitTitlePlace
		byte fOmitTitlePlace = 0;
		writer.writeByte1(fOmitTitlePlace);

		// bodyRightToLeft
		byte fRightToLeft = 0;
		writer.writeByte1(fRightToLeft);

		// bodyShowComments
		byte fShowComments = 1;
		writer.writeByte1(fShowComments);
	}

	/**
	 * Fixed at 40, which is both PointStructs and the RatioStruct plus 16 bytes of fixed fields
	 * (4+4+2+2+1+1+1+1); this holds only while those three structs together write 24 bytes.
	 */
	@Override
	public long getBodySize() {
		return 40;
	}

	/**
	 * Builds a new PointStruct rather than changing the current one, so an object previously
	 * returned by getSlideSize is left unchanged.
	 */
	public void setSlideSizeXY(int x, int y) {
		PointStruct temp = new PointStruct();
		temp.setX(x);
		temp.setY(y);
		setSlideSize(temp);
	}

	/**
	 * Works the same way as setSlideSizeXY, for the notes size.
	 */
	public void setNotesSizeXY(int x, int y) {
		PointStruct temp = new PointStruct();
		temp.setX(x);
		temp.setY(y);
		setNotesSize(temp);
	}

	public PointStruct getSlideSize() {
		return slideSize;
	}

	public void setSlideSize(PointStruct slideSize) {
		this.slideSize = slideSize;
	}

	public PointStruct getNotesSize() {
		return notesSize;
	}

	public void setNotesSize(PointStruct noteSize) {
		this.notesSize = noteSize;
	}

	public int getSlideSizeType() {
		return slideSizeType;
	}

	public void setSlideSizeType(int slideSizeType) {
		this.slideSizeType = slideSizeType;
	}
}
