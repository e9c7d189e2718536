/*
 * Builds a container with one normal-view settings atom. It sets fixed split portions, bar states
 * of 1, and three flags turned off.
 */
package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.atom.AtomNormalViewSetInfo9;

/**
 * ContainerNormalViewSetInfo9
 * <br><br>
 */
public class ContainerNormalViewSetInfo9 extends Container
{
	/**
	 * 컨테이너 노멀 뷰 셋 인포9 생성자
	 */
	public ContainerNormalViewSetInfo9()
	{
		super(15,1,1044);
	}
	
	/**
	 * 생성
	 */
	public void generate()
	{
		generateNormalViewSetInfo9Atom();
	}
	
	/**
	 * 노멀 뷰 셋 인포9 아톰 생성
	 */
	protected void generateNormalViewSetInfo9Atom()
	{
		AtomNormalViewSetInfo9	atom	= new AtomNormalViewSetInfo9();
		// Each portion is given as a numerator and a denominator. For example, -156200006 /
		// 1000000000 is about -0.1562, and the top portion works out to about -0.9466.
		atom.setLeftPortion(-156200006, 1000000000);
		atom.setTopPortion(-946600019, 1000000000);
		atom.setVertBarState((short)1);
		atom.setHorizBarState((short)1);
		atom.setPreferSingleSet(false);
		atom.setHideThumbnails(false);
		atom.setBarSnapped(false);
		
		addChildRecord(atom);
	}
}
