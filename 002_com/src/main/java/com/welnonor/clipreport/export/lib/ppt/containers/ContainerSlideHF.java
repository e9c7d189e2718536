/*
 * Builds a headers-and-footers container with header instance 3 and one atom of fixed display
 * flags.
 */
package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.atom.AtomHeadersFooters;

/**
 * ContainerSlideHF
 * <br><br>
 */
public class ContainerSlideHF extends Container
{
	/**
	 * 컨테이너 슬라이드 HF 생성자
	 */
	public ContainerSlideHF()	
	{
		super(15, 3, 4057);
		
	};
	
	/**
	 * 생성
	 */
	public void generate()
	{
		generateHeadersFootersAtom();
	}
	
	/**
	 * 헤더 푸터 아톰 생성
	 */
	public void generateHeadersFootersAtom()
	{
		AtomHeadersFooters	atom	= new AtomHeadersFooters();
		atom.setFormatId((short)0);
		// Only the date is shown, and it is set as a user date rather than today's date. The slide
		// number, header and footer are all off.
		atom.setHASDate(true);
		atom.setHASTodayDate(false);
		atom.setHASUserDate(true);
		atom.setHASSlideNumber(false);
		atom.setHASHeader(false);
		atom.setHASFooter(false);
		addChildRecord(atom);
	}
}
