package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape;

/**
 * A position on an audio CD (track, time). Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class AudioCDTime {
	private String track = null;
	private String time = null;

	public String getTrack() {
		return track;
	}

	public void setTrack(String track) {
		this.track = track;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
