package com.welnonor.clipreport.base.sections;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * data footer section
 *
 */
public class SectionDataFooter extends Section
{
	/**
	 * keep section together
	 */
	protected boolean sectionKeepTogether = false;

	/**
	 * Must equal the 3800 case in SectionObjectFactory, which builds this class from that id;
	 * change both together.
	 */
	@Override
	public int getObjectID()
	{
		return ObjectID.OID_SectionDataFooter;
	}
	
	/**
     * detect keep together
     * @return
     */
	public boolean getSectionKeepTogether()
	{
		return sectionKeepTogether;
	}

	/**
     * set keep together
     * @param sectionKeepTogether
     */
	public void setSectionKeepTogether(boolean sectionKeepTogether)
	{
		this.sectionKeepTogether = sectionKeepTogether;
	}
}
