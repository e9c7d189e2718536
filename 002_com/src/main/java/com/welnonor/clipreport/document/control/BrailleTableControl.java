/*
 * Holds braille conversion settings for a table control: type, title, upper and bottom captions,
 * repeated row count and a raw command byte array, through plain getters and setters.
 */
package com.welnonor.clipreport.document.control;

public class BrailleTableControl 
{

	/**
	 * Until a setter runs, strings are empty and numbers 0; only brailleCommand starts null.
	 */
	protected int brailleType = 0;			//점역유형
	protected String brailleTableTitle = "";		//점역표 제목
	protected String brailleTableUpperCaption = ""; //머릿글
	protected String brailleTableBottomCaption = ""; //꼬리글
	protected int brailleTableRepeatPartRowCount = 0;//반복구간 수
	
	protected byte[] brailleCommand = null;	//점역 명령어 프로퍼티
	
	public BrailleTableControl()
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
		// Keeps the caller's array reference, so changes the caller later makes to that array show
		// through getBrailleCommand.
		brailleCommand = letters;
	}

	public String getBrailleTableUpperCaption() 
	{
		return brailleTableUpperCaption;
	}

	public void setBrailleTableUpperCaption(String brailleTableUpperCaption) 
	{
		this.brailleTableUpperCaption = brailleTableUpperCaption;
	}
	
	public String getBrailleTableBottomCaption() 
	{
		return brailleTableBottomCaption;
	}

	public void setBrailleTableBottomCaption(String brailleTableBottomCaption) 
	{
		this.brailleTableBottomCaption = brailleTableBottomCaption;
	}
	
	public int getBrailleTableRepeatPartRowCount() 
	{
		return brailleTableRepeatPartRowCount;
	}

	public void setBrailleTableRepeatPartRowCount(int brailleTableRepeatPartRowCount) 
	{
		this.brailleTableRepeatPartRowCount = brailleTableRepeatPartRowCount;
	}
	
	public String getBrailleTableTitle() 
	{
		return brailleTableTitle;
	}

	public void setBrailleTableTitle(String brailleTitle) 
	{
		this.brailleTableTitle = brailleTitle;
	}
}
