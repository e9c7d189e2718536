package com.welnonor.clipreport.base.sections;

import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.SectionRepeatOperationType;
import com.welnonor.clipreport.base.enums.SectionRepeatResetType;

/**
 * detail section
 */
public class SectionDetail extends Section
{
	/**
	 * keep section together
	 */
	protected boolean sectionKeepTogether = false;
	/**
	 * fill current page
	 */
	protected boolean fillPage = false;
	/**
	 * section repeat count
	 */
	protected int sectionRepeatNumber = 0;
	/**
	 * section repeat reset type
	 */
	protected SectionRepeatResetType sectionRepeatReset = SectionRepeatResetType.None;
	/**
	 * section repeat operation type
	 */
	protected SectionRepeatOperationType sectionRepeatOperation = SectionRepeatOperationType.None;
	
	/**
	 * All settings keep their field defaults: no keep together, no page fill, repeat count 0 and
	 * both repeat types None.
	 */
	public SectionDetail()
	{
		
	}

	/**
	 * Must equal the 4050 case in SectionObjectFactory; change both together.
	 */
	@Override
	public int getObjectID()
	{
		return ObjectID.OID_SectionDetail;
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
	
	/**
	 * fill current page
	 * @return
	 */
	public boolean getFillPage()
	{
		return fillPage;
	}
	
	/**
	 * fill current page
	 * @param fillPage
	 */
	public void setFillPage(boolean fillPage)
	{
		this.fillPage = fillPage;
	}

	/**
	 * section repeat count
	 * @return
	 */
	public int getSectionRepeatNumber()
	{
		return sectionRepeatNumber;
	}

	/**
	 * section repeat count
	 * @param sectionRepeatNumber
	 */
	public void setSectionRepeatNumber(int sectionRepeatNumber)
	{
		// No range check is made, so zero or a negative count is stored as given.
		this.sectionRepeatNumber = sectionRepeatNumber;
	}

	/**
	 * section repeat reset type
	 * @return
	 */
	public SectionRepeatResetType getSectionRepeatReset()
	{
		return sectionRepeatReset;
	}

	/**
	 * section repeat reset type
	 * @param sectionRepeatReset
	 */
	public void setSectionRepeatReset(SectionRepeatResetType sectionRepeatReset)
	{
		// Null is not rejected and replaces the None default.
		this.sectionRepeatReset = sectionRepeatReset;
	}

	/**
	 * section repeat operation type
	 * @return
	 */
	public SectionRepeatOperationType getSectionRepeatOperation()
	{
		return sectionRepeatOperation;
	}

	/**
	 * section repeat operation type
	 * @param sectionRepeatOperation
	 */
	public void setSectionRepeatOperation(SectionRepeatOperationType sectionRepeatOperation)
	{
		this.sectionRepeatOperation = sectionRepeatOperation;
	}
}
