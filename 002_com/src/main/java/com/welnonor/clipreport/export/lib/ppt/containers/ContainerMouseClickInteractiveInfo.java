package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.atom.AtomInteractiveInfo;

/**
 * ContainerMouseClickInteractiveInfo
 * <br><br>
 */
public class ContainerMouseClickInteractiveInfo extends Container
{
	/**
	 * 컨테이너 마우스 클릭 인터렉티비 인포 생성자
	 */
	public ContainerMouseClickInteractiveInfo()
	{
		super(15,0,4082);
	}
	
	/**
	 * 생성
	 * @param hyperlinkId 하이퍼링크 id
	 */
	public void generate(int hyperlinkId)
	{
		// Each call adds another atom, so calling generate twice leaves two children. The
		// hyperlink id is passed through unchecked.
		AtomInteractiveInfo	atom	= new AtomInteractiveInfo();
		atom.setHyperLink(hyperlinkId);
		addChildRecord(atom);
	}
}
