/*
 * Holds braille conversion settings for a text-bearing control: type, pre-title, footer,
 * page-title flag, alternative text and a raw command byte array, through plain getters and
 * setters.
 */
package com.welnonor.clipreport.document.control;

public class BrailleTextControl 
{

	/**
	 * String fields start empty and brailleType at 0; only brailleCommand starts null.
	 */
	protected int brailleType = 0;			//점역유형
	protected String braillePreTitle = "";		//Title 전처리
	protected String brailleFooter = "";         //footer
	protected boolean brailleIsPageTitle = false;    //페이지타이틀 여부
	/**
	 * Public static constant, readable by other code without an instance.
	 */
	public static final int CELL_CONVERT_LABEL_FOR_BRAILLE = -2;
	protected String brailleAlternativeText = ""; //대체자
	
	protected byte[] brailleCommand = null;	//점역 명령어 프로퍼티
	
	public BrailleTextControl()
	{
	
	}

	public int getBrailleType() 
	{
		return brailleType;
	}

	public void setBrailleType(int brailleType) 
	{
		this.brailleType = brailleType;
	}

	public String getBraillePreTitle() 
	{
		return braillePreTitle;
	}

	public void setBraillePreTitle(String braillePreTitle) 
	{
		this.braillePreTitle = braillePreTitle;
	}
	
	public String getBrailleFooter() 
	{
		return brailleFooter;
	}

	public void setBrailleFooter(String brailleFooter) 
	{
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

	
	/**
	 * 점역명령어 byte[]
	 */
	public byte[]  getBrailleCommand() 
	{
		return brailleCommand;
	}
	
	/**
	 * byte[] 점역명령어 설정
	 * @param letters 점역명령어
	 */
	public void setBrailleCommand(byte[]  letters)
	{
		// Stores the array reference itself, so the caller's later edits to it are seen by
		// getBrailleCommand.
		brailleCommand = letters;
	}
	
}
