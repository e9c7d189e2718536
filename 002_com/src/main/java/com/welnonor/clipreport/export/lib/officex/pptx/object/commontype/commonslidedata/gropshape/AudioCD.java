/*
 * Holds a start and an end time, both created eagerly and never reassigned, so neither getter
 * returns null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape;

public class AudioCD {
	private AudioCDTime st = new AudioCDTime();
	private AudioCDTime end = new AudioCDTime();
	public AudioCDTime getSt() {
		return st;
	}
	public AudioCDTime getEnd() {
		return end;
	}
	
}
