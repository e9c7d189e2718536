/*
 * Page header section that adds only the resetRecordNumber flag, which defaults to false. Its
 * getObjectID reports the page header id, which the section factory maps back to this class.
 */
package com.welnonor.clipreport.base.sections;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 *  page header section
 */
public class SectionPageHeader extends Section
{
    /**
     * reset record number
     */
	protected boolean resetRecordNumber = false;

	public SectionPageHeader()
	{
		
	}
	
	@Override
	public int getObjectID()
	{
		return ObjectID.OID_SectionPageHeader;
	}

	public boolean getResetRecordNumber()
	{
		return resetRecordNumber;
	}

	public void setResetRecordNumber(boolean resetRecordNumber)
	{
		this.resetRecordNumber = resetRecordNumber;
	}
}
