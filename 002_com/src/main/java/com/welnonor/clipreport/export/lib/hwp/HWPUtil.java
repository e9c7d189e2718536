/*
 * Static helpers that turn characters and strings into the little-endian bytes that HWP records
 * use.
 */
package com.welnonor.clipreport.export.lib.hwp;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HWPUtil {
	/**
	 * Packs the low 8 bits of each char into one value, with v1 in the highest of the four bytes
	 * and v4 in the lowest.
	 */
	public static long makeCtrlID(char v1, char v2, char v3, char v4){
		return ((long)((byte)v1) << 24)
				| ((long)((byte)v2) << 16)
				| ((long)((byte)v3) << 8)
				| ((byte)v4);
	}

    public static byte[] toBytes(char c) {
		ByteBuffer bb = ByteBuffer.allocate(2);
		bb.order(ByteOrder.LITTLE_ENDIAN);
		bb.putChar(c);
		return bb.array();
	}

	/**
	 * Returns the first UTF-16LE code unit of the string as 2 bytes; null or empty input gives two
	 * zero bytes.
	 */
	public static byte[] toChar2(String controlString) throws UnsupportedEncodingException{
		ByteBuffer bb = ByteBuffer.allocate(2);
		
		if((controlString != null) && (controlString.length() > 0)){
			byte[] in = controlString.getBytes("UTF-16LE");
			bb.put(in[0]);
			bb.put(in[1]);
		}else{
			bb.put((byte)0);
			bb.put((byte)0);
		}
		
		return bb.array();
	}
}
