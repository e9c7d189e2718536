package com.welnonor.clipreport.export.reportresult.control;

import com.welnonor.clipreport.export.reportresult.enums.ControlType;

/**
 * A control of a result page; each kind tells its type.
 */
public abstract class Control
{
	public abstract ControlType getType();
}
