/*
 * Stand-in for the VoiceEye voice-code maker (64-bit JNI library of a vendor SDK that can't be had
 * here). It keeps the texts added to an object and makes a plain PNG picture in place of the voice
 * code: a white square with a frame, VoiceCodeImage.SIZE pixels a side.
 */
package com.voiceye;

import java.util.HashMap;
import java.util.Map;

public class VERVMakerJNI64 {

	public static boolean loadJNIError = false;

	private final Map<Long, StringBuilder> objects = new HashMap<Long, StringBuilder>();
	private long nextHandle = 1;
	private int language = 1;

	public int VMSetVoiceCodeLanguage(int language) {
		this.language = language;
		return VoiceCodeImage.OK;
	}

	public long VMCreateObject() {
		objects.put(nextHandle, new StringBuilder());
		return nextHandle++;
	}

	public int VMAddText(long handle, String key, String value) {
		StringBuilder text = objects.get(handle);
		if (text == null)
			return VoiceCodeImage.NO_OBJECT;
		text.append(key).append('=').append(value).append(';');
		return VoiceCodeImage.OK;
	}

	public byte[] VMCreateVoiceCodeArray(long handle, String documentName, int page, int pageCount, String password, int option, int format) {
		return objects.containsKey(handle) ? VoiceCodeImage.png(VoiceCodeImage.SIZE, VoiceCodeImage.SIZE) : null;
	}

	public int VMGetLastError(long handle) {
		return objects.containsKey(handle) ? VoiceCodeImage.OK : VoiceCodeImage.NO_OBJECT;
	}

	public int VMReleaseObject(long handle) {
		return objects.remove(handle) != null ? VoiceCodeImage.OK : VoiceCodeImage.NO_OBJECT;
	}
}
