/*
 * Maps the targets of a condition style to the short codes 0 to 3.
 */
package com.welnonor.clipreport.base.controls.charts.prop.condition;

public enum ConditionStyleCategory {
	
	Series((short)0),
	Point((short)1),
	Mark((short)2),
	InnerMark((short)3);

	private short value;

	private ConditionStyleCategory(short value){
		this.value = value;
	}
	
	public short getValue(){
		return value;
	}
	
	public static ConditionStyleCategory valueOf(short value){
		
		for(ConditionStyleCategory ls : ConditionStyleCategory.values()){
			if(ls.value == value)
				return ls;
		}
		
		// Any code outside 0 to 3, such as 4, yields Series.
		return ConditionStyleCategory.Series;
	}
	
}
