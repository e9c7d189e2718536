/*
 * Writes a style record of type 0x0293. Its body is a 2-byte mask followed by either a
 * BuiltInStyle or a user-named XLUnicodeString, and the builtIn flag picks which one. writeBody
 * and getSize branch on the same flag, so the reported size always follows the payload that is
 * written.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.BuiltInStyle;
import com.welnonor.clipreport.export.lib.xls.structs.XLUnicodeString;

import java.io.IOException;

public class RecordStyle extends Record {
	private int ixfe; // Unsigned Byte
	private boolean builtIn;
	private BuiltInStyle builtInData;

	private XLUnicodeString user;

	public RecordStyle() {
		ixfe = 0;
		builtIn = false;
		builtInData = new BuiltInStyle();
		user = new XLUnicodeString();
	}

	protected long writeBody(Writer bw) throws IOException {
		long writeSize = 0;
		writeSize += bw.writeUnsignedByte2(calculateMask());
		if (builtIn) {
			writeSize += builtInData.write(bw);
		} else {
			writeSize += user.write(bw);
		}
		return writeSize;
	}

	/**
	 * ixfe fills the bit field bounded by 0 and 11, and builtIn sets bit 15. The flag therefore
	 * appears in the mask as well as choosing the payload.
	 */
	private int calculateMask() {
		int retVal = 0;
		retVal = BinaryUtil.setBitValue(retVal, 0, 11, ixfe);
		retVal = BinaryUtil.setBitFlag(retVal, 15, builtIn);
		return retVal;
	}

	public long getSize() {
		long size = 0;
		size += 2;
		// A built-in payload is counted as 2 bytes. Otherwise the string reports its own size.
		if (builtIn) {
			size += 2;
		} else {
			size += user.getSize();
		}
		size += 4;
		return size;
	}

	public int getType() {
		return 0x0293;
	}

	public int getIXFE() {
		return ixfe;
	}

	public void setIXFE(int value) {
		ixfe = value;
	}

	public boolean getBuiltIn() {
		return builtIn;
	}

	public void setBuiltIn(boolean value) {
		builtIn = value;
	}

	public BuiltInStyle getBuiltInData() {
		return builtInData;
	}

	public XLUnicodeString getUser() {
		return user;
	}

}
