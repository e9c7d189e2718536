/*
 * Writes a user-name string and zero-pads it to a 0x70-byte body, which getSize reports with 4
 * more as 0x74.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.XLUnicodeString;

import java.io.IOException;

public class RecordWriteAccess extends Record {
	
	private XLUnicodeString userName;
	
	public RecordWriteAccess(){
		userName = new XLUnicodeString();
	}
	
	@Override
	public long writeBody(Writer writer) throws IOException {
		long wrote = 0;
		wrote += userName.write(writer);
		// The pad count is 0x70 minus the string's written length; for example, a 20-byte string
		// gets 92 zero bytes. The name must not exceed 0x70 bytes, or the count goes negative.
		int size = (int)(0x70 - wrote);
		wrote += writer.writeZero(size);
		return wrote;
	}

	@Override
	public long getSize() {
		return 0x74;
	}

	@Override
	public int getType() {
		return 0x5C;
	}

	public XLUnicodeString getUserName() {
		return userName;
	}

	public void setUserName(XLUnicodeString userName) {
		this.userName = userName;
	}

}
