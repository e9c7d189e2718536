package com.welnonor.clipreport.base.sections;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * report header section
 */
public class SectionReportHeader extends Section
{
	/**
	 * keep section together
	 */
	protected boolean sectionKeepTogether = false;
	
	public SectionReportHeader()
	{
		
	}
	
	/**
	 * Must equal the 3650 case in SectionObjectFactory; change both together.
	 */
	@Override
	public int getObjectID()
	{
		return ObjectID.OID_SectionReportHeader;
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
