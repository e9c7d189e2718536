/*
 * Treats null, an empty string, any value whose toString() is "null" in any letter case, and an
 * empty List as missing: checkNull throws MISSING_PARAMETER for such a value, while isNull returns
 * true.
 */
package com.welnonor.server.common.utils;

import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

import java.util.List;

/**
 * null or 빈문자열("") 체크하는 유틸
 *
 */
public class NullChecker {

	/**
	 * Checks the strings in order and throws on the first missing one, so later arguments go
	 * unchecked.
	 */
	public static void checkNull(String... s) throws Exception {

		for (String nullCheckString : s) {
			checkNull(nullCheckString);
		}
	}

	public static void checkNull(Object s) throws Exception {

		if (s == null) {
			throw new ClipServerException(ClipServerResult.MISSING_PARAMETER);
		} else if (s.equals("") || "null".equalsIgnoreCase(s.toString())) {
			throw new ClipServerException(ClipServerResult.MISSING_PARAMETER);
		} else if (s instanceof List && ((List<?>) s).size() == 0) {
			throw new ClipServerException(ClipServerResult.MISSING_PARAMETER);
		}
	}

	public static boolean isNull(Object s) {

		if (s == null) {
			return true;
		} else if (s.equals("") || "null".equalsIgnoreCase(s.toString())) {
			return true;
		} else if (s instanceof List && ((List<?>) s).size() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true only for a Boolean TRUE; null, FALSE and non-Boolean values such as the string
	 * "true" all give false.
	 */
	public static boolean checkBooleanObject(Object bool) {

		if (bool == null)
			return false;

		if (!(bool instanceof Boolean))
			return false;

		return (Boolean) bool;

	}

}
