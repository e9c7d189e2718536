/*
 * Holds the settings for a PDF export as mutable fields on top of Option: the constructor assigns
 * every default, and each accessor reads or replaces one value. Passwords start as empty strings
 * and the encryption type starts as AES128. The string overload of setCryptoType limits the
 * choices to the constants returned by CryptoType.getPdfExportValues, matched by name while
 * ignoring case.
 */
package com.welnonor.clipreport.export.option;

import com.welnonor.server.common.crypto.CryptoType;

public class PDFOption extends Option{
	/**
	 * Both passwords are held as plain Strings and returned exactly as stored. The constructor
	 * gives them non-null initial values, but the setters accept null.
	 */
	private String userPassword;
	private String ownerPassword;
	/**
	 * Starts at 1; setNumCopies stores any int, zero or negative included.
	 */
	private int numCopies;
	private boolean textToImage;
	private boolean importOriginImage;
	private boolean drawDashedLineDirectly;
	private boolean isChromeFitToPage;
	private boolean isNotAllowCopy;
	private boolean isPrintPop;
	private boolean removeHyperlink;
	private boolean isMarkAnyView;
	private boolean isEditable;
	private CryptoType cryptoType;
	private boolean isChartPaintAWT;
	private boolean isBarcodePaintAWT;
	private boolean useCodeX;
	private boolean disableFontMode;
	private boolean isImageReproduction;
	private boolean isSealMode;
	
	

	public boolean isSealMode() {
		return isSealMode;
	}

	public void setSealMode(boolean isSealMode) {
		this.isSealMode = isSealMode;
	}

	/**
	 * Within this class the field is assigned only by the constructor, which sets it to false.
	 */
	public boolean isDisableFontMode() {
		return disableFontMode;
	}

	/**
	 * Three flags start true here: isEditable, isChartPaintAWT and useCodeX. Every other boolean
	 * starts false.
	 */
	public PDFOption() {
		userPassword = "";
		ownerPassword = "";
		numCopies = 1;
		textToImage = false;
		importOriginImage = false;
		drawDashedLineDirectly = false;
		isChromeFitToPage = false;
		isNotAllowCopy = false;
		isPrintPop = false;
		removeHyperlink = false;
		isMarkAnyView = false;
		isEditable = true;
		cryptoType = CryptoType.AES128;
		isChartPaintAWT = true;
		isBarcodePaintAWT = false;
		useCodeX = true;
		disableFontMode = false;
		isImageReproduction =false;
		isSealMode=false;
	}

	public CryptoType getCryptoType() {
		return cryptoType;
	}
	public void setCryptoType(CryptoType cryptoType) {
		this.cryptoType = cryptoType;
	}
	/**
	 * Loops over the PDF export constants and keeps the first one whose name equals the argument,
	 * ignoring case; for example, "aes128" selects AES128. A name outside that set, or null,
	 * leaves the current type in place, because equalsIgnoreCase returns false in both cases.
	 */
	public void setCryptoType(String cryptoType) {
		for(CryptoType crypto : CryptoType.getPdfExportValues()) {
			if(crypto.name().equalsIgnoreCase(cryptoType)) {
				this.cryptoType = crypto;
				break;
			}
		}
	}

	public String getUserPassword() {
		return userPassword;
	}
	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}
	public String getOwnerPassword() {
		return ownerPassword;
	}
	public void setOwnerPassword(String ownerPassword) {
		this.ownerPassword = ownerPassword;
	}
	public int getNumCopies() {
		return numCopies;
	}
	public void setNumCopies(int numCopies) {
		this.numCopies = numCopies;
	}
	public boolean isTextToImage() {
		return textToImage;
	}
	public void setTextToImage(boolean textToImage) {
		this.textToImage = textToImage;
	}
	public boolean isImportOriginImage() {
		return importOriginImage;
	}
	public void setImportOriginImage(boolean importOriginImage) {
		this.importOriginImage = importOriginImage;
	}
	public boolean isDrawDashedLineDirectly() {
		return drawDashedLineDirectly;
	}
	public void setDrawDashedLineDirectly(boolean drawDashedLineDirectly) {
		this.drawDashedLineDirectly = drawDashedLineDirectly;
	}
	public boolean isChromeFitToPage() {
		return isChromeFitToPage;
	}
	public void setChromeFitToPage(boolean isChromeFitToPage) {
		this.isChromeFitToPage = isChromeFitToPage;
	}
	public boolean isNotAllowCopy() {
		return isNotAllowCopy;
	}
	public void setNotAllowCopy(boolean isNotAllowCopy) {
		this.isNotAllowCopy = isNotAllowCopy;
	}
	public boolean isPrintPop() {
		return isPrintPop;
	}
	public void setPrintPop(boolean isPrintPop) {
		this.isPrintPop = isPrintPop;
	}
	public boolean isRemoveHyperlink() {
		return removeHyperlink;
	}
	public void setRemoveHyperlink(boolean removeHyperlink) {
		this.removeHyperlink = removeHyperlink;
	}
	public boolean isMarkAnyView() {
		return isMarkAnyView;
	}
	public void setMarkAnyView(boolean isMarkAnyView) {
		this.isMarkAnyView = isMarkAnyView;
	}
	public boolean isEditable() {
		return isEditable;
	}
	public void setEditable(boolean isEditable) {
		this.isEditable = isEditable;
	}
	public boolean isChartPaintAWT() {
		return isChartPaintAWT;
	}
	public void setChartPaintAWT(boolean isChartPaintAWT) {
		this.isChartPaintAWT = isChartPaintAWT;
	}
	public boolean isBarcodePaintAWT() {
		return isBarcodePaintAWT;
	}
	public void setBarcodePaintAWT(boolean isBarcodePaintAWT) {
		this.isBarcodePaintAWT = isBarcodePaintAWT;
	}
	public boolean isUseCodeX() {
		return useCodeX;
	}
	public void setUseCodeX(boolean useCodeX) {
		this.useCodeX = useCodeX;
	}
	public boolean isImageReproduction() {
		return isImageReproduction;
	}
	public void setImageReproduction(boolean isImageReproduction) {
		this.isImageReproduction = isImageReproduction;
	}


	
}
