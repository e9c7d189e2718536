/*
 * Writes a fixed-length block: type 0x0015 and count 0x0012, then ot, id, a flag word built from
 * eight booleans, and 12 zero bytes. The count 0x12 is 18, which equals 2 + 2 + 2 + 12, the bytes
 * after the two header fields, so getSize is 4 + 18 = 22. Every field starts at zero or false and
 * is read only when write runs.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class FtCmo extends Struct {
	private int ot;
	private int id;
	private boolean locked;	
	private boolean defaultSize;
	private boolean published;
	private boolean print;
	private boolean disabled;
	private boolean UIObj;
	private boolean recalcObj;
	private boolean recalcObjAlways;
	private final int ft = 0x0015;
	private final int cb = 0x0012;
	
	public FtCmo(){
		this.ot = 0x00;
		this.id = 0x00;
		this.locked = false;
		this.defaultSize = false;
		this.published = false;
		this.print = false;
		this.disabled = false;
		this.UIObj = false;
		this.recalcObj = false;
		this.recalcObjAlways = false;
	}

	/**
	 * Header first, then payload. ot and id go out through writeUnsignedByte2 with no range check
	 * in this class.
	 */
	public long write(Writer writer) throws IOException{

		long wrote = 0;
		
		wrote += writer.writeUnsignedByte2(ft);
		wrote += writer.writeUnsignedByte2(cb);
		
		wrote += writer.writeUnsignedByte2(ot);
		wrote += writer.writeUnsignedByte2(id);
		wrote += writer.writeUnsignedByte2(this.calculateMask());
		// These zero bytes count toward cb, so changing how many there are means changing cb and
		// getSize together.
		wrote += writer.writeZero(12);
		
		return wrote;
	}
	
	/**
	 * Passes indexes 0, 2, 3, 4, 7, 8, 9 and 12. Indexes 1, 5, 6, 10, 11 and 13 to 15 are never
	 * passed, so no field can affect them. The int result is written as a two-byte value.
	 */
	private int calculateMask(){
		int mask = 0x00;
		
		
		mask = BinaryUtil.setBitFlag(mask, 0, locked);
		mask = BinaryUtil.setBitFlag(mask, 2, defaultSize);
		mask = BinaryUtil.setBitFlag(mask, 3, published);
		mask = BinaryUtil.setBitFlag(mask, 4, print);
		mask = BinaryUtil.setBitFlag(mask, 7, disabled);
		mask = BinaryUtil.setBitFlag(mask, 8, UIObj);
		mask = BinaryUtil.setBitFlag(mask, 9, recalcObj);
		mask = BinaryUtil.setBitFlag(mask, 12, recalcObjAlways);
		
		
		return mask;
	}

	public long getSize() {
		return 22;
	}

	public int getOt() {
		return ot;
	}

	public void setOt(int ot) {
		this.ot = ot;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean getLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean getDefaultSize() {
		return defaultSize;
	}

	public void setDefaultSize(boolean defaultSize) {
		this.defaultSize = defaultSize;
	}

	public boolean getPublished() {
		return published;
	}

	public void setPublished(boolean published) {
		this.published = published;
	}

	public boolean getPrint() {
		return print;
	}

	public void setPrint(boolean print) {
		this.print = print;
	}

	public boolean getDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public boolean getUIObj() {
		return UIObj;
	}

	public void setUIObj(boolean UIObj) {
		this.UIObj = UIObj;
	}

	public boolean getRecalcObj() {
		return recalcObj;
	}

	public void setRecalcObj(boolean recalcObj) {
		this.recalcObj = recalcObj;
	}

	public boolean getRecalcObjAlways() {
		return recalcObjAlways;
	}

	public void setRecalcObjAlways(boolean recalcObjAlways) {
		this.recalcObjAlways = recalcObjAlways;
	}
}
