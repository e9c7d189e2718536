/*
 * Byte helpers for the braille tag format. They pack and unpack little-endian integers and build
 * hex dumps for debug logging. buildTagData frames a body as two tag bytes, a two-byte
 * little-endian length and then the body.
 */
package com.welnonor.clipreport.export.braille;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.org.apache.poi.util.LittleEndian;

public class BrailleUtils {

	public static final int TWO_BYTE_MAX_INT = 65535;

	public static final String TEXT_CHAR_SET = "UTF-16LE";

	private static Logger logger = Logger.getLogger(BrailleUtils.class.getName());

	public static byte[] intToLitteleEndianByteArray(int byteSize, int intValue){
		byte[] result = new byte[byteSize];

		for(int i = 0; i < byteSize; i++) {
			// Keeps the lowest byteSize bytes, low byte first, and drops higher ones: 300 with
			// size 2 gives 0x2C, 0x01.
			result[i] = (byte)((intValue >> (i * 8)) & 0xff);
		}

		return result;
	}

	public static byte[] intToLitteleEndianByteArray(int intValue){
		return intToLitteleEndianByteArray(2, intValue);
	}

	public static String bytesToHexString(byte[] bytes) {
		String result = "";
		for(int i = 0; i < bytes.length; i++)
			result += byteToHexString(bytes[i]);

		return result;
	}

	/**
	 * For a Byte, %02X prints the unsigned value, so -1 becomes FF.
	 */
	public static String byteToHexString(byte b) {
		return String.format("%02X", b);
	}

	public static String byteToHexStringPrintCutByte(byte[] bytes) {
		String result = "";
		for(int i = 0; i < bytes.length; i++)
			result += i + " byte result : " + byteToHexString(bytes[i]) + "\n";

		return result;
	}

	/**
	 * Writes intValue as intByteLen little-endian bytes from startPoint. A buffer without room
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static void fillNumberToBuffer(byte[] buffer, int intValue, int intByteLen, int startPoint){

		byte[] intBytes = intToLitteleEndianByteArray(intByteLen, intValue);

		fillBuffer(buffer, intBytes, startPoint);
	}

	public static void fillBuffer(byte[] buffer, byte[] bytes, int startPoint) {
		for(int i = 0; i < bytes.length; i++) {
			buffer[startPoint+i] = bytes[i];
		}
	}

	public static byte[] buildTagData(String tagString, byte[] bodyBytes) throws Exception {

		byte[] result = new byte[4 + bodyBytes.length];

		// The length field holds two bytes, so bodies over 65535 bytes are rejected. A 300-byte TH
		// body becomes 304 bytes: 'T','H',0x2C,0x01, then the body.
		if(BrailleUtils.TWO_BYTE_MAX_INT < bodyBytes.length) {
			throw new Exception();
		}

		// Only the first two bytes of the default-charset encoding are used, so tagString needs at
		// least two single-byte characters.
		result[0] = tagString.getBytes()[0];
		result[1] = tagString.getBytes()[1];

		byte[] lengthByte = BrailleUtils.intToLitteleEndianByteArray(bodyBytes.length);

		result[2] = lengthByte[0];
		result[3] = lengthByte[1];

		for(int i = 0; i < bodyBytes.length; i++) {
			result[4+i] = bodyBytes[i];
		}

		return result;
	}

	public static void testPrint(BrailleTagObject brailleTagObject) throws Exception {
		byte[] data = brailleTagObject.buildByteArray();

		logger.debug(BrailleUtils.byteToHexStringPrintCutByte(data));
		logger.debug(BrailleUtils.bytesToHexString(data));
	}

	/**
	 * endIndex is inclusive, so (data, 2, 3) reads the two-byte length at offsets 2 and 3 of
	 * buildTagData output.
	 */
	public static int getLittleEndianIntegerFromByteArray(byte[] byteArray, int startIndex, int endIndex) {
		return getLittleEndianIntegerFromByteArray(copyOfRange(byteArray, startIndex, endIndex));
	}

	public static int getLittleEndianIntegerFromByteArray(byte[] byteArray) {

		// Two- and four-byte arrays are read as signed little-endian values, so FF FF gives -1.
		// Any other length returns only the first byte, signed, so 0x80 gives -128, and an empty
		// array throws.
		if(byteArray.length == 4) {
			return LittleEndian.getInt(byteArray);
		}else if(byteArray.length == 2) {
			return LittleEndian.getShort(byteArray);
		}else {
			return byteArray[0];
		}
	}

	// endIndex 포함
	public static byte[] copyOfRange(byte[] originalBytes, int startIndex, int endIndex) {

		// The size is endIndex - startIndex + 1; (2, 3) copies two bytes.
		byte[] newBytes = new byte[endIndex - startIndex + 1];

		for(int i = 0; i < newBytes.length; i++) {
			newBytes[i] = originalBytes[startIndex + i];
		}

		return newBytes;
	}
}
