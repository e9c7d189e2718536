/*
 * Stand-in for the VoiceEye certification-code maker (JNI library of a vendor SDK that can't be had
 * here). It returns a plain PNG picture of the width asked for (in pixels), a quarter as high, and
 * that height in tenths of the unit the caller multiplies back by ten.
 */
package com.voiceye;

public class SmartCertCodeZeroJNI {

	public static boolean loadJNIError = false;

	public int createCertCodeArrayWithNoneDigitalSign(int codeType, byte[] data, String docIssueNo, String docName,
			int page, int pageCount, String siteId, String siteKey, int width, int margin, int cellSize,
			DoubleObject height, int dpi, ByteArrayObject image, String reserved1, String reserved2) {
		int imageHeight = Math.max(1, width / 4);
		image.byArrayValue = VoiceCodeImage.png(Math.max(1, width), imageHeight);
		height.dValue = imageHeight / 10.0;
		return image.byArrayValue != null ? VoiceCodeImage.OK : VoiceCodeImage.NO_OBJECT;
	}
}
