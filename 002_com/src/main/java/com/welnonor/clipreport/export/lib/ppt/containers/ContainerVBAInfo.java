package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.atom.AtomVBAInfo;

/**
 * ContainerVBAInfo
 * <br><br>
 */
public class ContainerVBAInfo extends Container
{
	/**
	 * 컨테이너 VBA 인포 생성자
	 */
	public ContainerVBAInfo()
	{
		super(15,1,1023);
	}
	
	/**
	 * 생성
	 */
	public void generate()
	{
		generateVBAInfoAtom();
	}
	
	/**
	 * VBA 인포 아톰 생성
	 */
	protected void generateVBAInfoAtom()
	{
		// No macros are flagged and the persist reference is 0. The version is fixed at 2.
		AtomVBAInfo	atom	= new AtomVBAInfo();
		atom.setPersistIdRef(0L);
		atom.setHasMacros(0L);
		atom.setVersion(2L);
		addChildRecord(atom);
	}
}
