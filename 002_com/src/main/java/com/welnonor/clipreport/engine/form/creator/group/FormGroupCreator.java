/*
 * Turns a base group into a form group. It copies the visibility flags, derives the grouping type
 * from the sort method, and fills only the grouping details that match that type. It then fills
 * the sort and suppress info from the same grouping summary.
 */
package com.welnonor.clipreport.engine.form.creator.group;

import com.welnonor.clipreport.base.groups.Group;
import com.welnonor.clipreport.engine.form.group.FormGroup;
import com.welnonor.clipreport.engine.form.group.FormGroupingType;

public class FormGroupCreator {
	
	public static void set(FormGroup formGroup, Group group)
	{
		// A null group leaves the form group unchanged.
		if(group == null)
			return;
		
		formGroup.setTotalVisible(group.getTotalVisible());
		formGroup.setLabelVisible(group.getLabelVisible());
		formGroup.setIfOneChildCell(group.getIfOneChildCell());
		
		setGroupingType(formGroup, group);
		// Must run after setGroupingType, because it switches on the type that call just wrote.
		setGroupingInfoByType(formGroup, group);
		FormSortGroupInfoSetter.set(formGroup.getSortInfo(), group.getGroupingSummary());
		FormSuppressGroupInfoSetter.set(formGroup.getSuppressInfo(), group.getGroupingSummary());
	}

	private static void setGroupingType(FormGroup formGroup, Group group) {
		// A sort method not listed below leaves the form group's type as it was.
		switch(group.getSortMethod())
		{
		case Ascending:
		case Descending:
		case Not:
		case Order:
			formGroup.setType(FormGroupingType.Field);
			break;
		case Count:
			formGroup.setType(FormGroupingType.Count);
			break;
		case UserDefine:
			formGroup.setType(FormGroupingType.Condition);
			break;
		}
	}

	private static void setGroupingInfoByType(FormGroup formGroup, Group group) {
		switch(formGroup.getType())
		{
		case Field:
				FormGroupingFieldSetter.set(formGroup.getFieldGrouping(), group);
			break;
		case Count:
				FormGroupingCountSetter.set(formGroup.getCountGrouping(), group);
			break;
		case Condition:
				FormGroupingConditionSetter.set(formGroup.getConditionGrouping(), group);
			break;
		}
	}
}
