package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.atom.AtomSlidePersist;

/**
 * ContainerSlidePersistAtom
 * <br><br>
 */
public class ContainerSlidePersistAtom extends Container
{
	/**
	 * 컨테이너 슬라이드 Persist Atom 생성자
	 */
	public ContainerSlidePersistAtom()
	{
		super(15, 0, 4080);
	}
	
	/**
	 * 슬라이드 persist 아톰 추가
	 * @param persistID persist id
	 * @param slideID slide id
	 * @return slidePersistAtom
	 */
	public AtomSlidePersist addSlidePersistAtom(long persistID, int slideID)
	{
		// Each call appends a new entry and returns it, so the caller can still change it after it
		// is added. Duplicate persist or slide ids are not rejected.
		AtomSlidePersist	slidePersistAtom	= new AtomSlidePersist();
		slidePersistAtom.setPersistIdRef(persistID);
		slidePersistAtom.setShouldCollapse(false);
		slidePersistAtom.setNonOutlineData(false);
		slidePersistAtom.setTexts(0);
		slidePersistAtom.setSlideId(slideID);
		addChildRecord(slidePersistAtom);
		
		return slidePersistAtom;
	}
	
}
