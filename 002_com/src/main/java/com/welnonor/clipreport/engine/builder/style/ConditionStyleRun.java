/*
 * Picks the conditional-style value for the current context by checking each property setting's
 * condition in list order with ConditionCheck.compare. It returns null when the style is null or
 * no condition matches.
 */
package com.welnonor.clipreport.engine.builder.style;

import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormPropertySetting;

public class ConditionStyleRun {
	public static String run(FormConditionalStyle conditionalStyle, ConditionCheckData checkData){
		
		String value = null;
		if(conditionalStyle != null)
		{
			for(FormPropertySetting propertySetting : conditionalStyle.getPropertySettingList())
			{
				if(ConditionCheck.compare(propertySetting.getCondition(),checkData))
				{
					// Later matches overwrite earlier ones, so the last matching setting wins.
					value = propertySetting.getDataValue(checkData.getRecordSetViewManager());					
				}				
			}
		}		  		
		return value;
	}
}
