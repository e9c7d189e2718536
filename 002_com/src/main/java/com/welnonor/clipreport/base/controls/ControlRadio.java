package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.common.enums.SelectType;

/**
 * A check control whose selection type is always single, whatever ControlCheck would return.
 */
public class ControlRadio extends ControlCheck
{
	@Override
	public int getObjectID()
	{
		return 4720;
	}
	@Override
	public SelectType getSelectType()
	{
		return SelectType.Single;
	}
}
