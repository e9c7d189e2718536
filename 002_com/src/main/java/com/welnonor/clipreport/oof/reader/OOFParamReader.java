/*
 * Copies the named content-param children of a content node into a content-parameter object for an
 * XML, JSON or CSV source. Each method looks up one content-param element per name attribute,
 * trims its text and calls the matching setter only when that element exists, so a missing
 * parameter leaves the object's own default in place. The methods keep no state and may be called
 * in any order.
 */
package com.welnonor.clipreport.oof.reader;

import com.welnonor.clipreport.common.util.XmlLibraryJDOM2;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamCSV;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamJSON;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamXML;
import com.welnonor.org.jdom2.Element;

public class OOFParamReader
{

	protected static void createParamXML(OOFContentParamXML content, Element contentNode)
	{
		Element contentParam = (Element) XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"root\"]");
		
		// An empty root element still sets root, to the empty string, unlike xslpath below.
		if(contentParam != null)
			content.setRoot(contentParam.getTextTrim());

		contentParam = (Element) XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"xslpath\"]");
		// A blank or whitespace-only xslpath is skipped, so the object's existing path stays.
		if(contentParam != null && !contentParam.getTextTrim().equals(""))
			content.setXslPath(contentParam.getTextTrim());

		contentParam = (Element) XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"encoding\"]");
		if(contentParam != null)
			content.setEncoding(contentParam.getTextTrim());

		contentParam = (Element) XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"preservedwhitespace\"]");
		// Like xslpath, an empty value is skipped; the trimmed text is passed as a string, not
		// parsed.
		if(contentParam != null && !contentParam.getTextTrim().equals(""))
			content.setPreservedWhiteSpace(contentParam.getTextTrim());
	}
	
	protected static void createParamJSON(OOFContentParamJSON content, Element contentNode)
	{
		Element contentParam = (Element) XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"root\"]");
		
		if(contentParam != null)
			content.setRoot(contentParam.getTextTrim());
		
		contentParam = (Element) XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"encoding\"]");
		if(contentParam != null)
			content.setEncoding(contentParam.getTextTrim());
	}
	
	protected static void createParamCSV(OOFContentParamCSV content, Element contentNode)
	{
		// Each delimiter is trimmed before it is stored, so a value made only of whitespace, such
		// as a tab, arrives as the empty string.
		Element contentParam = (Element) XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"row-delim\"]");
		
		if(contentParam != null)
			content.setRowDelim(contentParam.getTextTrim());
		
		contentParam = (Element) XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"col-delim\"]");
		if(contentParam != null)
			content.setColDelim(contentParam.getTextTrim());

		contentParam = (Element) XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"dataset-delim\"]");
		if(contentParam != null)
			content.setDatasetDelim(contentParam.getTextTrim());
		
		contentParam = (Element) XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"encoding\"]");
		if(contentParam != null)
			content.setEncoding(contentParam.getTextTrim());

		contentParam = (Element) XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"dataset-index\"]");
		// The index is handed over as trimmed text; no number parsing happens here.
		if(contentParam != null)
			content.setDataSetIndex(contentParam.getTextTrim());
	}
}
