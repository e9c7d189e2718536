package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.containers.officeart.ContainerOfficeArtSP;

/**
 * ContainerGroupShape
 * <br><br>
 */
public class ContainerGroupShape extends Container
{
	/**
	 * 컨테이너 그룹 쉐이프 생성자
	 */
	public ContainerGroupShape()
	{
		super(15,0,61443);
	}
	
	/**
	 * 생성
	 */
	public void generate()
	{
		// The child is generated before it is added, so its own children are already in place when
		// it is attached.
		generateOfficeArtSP();
	}

	/**
	 * 오피스 아트 SP 생성
	 */
	protected void generateOfficeArtSP()
	{
		ContainerOfficeArtSP atom = new ContainerOfficeArtSP();
		atom.generate();
		addChildRecord(atom);
	}
}
