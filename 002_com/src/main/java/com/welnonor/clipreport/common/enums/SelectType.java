/*
 * Maps the two selection modes, Multi and Single, to the short codes 0 and 1.
 */
package com.welnonor.clipreport.common.enums;

public enum SelectType
{
	Multi((short) 0),
	Single((short) 1);

	private short value;

	private SelectType(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Unknown codes give Multi, the constant with code 0.
	 */
	public static SelectType valueOf(short value)
	{
		for(SelectType ls : values())
		{
			if (ls .value == value) return ls ;
		}
		return SelectType.Multi;
	}

}
