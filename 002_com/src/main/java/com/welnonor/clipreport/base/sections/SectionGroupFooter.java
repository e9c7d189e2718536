package com.welnonor.clipreport.base.sections;

import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.SectionRepeatOperationType;
import com.welnonor.clipreport.base.enums.SectionRepeatResetType;

/**
 * group footer section
 */
public class SectionGroupFooter extends Section
{
	/**
	 * keep section together
	 */
	protected boolean sectionKeepTogether = false;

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
	 * record number reset
	 */
	protected boolean resetRecordNumber = false;
	
	/**
	 * All settings keep their field defaults: repeat count 0, both repeat types None, and both
	 * flags false.
	 */
	public SectionGroupFooter()
	{
		
	}
	
	/**
	 * Must equal the 3900 case in SectionObjectFactory; change both together.
	 */
	@Override
	public int getObjectID()
	{
		return ObjectID.OID_SectionGroupFooter;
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
		// Null is not rejected and replaces the None default.
		this.sectionRepeatOperation = sectionRepeatOperation;
	}

	/**
	 * record number reset
	 * @return
	 */
	public boolean getResetRecordNumber()
	{
		return resetRecordNumber;
	}

	/**
	 * record number reset
	 * @param resetRecordNumber
	 */
	public void setResetRecordNumber(boolean resetRecordNumber)
	{
		this.resetRecordNumber = resetRecordNumber;
	}
}
