/*
 * Fills a RecordSet from XML. readRecordSet selects the nodes that match a path under the root,
 * and addNewRow turns each node into one row holding one string per form data field, in the order
 * of the form's field list. Each field's value is read by its own XML path relative to the node,
 * then adjusted by the engine options before the row is added.
 */
package com.welnonor.clipreport.engine.util.data;

import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.XmlLibraryJDOM2;
import com.welnonor.clipreport.engine.context.EngineOption;
import com.welnonor.clipreport.engine.data.recordset.RecordSet;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldData;
import com.welnonor.org.jdom2.Element;

import java.util.ArrayList;
import java.util.List;

public class XMLDataReader
{
	public static void readRecordSet(RecordSet recordSet, Element xmlRoot, String nodePath ,FormData formData ,EngineOption option, String xmlWhiteSpace, Log log)
	{
		ArrayList<FormFieldData> dataFieldList =  formData.getDataFieldList();
		
		// A null root leaves the record set untouched and logs nothing.
		if(xmlRoot != null)
		{
			List<Element> xmlElementList =  XmlLibraryJDOM2.selectNodes(xmlRoot, nodePath);
			if(xmlElementList != null)
			{
				boolean isTrim = false;
				// xmlWhiteSpace must not be null; "0" or an empty string turns on trimming of
				// every value read, and any other value keeps whitespace.
				if(xmlWhiteSpace.equals("0") || xmlWhiteSpace.equalsIgnoreCase(""))
				{
                    isTrim = true;
				}
				
				// With no data fields no rows are added, so the warning below is logged.
				if(dataFieldList.size() > 0) 
				{
					for(Element rootNode : xmlElementList)
					{
						addNewRow(recordSet, rootNode, dataFieldList, option, isTrim, log);
					}
				}
			}
			
			if(recordSet.getRowCount() == 0)
			{
				if(log != null)
					log.warning("There is no XML data.");
			}
			else
			{
				if(log != null)
					log.debug("XML data load rows : " + recordSet.getRowCount());
			}
		}
	}
	
	private static void addNewRow(RecordSet recordSet, Element rootNode, ArrayList<FormFieldData> dataFieldList, EngineOption option, boolean isTrim, Log log)
	{
		ArrayList<String> dataList =  new ArrayList<String>();
		
		for(FormFieldData dataField : dataFieldList)
		{
			String data = XmlLibraryJDOM2.selectSingleString(rootNode, dataField.getXMLPath(), isTrim, log);
			
			// When blank-by-int is on, a blank Number or Currency value becomes "0", and tab
			// expansion is then skipped for those fields because the two adjustments are
			// alternatives.
			if(option.isBlankByInt()
					&& (dataField.getDataType() == DataType.Number || dataField.getDataType() == DataType.Currency))
			{
				String trimData = StringLib.trim(data);
				
				if(trimData.equals("")) data = "0";
			}
			else if(option.getTabWidth() != 0)
			{
				StringBuffer buffer = new StringBuffer();
				
				for(int i = 0; i < option.getTabWidth(); i++)
				{
					buffer.append(" ");	
				}
				
				// Each tab becomes tab-width spaces, so width 4 turns "a\tb" into "a    b".
				data = data.replaceAll("\t", buffer.toString());
				buffer = null;
			}
			
			if(option.isUnEscapeHtmlEntity()) data = StringLib.unescapeHtmlEntity(data);
			
			dataList.add(data);
		}
		
		recordSet.addRow(dataList, log);
	}
}
