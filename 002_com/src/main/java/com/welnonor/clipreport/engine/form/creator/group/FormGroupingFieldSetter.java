/*
 * Fills field-based grouping from a group: the grouping and alternate name reference fields, the
 * sorting order from the sort method, and the sorting data type from the casting. changeSortOrder
 * is also used by rest-data grouping and by sort-by-summary info.
 */
package com.welnonor.clipreport.engine.form.creator.group;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.datas.fields.FieldData;
import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.SortDataTypeCasting;
import com.welnonor.clipreport.base.enums.SortMethod;
import com.welnonor.clipreport.base.groups.Group;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.group.FormGroupingField;
import com.welnonor.clipreport.engine.form.group.FormSortingOrder;

public class FormGroupingFieldSetter {
	
	public static void set(FormGroupingField fieldGrouping, Group group) 
	{
		RefInfomationStorage refInfoStorage = group.getRefInfomationStorage();
		
		ReferenceFieldCreator.set(
				fieldGrouping.getGroupingField(),
				group.getGroupingField(),
				refInfoStorage,
				3100);
		ReferenceFieldCreator.set(
				fieldGrouping.getOtherNameField(),
				group.getGroupNameField(),
				refInfoStorage,
				3120);
		setSortingOrder(fieldGrouping, group.getSortMethod());
		setSortingDataType(fieldGrouping, group.getDataTypeCasting());
		// without an explicit casting, numeric data fields are sorted as numbers
		if(fieldGrouping.getSortingDataType() == SortDataTypeCasting.Not)
		{
			Field field = group.getGroupingField();
			// Only plain data fields carry a data type; other field kinds, or no field, keep Not.
			// For example, casting Not with a FieldData of type Number ends as Number, while any
			// explicit casting is kept.
			if(field != null && field.getObjectID() == ObjectID.OID_FieldData)
			{
				FieldData fieldData = (FieldData)field;
				if(fieldData.getDataType() == DataType.Number)
				{
					fieldGrouping.setSortingDataType(SortDataTypeCasting.Number);
				}
			}
		}
	}
	
	public static void setSortingOrder(FormGroupingField fieldGrouping, SortMethod sortMethod) 
	{
		fieldGrouping.setSortingOrder(changeSortOrder(sortMethod));
	}
	
	public static FormSortingOrder changeSortOrder(SortMethod sortMethod)
	{
		// Order maps to DataOrdering; Count, UserDefine and any other unlisted method reach the
		// fallback and give Not.
		switch(sortMethod)
		{
		case Order:
			return FormSortingOrder.DataOrdering;
		case Ascending:
			return FormSortingOrder.Ascending;
		case Descending:
			return FormSortingOrder.Descending;
		case Not:
			return FormSortingOrder.Not;
		}
		return FormSortingOrder.Not;
	}

	private static void setSortingDataType(FormGroupingField fieldGrouping, SortDataTypeCasting sortDataTypeCasting) 
	{
		fieldGrouping.setSortingDataType(sortDataTypeCasting);
	}

}
