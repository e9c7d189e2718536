/*
 * Maps the two selectable areas, Check and Text, to the short codes 0 and 1.
 */
package com.welnonor.clipreport.common.enums;

public enum SelectArea
{
	Check((short) 0),
	Text((short) 1);
	
	private short value;

	private SelectArea(short value) {
		this.value = value;
	}
	
	public short getValue() {
		return value;
	}
	
	/**
	 * Unknown codes give Text, code 1, and not Check, which has code 0.
	 */
	public static SelectArea valueOf(short value)
	{
		for(SelectArea ls : values())
		{
			if (ls .value == value) return ls ;
		}
		return SelectArea.Text;
	}
}
