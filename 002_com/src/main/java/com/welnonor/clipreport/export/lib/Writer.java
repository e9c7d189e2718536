/*
 * Declares binary output operations for raw bytes, fixed-size numbers, record headers,
 * length-prefixed strings and zero padding. Each returns an int, which the compound-file
 * implementation sets to the number of bytes written.
 */
package com.welnonor.clipreport.export.lib;

import java.io.IOException;

public interface Writer {
	public int writeBin(byte[] binary) throws IOException;
	public int writeBin(byte[] binary, int offset, int binLength) throws IOException;
	public int writeChar(char c) throws IOException;
	public int writeBoolean(boolean value) throws IOException;
	public int writeByte1(byte value) throws IOException;
	public int writeByte2(short value) throws IOException;
	public int writeByte4(int value) throws IOException;
	/**
	 * The unsigned writers take a wider signed type, so the whole unsigned range fits. For
	 * example, 0 to 255 fits in a short for a one-byte value.
	 */
	public int writeUnsignedByte1(short value) throws IOException;
	public int writeUnsignedByte2(int value) throws IOException;
	public int writeUnsignedByte4(long value) throws IOException;
	public int writeRecordHeader(int tagID, int level, int length) throws IOException;
	
	public int writeDouble(double value) throws IOException;
	public int writeStringForHWP(String value) throws IOException;
	public int writeZero(int length) throws IOException;
}
