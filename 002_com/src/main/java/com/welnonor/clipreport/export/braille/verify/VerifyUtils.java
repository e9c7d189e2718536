/*
 * Checks a page's braille byte stream by splitting it into tags, rebuilding a tag object from each
 * one and logging each tag's bytes and readable form. splitTagsBytes reads each tag's length from
 * its header. buildTagObject picks the object type with BrailleTag.getTag and fills it from the
 * bytes after the four-byte header. Any exception is logged and turns into a false result.
 */
package com.welnonor.clipreport.export.braille.verify;

import com.welnonor.clipreport.export.braille.BrailleTag;
import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.BrailleUtils;
import com.welnonor.org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

public class VerifyUtils {
	/**
	 * While this is true, every page is parsed and logged; setting it false makes
	 * verifyBrailleBytes return true without parsing.
	 */
	private static final boolean BRAILLE_VERIFY_MODE = true;
	private static Logger logger = Logger.getLogger(VerifyUtils.class.getName());

	public static boolean verifyBrailleBytes(byte[] pageBytes) {
		if (!BRAILLE_VERIFY_MODE) return true;
		
		try {
			logger.debug("==========================NEW PAGE==========================");
			List<byte[]> tagList = splitTagsBytes(pageBytes);
			
			for (byte[] tagBytes : tagList) {
				logger.debug("tagBytes length : " + tagBytes.length + " - " + BrailleUtils.bytesToHexString(tagBytes));
				BrailleTagObject object = buildTagObject(tagBytes);
				logger.debug(object.toVerifyString());
			}
			
		} catch (Exception e) {
			logger.error("verify error : ", e);
			return false;
		}
		
		return true;
	}

	/**
	 * Each pass reads the length of the tag at the front, copies that tag and then replaces
	 * pageBytes with the remainder starting at that length. The loop ends once the remaining bytes
	 * fit in the last tag taken.
	 */
	public static List<byte[]> splitTagsBytes(byte[] pageBytes) throws Exception {
		int startOffset = 0;
		List<byte[]> tagList = new ArrayList<byte[]>();

		while (true) {
			// The length always comes from the current front of pageBytes, which is why the
			// remainder is re-copied on each pass.
			int length = getTagLength(pageBytes);
			byte[] tagBytes = BrailleUtils.copyOfRange(pageBytes, startOffset, length - 1);
			tagList.add(tagBytes);

			if (pageBytes.length <= tagBytes.length) break;

			pageBytes = BrailleUtils.copyOfRange(pageBytes, length, pageBytes.length - 1);
		}

		return tagList;
	}

	public static BrailleTagObject buildTagObject(byte[] tagBytes) throws Exception {
		BrailleTagObject object = BrailleTag.getTag(tagBytes).getObject();
		// Skips the four header bytes and hands only the payload to the tag object.
		object.buildBrailleTagObject(BrailleUtils.copyOfRange(tagBytes, 4, tagBytes.length - 1));
		return object;
	}
	
	/**
	 * Total tag size is the value in bytes 2 and 3, decoded by
	 * getLittleEndianIntegerFromByteArray, plus 4 header bytes. For example, bytes 0x06,0x00 give
	 * 6 + 4 = 10. The input needs at least four bytes.
	 */
	public static int getTagLength(byte[] tagBytes) {
		byte[] ltBytes = { tagBytes[2],	tagBytes[3] };
		return BrailleUtils.getLittleEndianIntegerFromByteArray(ltBytes) + 4;
	}


}
