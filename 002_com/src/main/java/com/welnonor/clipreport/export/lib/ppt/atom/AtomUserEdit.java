/*
 * Builds a fixed-size atom of reference, offset and seed fields. A caller constructs it with every
 * field zero, calls generate with the persist directory offset it has computed, and then writes
 * it. writeBody lays the fields out in a fixed order whose byte total must stay equal to
 * getBodySize.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class AtomUserEdit extends Atom
{
		
	private long lastSlideIdRef;

	private int version;

	private long offsetLastEdit;

	private long offsetPersistDirectory;

	private long docPersistIdRef;

	private long persistIdSeed;

	private int lastView;

	public AtomUserEdit()
	{
		this.setHeader((short)0,  (short)0,  (short)4085, 0);

    	lastSlideIdRef = 0;
    	version = 0;
    	offsetLastEdit = 0;
    	offsetPersistDirectory = 0;
    	docPersistIdRef = 0;
    	persistIdSeed = 0;
    	lastView = 0;
	}
	
	@Override
	protected void writeBody(Writer writer) throws IOException
	{
		// Layout: 4 + 2 + 1 + 1 + 4 + 4 + 4 + 4 + 2 + 2 = 28 bytes, the value getBodySize returns.
		// Adding or resizing a field means updating that constant.
		writer.writeUnsignedByte4(lastSlideIdRef);
		writer.writeUnsignedByte2(version);
		// The minor and major bytes are constants, 0 and 3, and are not taken from the version
		// field.
		writer.writeUnsignedByte1((short)0); // versionMinor
		writer.writeUnsignedByte1((short)3); // versionMajor
		writer.writeUnsignedByte4(offsetLastEdit);
		writer.writeUnsignedByte4(offsetPersistDirectory);
		writer.writeUnsignedByte4(docPersistIdRef);
		writer.writeUnsignedByte4(persistIdSeed);
		writer.writeUnsignedByte2(lastView);
		// Two trailing zero bytes pad the body to 28.
		writer.writeZero(2);
	}

	/*
	 (the size of a AtomUserEdit is fixed at 28 bytes + header size)
	 */
	@Override
	public long getBodySize()
	{
		return 28;
	}
	
	/**
	 * The only caller-supplied value is offsetPersistDirectory; every other field gets a constant,
	 * and offsetLastEdit is set to 0.
	 */
	public void generate(long offsetPersistDirectory)
	{
		setLastSlideIdRef(0x100);
		setVersion(0x1599);
		setOffsetLastEdit(0x00);
		setOffsetPersistDirectory(offsetPersistDirectory);
		setDocPersistIdRef(1);
		setPersistIdSeed(3);
		setLastView(1);
	}

	public long getLastSlideIdRef() {
		return lastSlideIdRef;
	}

	public void setLastSlideIdRef(long lastSlideIdRef) {
		this.lastSlideIdRef = lastSlideIdRef;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public long getOffsetLastEdit() {
		return offsetLastEdit;
	}

	public void setOffsetLastEdit(long offsetLastEdit) {
		this.offsetLastEdit = offsetLastEdit;
	}

	public long getOffsetPersistDirectory() {
		return offsetPersistDirectory;
	}

	public void setOffsetPersistDirectory(long offsetPersistDirectory) {
		this.offsetPersistDirectory = offsetPersistDirectory;
	}

	public long getDocPersistIdRef() {
		return docPersistIdRef;
	}

	public void setDocPersistIdRef(long docPersistIdRef) {
		this.docPersistIdRef = docPersistIdRef;
	}

	public long getPersistIdSeed() {
		return persistIdSeed;
	}

	public void setPersistIdSeed(long persistIdSeed) {
		this.persistIdSeed = persistIdSeed;
	}

	public int getLastView() {
		return lastView;
	}

	public void setLastView(int lastView) {
		this.lastView = lastView;
	}
}
