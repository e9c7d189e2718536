/* Part of the VoiceEye stand-in: an out-parameter holding a double, as the callers read it. */
package com.voiceye;

public class DoubleObject {
	public double dValue;
}
