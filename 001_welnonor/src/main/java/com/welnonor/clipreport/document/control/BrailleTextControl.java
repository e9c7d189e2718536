/*
 * Holds one control's braille output settings: a type code, a pre-title, a footer, a page-title
 * flag, alternative text, and a raw command byte array with its use flag. All are read and written
 * through plain getters and setters that do no checks.
 */
package com.welnonor.clipreport.document.control;

public class BrailleTextControl {
	
	public static final int CELL_CONVERT_LABEL_FOR_BRAILLE = -2;
	
	/**
	 * The strings start empty and the type starts at 0. The text getters therefore return non-null
	 * values until a caller passes null, while the command starts null.
	 */
	protected int brailleType = 0;
	protected String braillePreTitle = "";
	protected String brailleFooter = "";
	protected boolean brailleIsPageTitle = false;
	protected String brailleAlternativeText = "";
	/**
	 * The setter stores the caller's array and the getter returns that same array, so later edits
	 * made through either reference are seen here.
	 */
	protected byte[] brailleCommand = null;
    protected boolean brailleUseCommand= false;
	
	public int getBrailleType() {
		return brailleType;
	}
	public void setBrailleType(int brailleType) {
		this.brailleType = brailleType;
	}
	public String getBraillePreTitle() {
		return braillePreTitle;
	}
	public void setBraillePreTitle(String braillePreTitle) {
		this.braillePreTitle = braillePreTitle;
	}
	public String getBrailleFooter() {
		return brailleFooter;
	}
	public void setBrailleFooter(String brailleFooter) {
		this.brailleFooter = brailleFooter;
	}
	public boolean isBrailleIsPageTitle() {
		return brailleIsPageTitle;
	}
	public void setBrailleIsPageTitle(boolean brailleIsPageTitle) {
		this.brailleIsPageTitle = brailleIsPageTitle;
	}
	public String getBrailleAlternativeText() {
		return brailleAlternativeText;
	}
	public void setBrailleAlternativeText(String brailleAlternativeText) {
		this.brailleAlternativeText = brailleAlternativeText;
	}
	public byte[] getBrailleCommand() {
		return brailleCommand;
	}
	public void setBrailleCommand(byte[] brailleCommand) {
		this.brailleCommand = brailleCommand;
	}
	public boolean isBrailleUseCommand() {
		return brailleUseCommand;
	}
	public void setBrailleUseCommand(boolean brailleUseCommand) {
		this.brailleUseCommand = brailleUseCommand;
	}
	

}
