/*
 * Writes a customer data list: an opening tag, each custData entry by index, then the optional
 * tags element, and a closing tag when the list has children. Both kinds of entry go through the
 * shared writer for elements that carry a relationship id.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.CustomerDataList;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.ForHavingRIdElement;

public class ForCustomerDataList
{
	public static void write(String parentTagName, CustomerDataList custDataLst, XMLStringBuffer xsb)
	{
		if(custDataLst == null)
			return;
		
		startElement(parentTagName,custDataLst, xsb);
		
		custDatas(custDataLst, xsb);
		// p:tags is written after all p:custData entries, so it stays last inside the list.
		ForHavingRIdElement.write("p:tags", custDataLst.getTags(), xsb);
		
		endElement(parentTagName,custDataLst, xsb);
		
	}
	
	private static void startElement(String parentTagName, CustomerDataList custDataLst, XMLStringBuffer xsb)
	{
		xsb.startTag(parentTagName).
		endTag(custDataLst.hasChild());
	}
	
	private static void custDatas(CustomerDataList custDataLst, XMLStringBuffer xsb)
	{
		// The count is read once before the loop starts. With a count of zero, no p:custData is
		// written. For example, a count of 2 writes indices 0 and 1.
		for(int index = 0, count = custDataLst.getCount_custData(); index < count; index++)
			ForHavingRIdElement.write("p:custData", custDataLst.get_custData(index),xsb);
		
	}
	
	private static void endElement(String parentTagName, CustomerDataList custDataLst, XMLStringBuffer xsb)
	{
		if(custDataLst.hasChild())
			xsb.endElement(parentTagName);
	}
}
