/*
 * Holds four optional attribute values as strings, each null until its setter runs. The trailing
 * comments name the schema type each string is meant to carry.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.presentation;

public class PhotoAlbum {
	//field
	private String bw;				//ST_TrueFalse
	private String showCaptions;	//ST_TrueFalse
	private String layout;			//ps_ST_PhotoAlbumLayout
	private String frame;			//ps_ST_PhotoAlbumFrameShape
	
	//ctor
	public PhotoAlbum () {
		bw = null;
		showCaptions = null;
		layout = null;
		frame = null;
	}

	//getter, setter
	public String getBw () {
		return bw;
	}
	
	public void setBw (String bw) {
		this.bw = bw;
	}
	
	public String getShowCaptions () {
		return showCaptions;
	}
	
	public void setShowCaptions (String showCaptions) {
		this.showCaptions = showCaptions;
	}
	
	public String getLayout () {
		return layout;
	}
	
	public void setLayout (String layout) {
		this.layout = layout;
	}
	
	public String getFrame () {
		return frame;
	}
	
	public void setFrame (String frame) {
		this.frame = frame;
	}
}
