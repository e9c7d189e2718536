/*
 * A check control that reports the radio object ID and returns SelectType.Single unconditionally.
 */
package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.common.enums.SelectType;

public class ControlRadio extends ControlCheck
{
	@Override
	public int getObjectID()
	{
		return ObjectID.OID_ControlRadio;
	}
	@Override
	public SelectType getSelectType()
	{
		return SelectType.Single;
	}
}
