package com.welnonor.clipreport.base.sections;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * report footer section
 */
public class SectionReportFooter extends Section
{
	/**
	 * keep section together
	 */
	protected boolean sectionKeepTogether = false;

	/**
	 * Must equal the 3700 case in SectionObjectFactory; change both together.
	 */
	@Override
	public int getObjectID()
	{
		return ObjectID.OID_SectionReportFooter;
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
