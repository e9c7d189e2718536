/*
 * Enumerates the sub-data scopes All, Group and Row; ordinals follow this declaration order.
 */
package com.welnonor.clipreport.engine.form.data;

public enum FormSubDataType
{
	All, Group, Row
}
