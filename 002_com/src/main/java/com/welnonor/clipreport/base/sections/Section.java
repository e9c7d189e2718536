/*
 * Abstract base for report sections: every section creates its subsection list through
 * createObject when it is built. When linked, it passes the linker on to that list so each
 * subsection can resolve its references.
 */
package com.welnonor.clipreport.base.sections;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * section
 *
 */
public abstract class Section extends RexObject
{
	/**
	 * subsections (object id 4150: subsection list)
	 */
	protected RexObjectList<SubSection> subSectionList = (RexObjectList<SubSection>) createObject(ObjectID.OID_SubSectionList);
	
	@Override
	public void link(RefObjectLinker linker)
	{
		subSectionList.link(linker);
	}
	/**
	 * subsections
	 * @return
	 */
	public RexObjectList<SubSection> getSubSectionList()
	{
		return subSectionList;
	}
}
