/*
 * Fills count-based grouping by parsing a comma-separated list of counts and linking the group
 * name reference field.
 */
package com.welnonor.clipreport.engine.form.creator.group;

import com.welnonor.clipreport.base.groups.Group;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.group.FormGroupingCount;

import java.util.ArrayList;

public class FormGroupingCountSetter {
	
	public static void set(FormGroupingCount countGrouping, Group group)
	{
		setCountList(countGrouping.getCountList(), group.getGroupingCount());
		ReferenceFieldCreator.set(
				countGrouping.getNameField(),
				group.getGroupNameField(),
				group.getRefInfomationStorage(),
				3120);
	}

	private static void setCountList(ArrayList<Integer> countList, String groupingCount)
	{		
		String[] counts = groupingCount.split(","); 
		for(String count : counts)
		{			
			// Tokens rejected by the integer check are skipped silently, and results are appended
			// to the existing list; for example "3,5,x" adds 3 and 5.
			if(StringLib.isIntegerRegex(count))
			{
				countList.add(Integer.parseInt(count));
			}
		}
	}

}
