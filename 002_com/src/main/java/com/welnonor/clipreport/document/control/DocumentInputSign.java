/*
 * Signature input on DocumentSign that starts with no image, clearing the one the parent
 * constructor created.
 */
package com.welnonor.clipreport.document.control;

public class DocumentInputSign extends DocumentSign implements InputAble {
	public DocumentInputSign(){
		setImage(null);
	}
	@Override
	public DocumentControlType getType() {
		return DocumentControlType.InputSign;
	}
}
