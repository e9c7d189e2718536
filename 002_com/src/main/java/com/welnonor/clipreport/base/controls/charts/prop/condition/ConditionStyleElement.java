/*
 * Maps each style element a condition can set to a short code, with gaps between the groups: 80 to
 * 88 for the background entries, 96 to 99 for the line entries and 112 to 118 for the font
 * entries.
 */
package com.welnonor.clipreport.base.controls.charts.prop.condition;

public enum ConditionStyleElement {
	
	Invisible((short)0),
	BackStyle((short)80),
	BackColor((short)81),
	FillStyle((short)82),
	FillColor((short)83),
	GradientType((short)84),
	GradientStartColor((short)85),
	GradientEndColor((short)86),
	GradientStartLightness((short)87),
	GradientEndLightness((short)88),
	LineType((short)96),
	LineStyle((short)97),
	LineWidth((short)98),
	LineColor((short)99),
	FontName((short)112),
	FontSize((short)113),
	FontBold((short)114),
	FontItalic((short)115),
	FontUnderline((short)116),
	FontStrike((short)117),
	FontColor((short)118);

	private short value;

	private ConditionStyleElement(short value){
		this.value = value;
	}
	
	public short getValue(){
		return value;
	}
	
	public static ConditionStyleElement valueOf(short value){
		
		for(ConditionStyleElement ls : ConditionStyleElement.values()){
			if(ls.value == value)
				return ls;
		}
		
		// An unmatched code, such as 89, returns BackStyle, not the Invisible entry at 0.
		return ConditionStyleElement.BackStyle;
	}
	
}
