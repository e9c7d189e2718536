package com.welnonor.clipreport.base.sections;

import com.welnonor.clipreport.base.RefInfomation;
import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.SectionRepeatOperationType;
import com.welnonor.clipreport.base.enums.SectionRepeatResetType;
import com.welnonor.clipreport.base.groups.Group;

/**
 * group header section
 */
public class SectionGroupHeader extends Section
{
	/**
	 * keep section together
	 */
	protected boolean sectionKeepTogether = false;
	/**
	 * group
	 */
	protected Group group = null;
	/**
	 * keep group together
	 */
	protected boolean groupkeepTogether = false;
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
	 * reset record number
	 */
	protected boolean resetRecordNumber = false;

	/**
	 * Holds reference info added while reading, until link turns it into the group object.
	 */
	private RefInfomationStorage refStorage = new RefInfomationStorage();

	/**
	 * Must equal the 3850 case in SectionObjectFactory; change both together.
	 */
	@Override
	public int getObjectID()
	{
		return ObjectID.OID_SectionGroupHeader;
	}

	@Override
	public void link(RefObjectLinker linker)
	{
		// Subsections are linked first, then this section's own group reference.
		super.link(linker);

		// 5650: reference to the group
		group = (Group) linker.getRefObject(refStorage.getRefInfomation(5650));
		// Stored info is dropped once used, so a second link call looks up 5650 in an empty store.
		refStorage.clear();
	}

	/**
	 * save information for reference object
	 * @param pid
	 * @param refInfomation
	 */
	public void addRefInfomation(int pid, RefInfomation refInfomation)
	{
		// Must be called before link; info added after link has run is never turned into the
		// group.
		refStorage.addRefInfomation(pid, refInfomation);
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
	 * group
	 * @return
	 */
	public Group getGroup()
	{
		return group;
	}

	/**
	 * group
	 * @param group
	 */
	public void setGroup(Group group)
	{
		// A later link call overwrites this value with the reference stored under 5650.
		this.group = group;
	}

	/**
	 * keep group together
	 * @return
	 */
	public boolean getGroupkeepTogether()
	{
		return groupkeepTogether;
	}

	/**
	 * keep group together
	 * @param groupkeepTogether
	 */
	public void setGroupkeepTogether(boolean groupkeepTogether)
	{
		this.groupkeepTogether = groupkeepTogether;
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
		this.sectionRepeatOperation = sectionRepeatOperation;
	}

	/**
	 * reset record number
	 * @return
	 */
	public boolean getResetRecordNumber()
	{
		return resetRecordNumber;
	}

	/**
	 * reset record number
	 * @param resetRecordNumber
	 */
	public void setResetRecordNumber(boolean resetRecordNumber)
	{
		this.resetRecordNumber = resetRecordNumber;
	}
}
