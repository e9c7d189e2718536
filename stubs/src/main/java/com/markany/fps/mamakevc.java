/*
 * Stand-in for the MarkAny voice-code maker, whose real work is done by a DRM server that can't be
 * had here. No voice code is made: each call answers with a five-byte result code, which the
 * caller (MarkAnyVoiceMaker) reads as "not processed" and reports.
 */
package com.markany.fps;

public class mamakevc {

	/** The result code for a voice code that was not made: no server is reached. */
	public static final String NOT_PROCESSED = "10001";

	public int iReadPropery() {
		return 0;
	}

	public void vSetSocketTimeOut(int seconds) {
	}

	public byte[] byteMakeVc(byte[] voiceCodeData) {
		return NOT_PROCESSED.getBytes();
	}

	public byte[] byteMakeVc(byte[] voiceCodeData, byte[] documentName, byte[] pageTitleName, String functionFlag) {
		return NOT_PROCESSED.getBytes();
	}
}
