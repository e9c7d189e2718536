/*
 * Holds a master-mapping flag and a lazily created ColorMapping, and hasChild reports whether
 * either has been set.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.colormapping;

public class ColorMappingOverride
{
	private boolean masterClrMapping = false; 
	private ColorMapping overrideClrMapping = null; 
	public ColorMappingOverride()
	{
		
	}
	
	 public boolean isMasterClrMapping() 
	 {
	 	return masterClrMapping;
	 }
	
	 public void setMasterClrMapping(boolean masterClrMapping) 
	 {
		this.masterClrMapping = masterClrMapping;
	 }
	 
	/**
	* @branch overrideClrMapping -- class를 리턴합니다.(&lt;a:overrideClrMapping&gt;)
	* @return 생성된 overrideClrMapping class를 리턴합니다.
	*/		
	public ColorMapping createOverrideClrMapping()
	{
		// Repeat calls return the same instance, so slots set on it earlier are kept.
		if(overrideClrMapping == null)
		{
			overrideClrMapping = new ColorMapping();
		}
		return overrideClrMapping;
	}	

	/**
	* @branch overrideClrMapping -- class를 리턴합니다.(&lt;a:overrideClrMapping&gt;)
	* @return 설정된 overrideClrMapping class를 리턴합니다.
	*/	
	public ColorMapping getOverrideClrMapping()
	{
		return overrideClrMapping;
	}

	public boolean hasChild()
	{
		// False only while the flag is false and no mapping exists; calling
		// createOverrideClrMapping alone makes this true even if no slot is set.
		if(!masterClrMapping && overrideClrMapping == null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}


}
