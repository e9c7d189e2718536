package com.welnonor.clipreport.export.engine.eform.epp.adder.image;

import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.common.MarkAnyVoiceMaker;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ControlID;

public class ImageAdderForMarkAnyVoice extends ImageAdderCore {

	public ImageAdderForMarkAnyVoice(ControlID controlID, StyleManager styleManager, StringBuffer sbForBody) {
		super(controlID, styleManager, sbForBody);
	}
	
	/**
	 * The area is set before the image is made. A failed render still writes an element with this
	 * control's rectangle.
	 */
	public void add(DocumentMarkAnyVoiceEye voiceEye) {
		this.setInformation(voiceEye);
		this.makeImage(voiceEye);
		this.addImage();
	}

	private void setInformation(DocumentMarkAnyVoiceEye voiceEye) {
		this.area = voiceEye.getRectInPage();
		this.styleShape = null;
		this.styleLine = null;
		this.styleBackground = null;
	}
	
	/**
	 * Failures, including classes missing from the voice library, are printed and swallowed so the
	 * export goes on. image is then null, as on a fresh adder.
	 */
	private void makeImage(DocumentMarkAnyVoiceEye voiceEye) {
		this.image = null;
		try{
			this.image = MarkAnyVoiceMaker.createVoiceImage(voiceEye);
		}catch(NoClassDefFoundError e){
			// the voice library may be missing from the classpath
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
