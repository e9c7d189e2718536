package com.welnonor.clipreport.base.sections;

/**
 * background section
 *
 */
public class SectionBackground extends Section
{
	/**
	 * value for getObjectID() - back ground
	 */
	protected int objectID;
	/**
	 * Keeps whichever id it was built with, so both 4100 and 4110 map back to the same id.
	 */
	public SectionBackground(int objectID)
	{
		this.objectID = objectID;
	}
	
	@Override
	public int getObjectID()
	{
		return objectID;
	}
}
