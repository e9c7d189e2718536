/*
 * Renders a voice-eye control to an image and writes it as an image box at its page position,
 * without letting rendering failures stop the export.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.image;

import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ControlID;

public class ImageAdderForVoiceEye extends ImageAdderCore {

	public ImageAdderForVoiceEye(ControlID controlID, StyleManager styleManager, StringBuffer sbForBody) {
		super(controlID, styleManager, sbForBody);
	}
	
	public void add(DocumentVoiceEye voiceEye) {
		this.setInformation(voiceEye);
		this.makeImage(voiceEye);
		this.addImage();
	}

	private void setInformation(DocumentVoiceEye voiceEye) {
		this.area = voiceEye.getRectInPage();
		this.styleShape = null;
		this.styleLine = null;
		this.styleBackground = null;
	}
	
	/**
	 * Errors are printed and swallowed. On failure image is null.
	 */
	private void makeImage(DocumentVoiceEye voiceEye) {
		// Cleared first so that a failure leaves null here instead of the previous control's
		// image.
		this.image = null;
		try{
			this.image = VoiceEyeMaker.createVoiceEyeImage(voiceEye, 1, 1);
		}catch(NoClassDefFoundError e){
			// the voice library may be missing from the classpath
			e.printStackTrace();
		}catch(Exception e){
			// Any other exception is handled the same way as a missing library class.
			e.printStackTrace();
		}
	}
}
