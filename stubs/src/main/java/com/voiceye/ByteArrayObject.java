/* Part of the VoiceEye stand-in: an out-parameter holding a byte array, as the callers read it. */
package com.voiceye;

public class ByteArrayObject {
	public byte[] byArrayValue;
}
