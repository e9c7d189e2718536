package com.welnonor.clipreport.base.sections;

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
	
	/**
	 * Must equal the 3950 case in SectionObjectFactory; change both together.
	 */
	@Override
	public int getObjectID()
	{
		return 3950;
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
