package com.welnonor.clipreport.base.sections;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * data header section
 *
 */
public class SectionDataHeader extends Section
{
	/**
	 * keep section together
	 */
	protected boolean sectionKeepTogether = false;

	public SectionDataHeader()
	{

	}

	/**
	 * Must equal the 3750 case in SectionObjectFactory so that the id and the class map to each
	 * other.
	 */
	@Override
	public int getObjectID()
	{
		return ObjectID.OID_SectionDataHeader;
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
