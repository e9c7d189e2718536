/*
 * Atom describing an interactive action. Its body is two 4-byte id references, one-byte action,
 * OLE verb and jump values, a one-byte flag mask, a one-byte hyperlink type, and then three zero
 * padding bytes. Every field starts at zero or false. setHyperLink points it at a hyperlink by
 * setting the reference together with the action and type values that go with it.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class AtomInteractiveInfo extends Atom {
	private int soundIdRef;
	private int exHyperlinkIdRef;
	private short action;
	private short oleVerb;
	private short jump;
	private boolean fAnimated;
	private boolean fStopSound;
	private boolean fCustomShowReturn;
	private boolean fVisited;
	private short hyperlinkType;

	public AtomInteractiveInfo() {
		setHeader(0x00, 0, 0xFF3, 0x00000000);
		soundIdRef = 0;
		exHyperlinkIdRef = 0;
		action = 0x0;
		oleVerb = 0x0;
		jump = 0;
		fAnimated = false;
		fStopSound = false;
		fCustomShowReturn = false;
		fVisited = false;
		hyperlinkType = 0;
	}

	@Override
	protected void writeBody(Writer writer) throws IOException {
		// AtomInteractiveInfo
		// SoundIdRef
		// ExHyperlinkId
		// Action
		// OleVerb
		// Jump
		// fAnimated
		// fStopSound..
		// fCustomShowReturn
		// fVisited...
		// HyperlinkType
		// Unused2
		writer.writeUnsignedByte4(soundIdRef);
		// Both references are held as int but written as unsigned 4-byte values.
		writer.writeUnsignedByte4(exHyperlinkIdRef);
		writer.writeUnsignedByte1(action);
		writer.writeUnsignedByte1(oleVerb);
		writer.writeUnsignedByte1(jump);
		writer.writeUnsignedByte1(calculateMask());
		writer.writeUnsignedByte1(hyperlinkType);
		// This byte and the 2-byte word that follows are zero filler, bringing the body to
		// 4+4+1+1+1+1+1+1+2 = 16 bytes, which matches getBodySize.
		writer.writeUnsignedByte1((short) 0x0);
		writer.writeUnsignedByte2(0x00);
	}

	/**
	 * Bits 0 to 3 hold fAnimated, fStopSound, fCustomShowReturn and fVisited, in that order; with
	 * only fVisited set the mask is 0x08.
	 */
	private short calculateMask() {
		short mask = 0;

		mask = BinaryUtil.setBitFlag(mask, 0, fAnimated);
		mask = BinaryUtil.setBitFlag(mask, 1, fStopSound);
		mask = BinaryUtil.setBitFlag(mask, 2, fCustomShowReturn);
		mask = BinaryUtil.setBitFlag(mask, 3, fVisited);

		return mask;
	}

	@Override
	public long getBodySize() {
		return 16;
	}

	/**
	 * Sets three fields at once: the reference, action 4 and hyperlink type 8. Other fields, such
	 * as the flags, keep their current values. setExHyperlinkIdRef, by contrast, changes only the
	 * reference.
	 */
	public void setHyperLink(int hyperlinkId) {
		this.exHyperlinkIdRef = hyperlinkId;
		this.action = 0x4;
		this.hyperlinkType = 8;
	}

	public int getSoundIdRef() {
		return soundIdRef;
	}

	public void setSoundIdRef(int soundIdRef) {
		this.soundIdRef = soundIdRef;
	}

	public int getExHyperlinkIdRef() {
		return exHyperlinkIdRef;
	}

	public void setExHyperlinkIdRef(int exHyperlinkIdRef) {
		this.exHyperlinkIdRef = exHyperlinkIdRef;
	}

	public short getAction() {
		return action;
	}

	public void setAction(short action) {
		this.action = action;
	}

	public short getOleVerb() {
		return oleVerb;
	}

	public void setOleVerb(short oleVerb) {
		this.oleVerb = oleVerb;
	}

	public short getJump() {
		return jump;
	}

	public void setJump(short jump) {
		this.jump = jump;
	}

	public boolean isfAnimated() {
		return fAnimated;
	}

	public void setfAnimated(boolean fAnimated) {
		this.fAnimated = fAnimated;
	}

	public boolean isfStopSound() {
		return fStopSound;
	}

	public void setfStopSound(boolean fStopSound) {
		this.fStopSound = fStopSound;
	}

	public boolean isfCustomShowReturn() {
		return fCustomShowReturn;
	}

	public void setfCustomShowReturn(boolean fCustomShowReturn) {
		this.fCustomShowReturn = fCustomShowReturn;
	}

	public boolean isfVisited() {
		return fVisited;
	}

	public void setfVisited(boolean fVisited) {
		this.fVisited = fVisited;
	}

	public short getHyperlinkType() {
		return hyperlinkType;
	}

	public void setHyperlinkType(short hyperlinkType) {
		this.hyperlinkType = hyperlinkType;
	}
}
