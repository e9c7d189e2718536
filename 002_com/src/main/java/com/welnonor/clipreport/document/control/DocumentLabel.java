/*
 * Label control on the text box, adding an optional image, a web link, edit and verify-barcode
 * settings and braille text, with getBrailleDescription choosing what a braille reader gets.
 */
package com.welnonor.clipreport.document.control;

public class DocumentLabel extends DocumentTextBox implements BrailleTextControlIF {
	@Override
	public DocumentControlType getType() {
		return DocumentControlType.Label;
	}
	
	/**
	 * Null until setImageInfo is called, while webLinkInfo and the braille control always exist.
	 */
	private DocumentImageInfo imageInfo = null;
	private DocumentWebLinkInfo webLinkInfo = new DocumentWebLinkInfo();

	private boolean editable;
	/**
	 * -1 until an index is assigned; editable itself starts false.
	 */
	private int editableIndex = -1;
	private boolean useVerifyBarcode = false;
	private String verifyBarcodekey = "";
	private BrailleTextControl brailleTextControl = new BrailleTextControl();

	public DocumentWebLinkInfo getWebLinkInfo() {
		return webLinkInfo;
	}
	
	public DocumentImageInfo getImageInfo() {
		return imageInfo;
	}
	
	public void setImageInfo(DocumentImageInfo imageInfo) {
		this.imageInfo = imageInfo;
	}
	
	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public int getEditableIndex() {
		return editableIndex;
	}

	public void setEditableIndex(int editableIndex) {
		this.editableIndex = editableIndex;
	}

	public boolean isUseVerifyBarcode() {
		return useVerifyBarcode;
	}

	public void setUseVerifyBarcode(boolean useVerifyBarcode) {
		this.useVerifyBarcode = useVerifyBarcode;
	}

	public String getVerifyBarcodekey() {
		return verifyBarcodekey;
	}

	public void setVerifyBarcodekey(String verifyBarcodekey) {
        this.verifyBarcodekey = verifyBarcodekey;
    }

	// Prefers the braille alternative text, falling back to the label text.
	public String getBrailleDescription() {
		String alterTxt = brailleTextControl.getBrailleAlternativeText() ;
		// An empty alternative text counts as absent, so "" also falls back to the label text.
		if(alterTxt!=null && alterTxt.length()>0){
			return alterTxt ;
		}else{
			return getText() ;
		}
	}

	public BrailleTextControl getBrailleControl() {
		return brailleTextControl;
	}
}
