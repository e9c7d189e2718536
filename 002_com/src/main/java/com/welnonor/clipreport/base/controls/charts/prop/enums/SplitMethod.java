/*
 * Codes the split method as one of four choices, none, chart type, index or layer, numbered 0
 * through 3 and decoded by valueOf(short).
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum SplitMethod
{
	None((short)0),
	ChartType((short)1),
	Index((short)2),
	Layer((short)3);
	
	private short value;
	
	SplitMethod(short value)
	{
		this.value = value;
	} 
	
	public short getValue()
	{
		return value;
	}
	
	public static SplitMethod valueOf(short nValue)
	{
		for (SplitMethod sm : SplitMethod.values())
		{
			if(sm.value == nValue)
				return sm;
		}
		// Unknown codes yield None, the code-0 constant.
		return SplitMethod.None;
	}
}
