/*
 * Sets, clears and reads single bits, and writes bit ranges, in short, int and long values. The
 * range setters copy a value one bit at a time through setBitFlag and getBitFlag.
 */
package com.welnonor.clipreport.export.lib;

public class BinaryUtil {
	
	/**
	 * A true flag ORs the bit in. A false flag XORs it out, but only when it is set, so a clear
	 * bit stays clear. The short version shifts as an int, and the compound assignment narrows the
	 * result back to short.
	 */
	public static short setBitFlag(short value, int bitPosition, boolean treu_false) {
		if (treu_false) {
			value |= (1 << bitPosition);
		} else if ((value & (1 << bitPosition)) != 0) {
			value ^= (1 << bitPosition);
		}
		return value;
	}
	public static int setBitFlag(int value, int bitPosition, boolean treu_false) {
		if (treu_false) {
			value |= (1 << bitPosition);
		} else if ((value & (1 << bitPosition)) != 0) {
			value ^= (1 << bitPosition);
		}
		return value;
	}
	/**
	 * The long versions shift 1L, so positions 32 to 63 can be reached. For those positions the
	 * long overloads are required.
	 */
	public static long setBitFlag(long value, int bitPosition, boolean treu_false) {
		if (treu_false) {
			value |= (1L << bitPosition);
		} else if ((value & (1L << bitPosition)) != 0) {
			value ^= (1L << bitPosition);
		}
		return value;
	}
	
	
	/**
	 * Copies the low (end - start + 1) bits of new_value into positions start through end, both
	 * ends included. Higher bits of new_value are ignored. Example: value 0, range 4 to 7,
	 * new_value 0b1011 gives 0b10110000 (0xB0).
	 */
	public static short setBitValue(short value, int start_bitPosition, int end_bitPosition, short new_value) {
		for (int tempPosition = start_bitPosition; tempPosition <= end_bitPosition; tempPosition++) {
			value = setBitFlag(value, tempPosition, getBitFlag(new_value, tempPosition - start_bitPosition));
		}
		return value;
	}
	public static int setBitValue(int value, int start_bitPosition, int end_bitPosition, int new_value) {
		for (int tempPosition = start_bitPosition; tempPosition <= end_bitPosition; tempPosition++) {
			value = setBitFlag(value, tempPosition, getBitFlag(new_value, tempPosition - start_bitPosition));
		}
		return value;
	}
	public static long setBitValue(long value, int start_bitPosition, int end_bitPosition, long new_value) {
		for (int tempPosition = start_bitPosition; tempPosition <= end_bitPosition; tempPosition++) {
			value = setBitFlag(value, tempPosition, getBitFlag(new_value, tempPosition - start_bitPosition));
		}
		return value;
	}
	
	/**
	 * Returns true when the bit at bitPosition is 1.
	 */
	public static boolean getBitFlag(short value, int bitPosition) {
		if ((value & (1 << bitPosition)) != 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public static boolean getBitFlag(int value, int bitPosition) {
		if ((value & (1 << bitPosition)) != 0) {
			return true;
		} else {
			return false;
		}
	}
	public static boolean getBitFlag(long value, int bitPosition) {
		if ((value & (1L << bitPosition)) != 0) {
			return true;
		} else {
			return false;
		}
	}
	
}
