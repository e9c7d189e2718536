/*
 * Builds a master list container that holds a single slide persist atom, which refers to persist
 * id 2.
 */
package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.atom.AtomSlidePersist;

/**
 * ContainerMasterList
 * <br><br>
 */
public class ContainerMasterList extends Container
{
	/**
	 * 컨테이너 마스터 리스트 생성자
	 */
	public ContainerMasterList()
	{
		super(15, 1,4080);
	}
	
	/**
	 * 생성
	 */
	public void generate()
	{
		generateSlidePersistAtom();
	}
	
	/**
	 * Slide PersistAtom 생성
	 */
	protected void generateSlidePersistAtom()
	{
		AtomSlidePersist	atom	= new AtomSlidePersist();
		atom.setPersistIdRef(2);
		atom.setNonOutlineData(false);
		// In Java the int literal 0x80000000 is negative (-2147483648). If the setter takes a
		// long, the value is widened with its sign kept.
		atom.setSlideId(0x80000000);
		addChildRecord(atom);
	}
}
