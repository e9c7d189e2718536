package com.welnonor.clipreport.export.lib.xls.odw.struct;

import java.io.UnsupportedEncodingException;

/**
 * A property entry: a 2-byte OPID plus a 4-byte op value, with optional complex data stored
 * outside the 6 fixed bytes.
 */
public class OfficeArtFOPTE extends Struct {	
	/** 
	 * This property specifies an MSOPID.
	 */
	private OfficeArtFOPTEOPID oPid = new OfficeArtFOPTEOPID(); 
	/** 
	 * This property specifies the property value. 
	 */
	private long op = 0;
	/** 
	 * This property specifies the complex data for this property.
	 */
	private byte[] complexDataBinary = null;
	/** 
	 * This property specifies the size in bytes of the complex data.
	 */
	private long complexDataSize = 0;
	
	/**
	 * Sets the complex flag on the OPID to match the data. An empty string clears the data and the
	 * flag. str must not be null, because length() is called on it.
	 */
	public void setComplexDataWithString(String str)
	{
		complexDataBinary = null;
		byte[] complexData = getComlexDataBinaryWith(str);
		if(complexData != null)
		{
			complexDataSize = complexData.length;
			complexDataBinary = complexData;
			oPid.setComplex(true);
		}
		else
		{
			complexDataBinary = null;
			complexDataSize = 0;
			oPid.setComplex(false);
		}
	}
	
	// UTF-16LE bytes of the string followed by a two-byte null terminator
	private byte[] getComlexDataBinaryWith(String str)
	{
		if(str.length() <= 0)
		{
			return null;
		}
		
		try {
			byte[] origin = str.getBytes("UTF-16LE");
			// Java zero-fills new arrays, so the extra 2 bytes are the terminator. For example,
			// "ab" gives 4 bytes of text plus 2, which is 6 bytes.
			byte[] complexData = new byte[origin.length+2];
			
			System.arraycopy(origin, 0, complexData, 0,origin.length);
		
			return complexData;
		} catch (UnsupportedEncodingException e) {
			// UTF-16LE is a standard charset on every Java platform, so this branch is not
			// expected to run.
			return null;
		}
	}
	
	public static long getSizeWithoutComplexData() {
		// 2 bytes of OPID + 4 bytes of op.
		return 6;
	}

	public OfficeArtFOPTEOPID getOPID() {
		return oPid;
	}

	public void setOPID(OfficeArtFOPTEOPID oPid) {
		this.oPid = oPid;
	}

	public long getOP() {
		return op;
	}

	public void setOP(long op) {
		this.op = op;
	}

	public byte[] getComplexDataBinary() {
		return complexDataBinary;
	}
	
}
