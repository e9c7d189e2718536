/*
 * Collects optional non-visual settings for a drawing object: a placeholder, several audio and
 * video sources, a customer data list and two plain string attributes. Every object part starts
 * null and is built by its create method the first time it is asked for. After that the same
 * instance comes back, and the matching get method returns null until then. The three
 * HavingLinkElement fields are separate instances, so creating the audio file does not create the
 * QuickTime or video file.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.CustomerDataList;

public class ApplicationNonVisualDrawingProps {

	private Placeholder ph = null;
	private AudioCD audioCd = null;
	private HavingLinkElement audioFile = null;
	private EmbeddedWAVAudioFile wavAudioFile = null;
	private HavingLinkElement quickTimeFile = null;
	private HavingLinkElement videoFile = null;
	private CustomerDataList custDataLst = null;
	/**
	 * isPhoto and userDrawn are kept as strings and passed through their setters and getters
	 * unchanged, with no parsing.
	 */
	private String isPhoto = null;
	private String userDrawn = null;
	
	public Placeholder createPh() {
		if (ph == null)
			ph = new Placeholder();
		return ph;
	}
	
	public Placeholder getPh() {
		return ph;
	}
	
	public AudioCD createAudioCd() {
		if (audioCd == null)
			audioCd = new AudioCD();
		return audioCd;
	}
	
	public AudioCD getAudioCd() {
		return audioCd;
	}

	public HavingLinkElement createAudioFile() {
		if (audioFile == null)
			audioFile = new HavingLinkElement();
		return audioFile;
	}
	
	public HavingLinkElement getAudioFile() {
		return audioFile;
	}

	public EmbeddedWAVAudioFile createWavAudioFile() {
		if (wavAudioFile == null)
			wavAudioFile = new EmbeddedWAVAudioFile();
		return wavAudioFile;
	}
	
	public EmbeddedWAVAudioFile getWavAudioFile() {
		return wavAudioFile;
	}

	public HavingLinkElement createQuickTimeFile() {
		if (quickTimeFile == null)
			quickTimeFile = new HavingLinkElement();
		return quickTimeFile;
	}
	
	public HavingLinkElement getQuickTimeFile() {
		return quickTimeFile;
	}

	public HavingLinkElement createVideoFile() {
		if (videoFile == null)
			videoFile = new HavingLinkElement();
		return videoFile;
	}
	
	public HavingLinkElement getVideoFile() {
		return videoFile;
	}

	public CustomerDataList createCustDataLst() {
		if (custDataLst == null)
			custDataLst = new CustomerDataList();
		return custDataLst;
	}
	
	public CustomerDataList getCustDataLst() {
		return custDataLst;
	}


	public String getIsPhoto() {
		return isPhoto;
	}
	public void setIsPhoto(String isPhoto) {
		this.isPhoto = isPhoto;
	}
	
	public String getUserDrawn() {
		return userDrawn;
	}
	public void setUserDrawn(String userDrawn) {
		this.userDrawn = userDrawn;
	}

	/**
	 * True if any of the seven object parts has been created. The isPhoto and userDrawn strings
	 * are not checked, so setting only those leaves this false.
	 */
	public boolean hasChild() {
		if (ph == null
				&& audioCd == null
				&& audioFile == null
				&& wavAudioFile == null
				&& quickTimeFile == null
				&& videoFile == null
				&& custDataLst == null)
			return false;
		return true;
	}
	
	
}
