/*
 * Writes type 0x0008, count 2, then one two-byte flag word built from nine booleans, giving the
 * fixed getSize of 6. The flags stay in fields until write, which recomputes the word on each
 * call, so the order of setter calls does not matter. The constructor sets all nine to false.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class FtPioGrbit extends Struct {
	private boolean autoPict;
	private boolean dde;
	private boolean printCalc;
	private boolean icon;
	private boolean ctl;
	private boolean prstm;
	private boolean camera;
	private boolean defaultSize;
	private boolean autoLoad;
	private final int ft = 0x0008;
	private final int cb = 0x0002;

	public FtPioGrbit() {
		this.autoPict = false;
		this.dde = false;
		this.printCalc = false;
		this.icon = false;
		this.ctl = false;
		this.prstm = false;
		this.camera = false;
		this.defaultSize = false;
		this.autoLoad = false;
	}

	public long write(Writer writer) throws IOException {

		long wrote = 0;
		
		wrote += writer.writeUnsignedByte2(this.ft);
		wrote += writer.writeUnsignedByte2(this.cb);
		// The flag word is the whole payload, which matches cb of 2.
		wrote += writer.writeUnsignedByte2(this.calculateMask());

		return wrote;
	}

	/**
	 * Indexes 0 to 5 take autoPict through prstm in field order. Index 6 is never passed, so
	 * camera sits at 7, defaultSize at 8 and autoLoad at 9. Indexes 10 and up are never passed
	 * either.
	 */
	private int calculateMask() {
		int mask = 0x00;

		mask = BinaryUtil.setBitFlag(mask, 0, autoPict);
		mask = BinaryUtil.setBitFlag(mask, 1, dde);
		mask = BinaryUtil.setBitFlag(mask, 2, printCalc);
		mask = BinaryUtil.setBitFlag(mask, 3, icon);
		mask = BinaryUtil.setBitFlag(mask, 4, ctl);
		mask = BinaryUtil.setBitFlag(mask, 5, prstm);
		mask = BinaryUtil.setBitFlag(mask, 7, camera);
		mask = BinaryUtil.setBitFlag(mask, 8, defaultSize);
		mask = BinaryUtil.setBitFlag(mask, 9, autoLoad);

		return mask;
	}

	public long getSize() {
		return 6;
	}

	public boolean getAutoPict() {
		return autoPict;
	}

	public void setAutoPict(boolean autoPict) {
		this.autoPict = autoPict;
	}

	public boolean getDde() {
		return dde;
	}

	public void setDde(boolean dde) {
		this.dde = dde;
	}

	public boolean getPrintCalc() {
		return printCalc;
	}

	public void setPrintCalc(boolean printCalc) {
		this.printCalc = printCalc;
	}

	public boolean getIcon() {
		return icon;
	}

	public void setIcon(boolean icon) {
		this.icon = icon;
	}

	public boolean getCtl() {
		return ctl;
	}

	public void setCtl(boolean ctl) {
		this.ctl = ctl;
	}

	public boolean getPrstm() {
		return prstm;
	}

	public void setPrstm(boolean prstm) {
		this.prstm = prstm;
	}

	public boolean getCamera() {
		return camera;
	}

	/**
	 * Maps to index 7, not 6; see calculateMask.
	 */
	public void setCamera(boolean camera) {
		this.camera = camera;
	}

	public boolean getDefaultSize() {
		return defaultSize;
	}

	public void setDefaultSize(boolean defaultSize) {
		this.defaultSize = defaultSize;
	}

	public boolean getAutoLoad() {
		return autoLoad;
	}

	/**
	 * Maps to index 9, the highest index this word uses.
	 */
	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
	}
}
