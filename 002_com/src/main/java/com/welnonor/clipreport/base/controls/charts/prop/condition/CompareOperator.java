/*
 * Maps compare operators to stored short codes, from -1 for Always up to 7.
 */
package com.welnonor.clipreport.base.controls.charts.prop.condition;

public enum CompareOperator{
	
	Always((short)-1),
	Equal((short)0),
	NotEqual((short)1),
	LessThen((short)2),
	GreateThen((short)3),
	LessEqual((short)4),
	GreateEqual((short)5),
	Between((short)6),
	FieldValue((short)7);
	
	private short value;

	private CompareOperator(short value){
		this.value = value;
	}
	
	public short getValue(){
		return value;
	}
	
	public static CompareOperator valueOf(short value){
		
		for(CompareOperator co : CompareOperator.values()){
			if(co.value == value)
				return co;
		}
		
		// An unknown code, such as 8, falls back to Equal instead of failing.
		return CompareOperator.Equal;
	}
	
}
