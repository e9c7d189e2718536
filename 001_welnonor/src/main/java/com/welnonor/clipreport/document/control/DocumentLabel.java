/*
 * A text label control that adds braille settings, optional image info, web link info, an editable
 * flag with its index, a verify-barcode switch and key, an export option string, and foreground
 * and accessibility page-number flags. getBrailleDescription chooses the text that braille output
 * should read.
 */
package com.welnonor.clipreport.document.control;

public class DocumentLabel extends DocumentTextBox implements BrailleTextControlIF,
		BackgroundAbleBoxIF {
	@Override
	public DocumentControlType getType() {
		return DocumentControlType.Label;
	}
	
	

	private DocumentImageInfo imageInfo = null;
	/**
	 * Created eagerly and with no setter, so link settings are changed on the object that
	 * getWebLinkInfo returns.
	 */
	private DocumentWebLinkInfo webLinkInfo = new DocumentWebLinkInfo();
	private boolean editable;
	/**
	 * Stays -1 until setEditableIndex is called, independent of the editable flag.
	 */
	private int editableIndex = -1;
	private boolean useVerifyBarcode = false;
	private String verifyBarcodekey = "";
	private String exportOption;
	private BrailleTextControl brailleTextControl = new BrailleTextControl();
	private boolean isForegroundLabel = false;

	private boolean isAccessibilityPageNum = false;
	public DocumentLabel() {
		exportOption = "";
		isForegroundLabel = false;
	}
	
	public boolean isForegroundLabel() {
		return isForegroundLabel;
	}
	/**
	 * Sets the foreground flag. It shares its name with the getter and differs only by taking a
	 * boolean.
	 */
	public void isForegroundLabel(boolean isForegroundLabel) {
		this.isForegroundLabel = isForegroundLabel;
	}
	

		
	public DocumentWebLinkInfo getWebLinkInfo() {
		return webLinkInfo;
	}

	public DocumentImageInfo getImageInfo() {
		return imageInfo;
	}

	public void setImageInfo(DocumentImageInfo imageInfo){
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

	public void setEditableIndex(int index) {
		this.editableIndex = index;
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
	
	public String getExportOption() {
		return exportOption;
	}
	public void setExportOption(String exportOption) {
		this.exportOption = exportOption;
	}
	

	/**
	 * Returns the braille alternative text when it is non-null and non-empty, and otherwise falls
	 * back to the label's own text. An empty alternative text therefore never hides the label
	 * text.
	 */
	public String getBrailleDescription() {
		String alterTxt = brailleTextControl.getBrailleAlternativeText();
		if(alterTxt != null && alterTxt.length() > 0) return alterTxt;
		return getText();
	}

	@Override
	public BrailleTextControl getBrailleControl() {
		return brailleTextControl;
	}

	public boolean isAccessibilityPageNum() {
		return isAccessibilityPageNum;
	}

	public void setAccessibilityPageNum(boolean isAccessibilityPageNum) {
		this.isAccessibilityPageNum = isAccessibilityPageNum;
	}
	
	
}
