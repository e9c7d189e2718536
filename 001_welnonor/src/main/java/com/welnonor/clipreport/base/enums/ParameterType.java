/*
 * Maps two parameter directions to the short codes 0 and 1, and maps codes back to directions.
 */
package com.welnonor.clipreport.base.enums;

public enum ParameterType {
	Input((short) 0),
	Output((short) 1);

	private short value;

    ParameterType(short value) {
        this.value = value;
    }

	public short getValue(){
		return this.value;
	}

	/**
	 * A code that matches neither, such as 5, falls back to Input instead of throwing.
	 */
	public static ParameterType valueOf(short value) {
		for (ParameterType item : ParameterType.values()) {
			if (item.value == value) {
				return item;
			}
		}
		return ParameterType.Input;
	}
}
