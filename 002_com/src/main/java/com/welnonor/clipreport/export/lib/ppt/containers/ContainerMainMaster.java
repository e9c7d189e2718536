/*
 * Builds the main master container by creating a fixed list of child records and handing each one
 * to addChildRecord. generate sets the child order: a slide atom, a first color scheme, seven text
 * master style atoms, a drawing container, a second color scheme and a string atom. The child
 * atoms and the drawing container fill themselves through their own generate calls, and the color
 * schemes and the string are set here.
 */
package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.PPTUtil;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomCString;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomColorScheme;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomSlide;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomTextMasterStyle0;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomTextMasterStyle1;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomTextMasterStyle2;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomTextMasterStyle5;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomTextMasterStyle6;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomTextMasterStyle7;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomTextMasterStyle8;

/**
 * ContainerMainMaster
 * <br><br>
 */
public class ContainerMainMaster extends Container
{
	/**
	 * 컨테이너 메인 마스터 생성자
	 */
	public ContainerMainMaster()
	{
		super(15,0,1016);
	}
	
	/**
	 * 생성
	 */
	public void generate()
	{
		// Children reach addChildRecord in exactly this call order, so moving a line changes the
		// order of the children in the master.
		generateSlideAtom();
		generateColorSchemaAtom();
		generateTextMasterStyleAtom0();
		generateTextMasterStyleAtom1();
		generateTextMasterStyleAtom2();
		generateTextMasterStyleAtom5();
		generateTextMasterStyleAtom6();
		generateTextMasterStyleAtom7();
		generateTextMasterStyleAtom8();
		generateOfficeArtDG();
		generateColorSchemeAtom();
		generateString();
	}
	
	/**
	 * 슬라이드 아톰 생성
	 */
	protected void generateSlideAtom()
	{
		AtomSlide	atom	= new AtomSlide();
		atom.generate();
		addChildRecord(atom);
	}
	
	/**
	 * 컬러 스키마 아톰 생성
	 */
	protected void generateColorSchemaAtom()
	{
		AtomColorScheme	atom	= new AtomColorScheme();
		// This scheme uses header instance 6, and the one built in generateColorSchemeAtom uses
		// instance 1. The two must not be swapped.
		atom.setHeaderInstance(6);
		
		// Slots 0 to 7 each get an RGB triple converted by PPTUtil.colorToColorStruct. All eight
		// slots are set, so no slot is left at its default.
		atom.setItemRGColor(0, PPTUtil.colorToColorStruct(255, 255, 255));
		atom.setItemRGColor(1, PPTUtil.colorToColorStruct(0, 0, 0));
		atom.setItemRGColor(2, PPTUtil.colorToColorStruct(128, 128, 128));
		atom.setItemRGColor(3, PPTUtil.colorToColorStruct(0, 0, 0));
		atom.setItemRGColor(4, PPTUtil.colorToColorStruct(0, 204, 153));
		atom.setItemRGColor(5, PPTUtil.colorToColorStruct(51, 51, 204));
		// Slot 6 is the only place where this scheme differs from the instance-1 scheme: here it
		// is (204, 204, 204), and there it is (204, 204, 255).
		atom.setItemRGColor(6, PPTUtil.colorToColorStruct(204, 204, 204));
		atom.setItemRGColor(7, PPTUtil.colorToColorStruct(178, 178, 178));
		
		addChildRecord(atom);
	}
	
	/**
	 * 텍스트 마스터 스타일 아톰0 생성
	 */
	protected void generateTextMasterStyleAtom0()
	{
		AtomTextMasterStyle0	atom	= new AtomTextMasterStyle0();
		atom.generate();
		addChildRecord(atom);
	}
	
	/**
	 * 텍스트 마스터 스타일 아톰1 생성
	 */
	protected void generateTextMasterStyleAtom1()
	{
		AtomTextMasterStyle1	atom	= new AtomTextMasterStyle1();
		atom.generate();
		addChildRecord(atom);
	}
	
	/**
	 * 텍스트 마스터 스타일 아톰2 생성
	 */
	protected void generateTextMasterStyleAtom2()
	{
		AtomTextMasterStyle2	atom	= new AtomTextMasterStyle2();
		atom.generate();
		addChildRecord(atom);
	}
	
	/**
	 * 텍스트 마스터 스타일 아톰5 생성
	 */
	protected void generateTextMasterStyleAtom5()
	{
		AtomTextMasterStyle5	atom	= new AtomTextMasterStyle5();
		atom.generate();
		addChildRecord(atom);
	}
	
	/**
	 * 텍스트 마스터 스타일 아톰6 생성
	 */
	protected void generateTextMasterStyleAtom6()
	{
		AtomTextMasterStyle6	atom	= new AtomTextMasterStyle6();
		atom.generate();
		addChildRecord(atom);
	}
	
	/**
	 * 텍스트 마스터 스타일 아톰7 생성
	 */
	protected void generateTextMasterStyleAtom7()
	{
		AtomTextMasterStyle7	atom	= new AtomTextMasterStyle7();
		atom.generate();
		addChildRecord(atom);
	}
	
	/**
	 * 텍스트 마스터 스타일 아톰8 생성
	 */
	protected void generateTextMasterStyleAtom8()
	{
		AtomTextMasterStyle8	atom	= new AtomTextMasterStyle8();
		atom.generate();
		addChildRecord(atom);
	}
	
	/**
	 * 오피스 아트 DG 
	 */
	protected void generateOfficeArtDG()
	{
		// The drawing container fills itself before it is attached, so the master receives it
		// complete.
		ContainerDrawing	atom	= new ContainerDrawing(); 
		atom.generate();
		addChildRecord(atom);
	}
	
	/**
	 * 컬러 스키마 아톰 생성
	 */
	protected void generateColorSchemeAtom()
	{
		AtomColorScheme	atom	= new AtomColorScheme();
		atom.setHeaderInstance(1);
		
		atom.setItemRGColor(0, PPTUtil.colorToColorStruct(255, 255, 255));
		atom.setItemRGColor(1, PPTUtil.colorToColorStruct(0, 0, 0));
		atom.setItemRGColor(2, PPTUtil.colorToColorStruct(128, 128, 128));
		atom.setItemRGColor(3, PPTUtil.colorToColorStruct(0, 0, 0));
		atom.setItemRGColor(4, PPTUtil.colorToColorStruct(0, 204, 153));
		atom.setItemRGColor(5, PPTUtil.colorToColorStruct(51, 51, 204));
		// This blue-tinted slot 6 is the one difference from the instance-6 scheme built earlier.
		atom.setItemRGColor(6, PPTUtil.colorToColorStruct(204, 204, 255));
		atom.setItemRGColor(7, PPTUtil.colorToColorStruct(178, 178, 178));

		addChildRecord(atom);
	}
	
	/**
	 * 문자열 생성
	 */
	protected void generateString()
	{
		AtomCString	atom	= new AtomCString();
		// Header instance 2 is set on the name string atom, and its text is the fixed Korean name
		// meaning "basic design".
		atom.setHeaderInstance(2);
		atom.setText("기본 디자인");
		addChildRecord(atom);
	}
}
