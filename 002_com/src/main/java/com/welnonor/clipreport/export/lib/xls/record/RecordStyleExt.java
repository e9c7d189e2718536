/*
 * Writes an extended style record of type 0x0892. The parts go out in this order: an FrtHeader, a
 * 1-byte flag mask, a 1-byte category, the BuiltInStyle data, an LPWideString name and XFProps.
 * The flags do not choose a branch: every part is written each time, and the flags only set mask
 * bits. getSize adds fixed bytes to the sizes that the name and properties objects report.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.BuiltInStyle;
import com.welnonor.clipreport.export.lib.xls.structs.FrtHeader;
import com.welnonor.clipreport.export.lib.xls.structs.LPWideString;
import com.welnonor.clipreport.export.lib.xls.structs.XFProps;

import java.io.IOException;

public class RecordStyleExt extends Record {

	private FrtHeader frtHeader;
	private boolean builtIn;
	private boolean hidden;
	private boolean custom;
	private short category;
	private BuiltInStyle builtInData;
	private LPWideString name;
	private XFProps xfProps;

	public RecordStyleExt() {
		frtHeader = new FrtHeader();
		builtIn = false;
		hidden = false;
		custom = false;
		category = 0;
		builtInData = new BuiltInStyle();
		name = new LPWideString();
		xfProps = new XFProps();
	}

	protected long writeBody(Writer bw) throws IOException {
		long writeSize = 0;
		writeSize += frtHeader.write(bw);
		writeSize += bw.writeUnsignedByte1(calculateMask());
		writeSize += bw.writeUnsignedByte1(category);
		writeSize += builtInData.write(bw);
		writeSize += name.write(bw);
		writeSize += xfProps.write(bw);

		return writeSize;
	}

	public long getSize() {
		long size = 0;
		// The fixed 16 covers the FrtHeader, the two 1-byte fields and the BuiltInStyle data.
		// Changing any of those parts means changing this constant; the name and properties are
		// added at their own size.
		size += 16;
		size += name.getSize();
		size += xfProps.getSize();
		size += 4;

		return size;
	}

	/**
	 * builtIn, hidden and custom take bits 0, 1 and 2. With all three true the mask is 7, which
	 * still fits in the single byte written.
	 */
	private short calculateMask() {
		short retVal = 0;
		retVal = BinaryUtil.setBitFlag(retVal, 0, builtIn);
		retVal = BinaryUtil.setBitFlag(retVal, 1, hidden);
		retVal = BinaryUtil.setBitFlag(retVal, 2, custom);
		return retVal;
	}

	public int getType() {
		return 0x0892;
	}

	public FrtHeader getFRTHeader() {
		return frtHeader;
	}

	public boolean getBuiltIn() {
		return builtIn;
	}

	public void setBuiltIn(boolean value) {
		builtIn = value;
	}

	public boolean getHidden() {
		return hidden;
	}

	public void setHidden(boolean value) {
		hidden = value;
	}

	public boolean getCustom() {
		return custom;
	}

	public void setCustom(boolean value) {
		custom = value;
	}

	public short getCategory() {
		return category;
	}

	public void setCategory(short value) {
		category = value;
	}

	public BuiltInStyle getBuiltInData() {
		return builtInData;
	}

	public LPWideString getName() {
		return name;
	}

	public XFProps getXFProps() {
		return xfProps;
	}
}
