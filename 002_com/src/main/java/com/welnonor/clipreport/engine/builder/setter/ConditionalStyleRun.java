/*
 * Resolves a conditional style to one string value, either for the current record-set row or for a
 * row inside a crosstab cell. Each list overload looks up the style by ID and passes it to the
 * matching per-style overload. That overload tests every property setting's condition in order and
 * keeps the value of the last setting that matches. A matching setting yields its fixed text or a
 * field value. Null means no style was found for the ID or no condition held.
 */
package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.ConditionCheck;
import com.welnonor.clipreport.engine.data.ConditionCrosstabCheck;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyleList;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormPropertySetting;

public class ConditionalStyleRun {
	public static String run(FormConditionalStyleList conditionalStyleList , int pID,  RecordSetViewManager recordSetViewManager){
		String strTmp = null;
		FormConditionalStyle conditionalStyle = conditionalStyleList.find(pID);
		if(conditionalStyle!=null){
			strTmp = run(conditionalStyle , recordSetViewManager);
		}
		
		return strTmp;
	}
	
	public static String run(FormConditionalStyle conditionalStyle , RecordSetViewManager recordSetViewManager){
		String strTmp = null;
		
		// The row is read once before the loop, so every condition is tested against the same
		// current row of the current record-set view.
		RecordNodeRow currentRow = recordSetViewManager.getCurrentRecordSetView().getCurrentRow();
		// The loop does not stop at the first match, so a later match overwrites an earlier one.
		// If settings A and B both match, the result is B's value.
		for(FormPropertySetting propertySetting:conditionalStyle.getPropertySettingList()){
			if(ConditionCheck.compare(propertySetting.getCondition(), currentRow, recordSetViewManager)==true){
				if(propertySetting.getValueType()==ApplyValueType.Text){
					strTmp = propertySetting.getValueText();
				}else{
					strTmp = recordSetViewManager.getFieldValue(propertySetting.getValueField());
				}
			}
		}
		
		return strTmp;
	}
	
	
	public static String run(FormConditionalStyleList conditionalStyleList , int pID , RecordNodeRow currentRow, DocumentCrosstabCellNormal documentCrosstabCell,  RecordSetViewManager recordSetViewManager){
		String strTmp = null;
		FormConditionalStyle conditionalStyle = conditionalStyleList.find(pID);
		if(conditionalStyle!=null){
			strTmp = run(conditionalStyle , currentRow , documentCrosstabCell ,recordSetViewManager);
		}
		
		return strTmp;
	}
	
	public static String run(FormConditionalStyle conditionalStyle , RecordNodeRow currentRow, DocumentCrosstabCellNormal documentCrosstabCell,  RecordSetViewManager recordSetViewManager){
		String strTmp = null;
		for(FormPropertySetting propertySetting:conditionalStyle.getPropertySettingList()){
			// The same last-match rule applies as in the row overload, but conditions and field
			// values are evaluated against the crosstab cell as well as the row.
			if(ConditionCrosstabCheck.compare(propertySetting.getCondition(), currentRow,documentCrosstabCell, recordSetViewManager)==true){
				if(propertySetting.getValueType()==ApplyValueType.Text){
					strTmp = propertySetting.getValueText();
				}else{
					strTmp = ConditionCrosstabCheck.getFieldValue(currentRow, documentCrosstabCell, propertySetting.getValueField(), recordSetViewManager);
				}
			}
		}
		
		
		
		return strTmp;
	}
}
