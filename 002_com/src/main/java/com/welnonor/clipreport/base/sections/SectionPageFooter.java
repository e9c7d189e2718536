/*
 * Page footer section whose only state of its own is the resetRecordNumber flag. The flag starts
 * false and is only stored and returned here.
 */
package com.welnonor.clipreport.base.sections;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * page footer section
 */
public class SectionPageFooter extends Section
{
	/**
	 * reset record number
	 */
	protected boolean resetRecordNumber = false;

	public SectionPageFooter()
	{
		
	}
	
	@Override
	public int getObjectID()
	{
		return ObjectID.OID_SectionPageFooter;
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
