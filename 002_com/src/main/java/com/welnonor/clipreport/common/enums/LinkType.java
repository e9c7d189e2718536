/*
 * Maps link kinds to short codes, with None at -1 and the others from 0 to 2.
 */
package com.welnonor.clipreport.common.enums;

public enum LinkType
{
	None((short) -1),
	Web((short) 0),
	Report((short) 1),
	Drilling((short) 2);

	private short value;

	private LinkType(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Any code that matches no constant also gives None.
	 */
	public static LinkType valueOf(short value)
	{
		for(LinkType lt : values())
		{
			if (lt.value == value) return lt;
		}
		return LinkType.None;
	}
}
