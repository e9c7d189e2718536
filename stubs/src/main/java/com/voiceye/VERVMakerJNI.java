/*
 * Stand-in for the VoiceEye voice-code maker (32-bit JNI library of a vendor SDK that can't be had
 * here). It keeps the texts added to an object and makes a plain PNG picture in place of the voice
 * code: a white square with a frame, VoiceCodeImage.SIZE pixels a side.
 */
package com.voiceye;

import java.util.HashMap;
import java.util.Map;

public class VERVMakerJNI {

	public static boolean loadJNIError = false;

	private final Map<Integer, StringBuilder> objects = new HashMap<Integer, StringBuilder>();
	private int nextHandle = 1;
	private int language = 1;

	public int VMSetVoiceCodeLanguage(int language) {
		this.language = language;
		return VoiceCodeImage.OK;
	}

	public int VMCreateObject() {
		objects.put(nextHandle, new StringBuilder());
		return nextHandle++;
	}

	public int VMAddText(int handle, String key, String value) {
		StringBuilder text = objects.get(handle);
		if (text == null)
			return VoiceCodeImage.NO_OBJECT;
		text.append(key).append('=').append(value).append(';');
		return VoiceCodeImage.OK;
	}

	public byte[] VMCreateVoiceCodeArray(int handle, String documentName, int page, int pageCount, String password, int option, int format) {
		return objects.containsKey(handle) ? VoiceCodeImage.png(VoiceCodeImage.SIZE, VoiceCodeImage.SIZE) : null;
	}

	public int VMGetLastError(int handle) {
		return objects.containsKey(handle) ? VoiceCodeImage.OK : VoiceCodeImage.NO_OBJECT;
	}

	public int VMReleaseObject(int handle) {
		return objects.remove(handle) != null ? VoiceCodeImage.OK : VoiceCodeImage.NO_OBJECT;
	}
}
