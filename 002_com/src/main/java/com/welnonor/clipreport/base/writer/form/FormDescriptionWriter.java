/*
 * Writes a form description node whose only child is the item list, and each item in that list is
 * written as a leaf node holding a name string and a value string.
 */
package com.welnonor.clipreport.base.writer.form;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.globe.FormDescription;
import com.welnonor.clipreport.base.globe.FormDescriptionItem;

public final class FormDescriptionWriter {
	
	public static void writeFormDescription(ChartPropWriter writer, FormDescription formDescription) throws java.io.IOException{ 
		writer.writeHeader(formDescription.getObjectID(), 0, 1); 
		
		RexObjectList formDescriptionItemList= formDescription.getFormDescriptionItemList();
		writer.writeHeader(formDescriptionItemList.getObjectID(), 0, formDescriptionItemList.size());
		for (int j = 0, count = formDescriptionItemList.size() ; j < count ; j++) { 
			FormDescriptionItem formDescriptionItem = (FormDescriptionItem)formDescriptionItemList.get(j);
			// Two properties and no children per item: name 1750, then value 1760, both plain
			// strings.
			writer.writeHeader(formDescriptionItem.getObjectID(), 2, 0);
			writer.writePlainStringProp(1750, formDescriptionItem.getName());
			writer.writePlainStringProp(1760, formDescriptionItem.getValue());
		}
	}
}
