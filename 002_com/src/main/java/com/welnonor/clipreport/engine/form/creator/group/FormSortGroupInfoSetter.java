/*
 * Fills sort-by-summary info for a group: the sorting order from the summary's sort method, the
 * summary field reference, and the remaining summary settings through FormSummaryCreator.
 */
package com.welnonor.clipreport.engine.form.creator.group;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.groups.GroupingSummary;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormSummaryCreator;
import com.welnonor.clipreport.engine.form.group.FormSortGroupInfo;
import com.welnonor.clipreport.engine.form.group.FormSortingOrder;

public class FormSortGroupInfoSetter {
	
	public static void set(FormSortGroupInfo sortInfo, GroupingSummary groupingSummary) 
	{
		setSortingOrder(sortInfo, groupingSummary);
		RefInfomationStorage refInfoStorage = groupingSummary.getRefInfomationStorage();
		ReferenceFieldCreator.set(
				sortInfo.getSummaryInfo().getSummaryField(),
				groupingSummary.getSummaryField(),
				refInfoStorage,
				3280);
		FormSummaryCreator.set(sortInfo.getSummaryInfo(), groupingSummary.getSummaryInfo());
		
		// Without a summary field there is nothing to sort by, so this overrides the order set at
		// the start and must stay after setSortingOrder; for example, Descending with a null field
		// ends as Not.
		if(groupingSummary.getSummaryField() == null)
		{
			sortInfo.setSortingOrder(FormSortingOrder.Not);
		}
	}

	private static void setSortingOrder(FormSortGroupInfo sortInfo, GroupingSummary groupingSummary) 
	{
		FormSortingOrder so = FormGroupingFieldSetter.changeSortOrder(groupingSummary.getSortMethod());
		sortInfo.setSortingOrder(so);
	}
}
