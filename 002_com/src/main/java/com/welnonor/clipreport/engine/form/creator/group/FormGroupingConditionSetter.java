/*
 * Fills condition-based grouping: one conditional group per user-defined item, plus settings for
 * the rest data that matches none of them. The rest display method decides what else is filled: a
 * single group name, a full field grouping, or nothing.
 */
package com.welnonor.clipreport.engine.form.creator.group;

import com.welnonor.clipreport.base.groups.Group;
import com.welnonor.clipreport.base.groups.GroupingUserDefine;
import com.welnonor.clipreport.base.groups.GroupingUserDefineItem;
import com.welnonor.clipreport.engine.form.creator.function.FormConditionCreator;
import com.welnonor.clipreport.engine.form.group.FormGroupingCondition;
import com.welnonor.clipreport.engine.form.group.conditionalgroup.FormConditionalGroup;
import com.welnonor.clipreport.engine.form.group.conditionalgroup.FormRestDataDisplay;

public class FormGroupingConditionSetter {
	
	public static void set(FormGroupingCondition conditionGrouping, Group group) 
	{
		addConditionalGroups(conditionGrouping, group.getGroupingUserDefine()); 
		
		setRestDataDisplay(conditionGrouping.getRestDataDisplay(), group);
	}
	
	private static void addConditionalGroups(FormGroupingCondition conditionGrouping, GroupingUserDefine groupingUserDefine)
	{
		int count = groupingUserDefine.getGroupingUserDefineItemList().size();
		
		for(int index = 0; index < count; index++)
		{
			GroupingUserDefineItem item = groupingUserDefine.getGroupingUserDefineItemList().get(index);
			// Groups are appended in item order and existing entries are kept, so calling this
			// twice duplicates them.
			conditionGrouping.getConditionalGroupList().add(createConditionGroup(item));
		}
	}

	private static FormConditionalGroup createConditionGroup(GroupingUserDefineItem item)
	{
		FormConditionalGroup form = new FormConditionalGroup();
		FormConditionCreator.set(form.getCondition(), item.getCondition());
		form.setName(item.getName());
		form.setDisplayEmptyGroup(item.getDisplayEmptyGroup());
		
		return form;
	}

	private static void setRestDataDisplay(FormRestDataDisplay restDataDisplay, Group group) {
		
		restDataDisplay.setDisplayMethod(group.getGroupingUserDefine().getRestGroupDisplayMethod());
		// Must follow setDisplayMethod, because the switch reads the method just stored.
		setRestDataAddtionInfoByDisplayMethod(restDataDisplay, group);
	}

	private static void setRestDataAddtionInfoByDisplayMethod(FormRestDataDisplay restDataDisplay, Group group) {
		switch(restDataDisplay.getDisplayMethod())
		{
		case OneGroup:
			restDataDisplay.setRestGroupName(group.getGroupingUserDefine().getRestGroupNameForOneGroup());
			break;
		case EachItem:
			// FormGroupingFieldSetter.set takes the sorting order from the group's own sort
			// method. When reached through FormGroupCreator that method is UserDefine, which
			// changeSortOrder maps to Not.
			FormGroupingFieldSetter.set(restDataDisplay.getRestGroupping(), group);
			// This call overwrites that order with the user-defined sort method, so the two calls
			// must stay in this order.
			FormGroupingFieldSetter.setSortingOrder(restDataDisplay.getRestGroupping(), group.getGroupingUserDefine().getSortMethod());
			break;
		// Other display methods leave the rest group name and the rest grouping untouched.
		default:
			break;
		}
	}

}
