/*
 * Describes one cell or style format: a font index, a number-format index, and four flags packed
 * with a parent index into one mask. A trailing block follows, taken from either the StyleXF or
 * the CellXF depending on the style flag. writeBody and getSize both branch on that flag, so they
 * agree only if style does not change between sizing and writing.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.CellXF;
import com.welnonor.clipreport.export.lib.xls.structs.StyleXF;

import java.io.IOException;

public class RecordXF extends Record {

	private int ifnt;
	private int ifmt;
	private boolean locked;
	private boolean hidden;
	private boolean style;
	private boolean f123Prefix;
	private int ixfParent;
	/**
	 * Both trailing blocks exist from construction, so style can be flipped at any time; only the
	 * block that style selects is written or sized.
	 */
	private CellXF CellXF;
	private StyleXF StyleXF;

	/**
	 * Held for callers only; neither writeBody nor getSize reads it.
	 */
	private RecordXFExt linkedXFExt;
	
	public RecordXF() {
		ifnt = 0;
		ifmt = 0;
		locked = false;
		hidden = false;
		style = false;
		f123Prefix = false;
		ixfParent = 0;
		CellXF = new CellXF();
		StyleXF = new StyleXF();
		linkedXFExt = null;
	}

	@Override
	public long writeBody(Writer writer) throws IOException {
		long wrote = 0;
		wrote += writer.writeUnsignedByte2(ifnt);
		wrote += writer.writeUnsignedByte2(ifmt);
		wrote += writer.writeUnsignedByte2(calculateMask());
		
		if(style){
			wrote += StyleXF.write(writer);
		}else{
			wrote += CellXF.write(writer);
		}
		
		return wrote;
	}

	private int calculateMask() {
		int mask = 0;
		mask = BinaryUtil.setBitFlag(mask, 0, locked);
		mask = BinaryUtil.setBitFlag(mask, 1, hidden);
		mask = BinaryUtil.setBitFlag(mask, 2, style);
		mask = BinaryUtil.setBitFlag(mask, 3, f123Prefix);
		
		// ixfParent fills bits 4 to 15, which is twelve bits, so it must lie between 0 and 4095.
		// For example, locked true, style false and ixfParent 3 give 1 + (3 << 4) = 49.
		mask = BinaryUtil.setBitValue(mask, 4, 15, ixfParent);
		
		return mask;
	}
	
	@Override
	public long getSize() {
		long size = 0;
		// The 6 covers the ifnt, ifmt and mask words written before the trailing block.
		size += 0x6;
		if(style){
			size += StyleXF.getSize();
		}else{
			size += CellXF.getSize();
		}
		
		return size + 4;
	}

	@Override
	public int getType() {
		return 0xE0;
	}

	public int getIfnt() {
		return ifnt;
	}

	public void setIfnt(int ifnt) {
		this.ifnt = ifnt;
	}

	public int getIfmt() {
		return ifmt;
	}

	public void setIfmt(int ifmt) {
		this.ifmt = ifmt;
	}

	public boolean getLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean getHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean getStyle() {
		return style;
	}

	public void setStyle(boolean style) {
		this.style = style;
	}

	public boolean getF123Prefix() {
		return f123Prefix;
	}

	public void setF123Prefix(boolean f123Prefix) {
		this.f123Prefix = f123Prefix;
	}

	public int getIxfParent() {
		return ixfParent;
	}

	public void setIxfParent(int ixfParent) {
		this.ixfParent = ixfParent;
	}

	public CellXF getCellXF() {
		return CellXF;
	}

	public StyleXF getStyleXF() {
		return StyleXF;
	}

	public RecordXFExt getLinkedXFExt() {
		return linkedXFExt;
	}

	public void setLinkedXFExt(RecordXFExt linkedXFExt) {
		this.linkedXFExt = linkedXFExt;
	}

}
