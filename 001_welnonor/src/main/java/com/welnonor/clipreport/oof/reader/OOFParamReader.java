/*
 * Fills content-parameter models from the content-param children of a content element, with one
 * method per content type. OOFConnectionReader calls each method after it has added the content to
 * its connection. Each parameter is looked up by its name attribute and copied as trimmed text. A
 * parameter that is absent leaves the model unchanged.
 */
package com.welnonor.clipreport.oof.reader;

import com.welnonor.clipreport.common.util.XmlLibraryJDOM2;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamCSV;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamFullText;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamJSON;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamXML;
import com.welnonor.org.jdom2.Element;

public class OOFParamReader {

	protected static void createParamXML(OOFContentParamXML content,Element contentNode) {
		
		// An empty root element still sets root to an empty string. The same holds for encoding
		// below.
		Element contentParam = XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"root\"]");
		if (contentParam != null) content.setRoot(contentParam.getTextTrim());

		contentParam = XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"xslpath\"]");
		// xslpath and preservedwhitespace also skip an empty value, so an empty element there
		// leaves the model's value untouched.
		if (contentParam != null&&!contentParam.getTextTrim().equals("")) content.setXslPath(contentParam.getTextTrim());

		contentParam = XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"encoding\"]");
		if (contentParam != null) content.setEncoding(contentParam.getTextTrim());

		contentParam = XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"preservedwhitespace\"]");
		if (contentParam != null&&!contentParam.getTextTrim().equals("")) content.setPreservedWhiteSpace(contentParam.getTextTrim());
		
	}

	protected static void createParamJSON(OOFContentParamJSON content,Element contentNode) {

		Element contentParam = XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"root\"]");
		if (contentParam != null) content.setRoot(contentParam.getTextTrim());

		contentParam = XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"encoding\"]");
		if (contentParam != null) content.setEncoding(contentParam.getTextTrim());
		
	}

	/**
	 * A full-text content takes only an encoding; any other content-param is ignored.
	 */
	protected static void createParamFullText(OOFContentParamFullText content,Element contentNode) {

		Element contentParam = XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"encoding\"]");
		if (contentParam != null) content.setEncoding(contentParam.getTextTrim());
		
	}
	
	/**
	 * Values are trimmed, so a delimiter given only as whitespace is stored as an empty string.
	 */
	protected static void createParamCSV(OOFContentParamCSV content,Element contentNode) {
		
		Element contentParam = XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"row-delim\"]");
		if (contentParam != null) content.setRowDelim(contentParam.getTextTrim());

		contentParam = XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"col-delim\"]");
		if (contentParam != null) content.setColDelim(contentParam.getTextTrim());

		contentParam = XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"dataset-delim\"]");
		if (contentParam != null) content.setDatasetDelim(contentParam.getTextTrim());

		contentParam = XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"encoding\"]");
		if (contentParam != null) content.setEncoding(contentParam.getTextTrim());
		
        // dataset-index is passed to the model as text, not as a number.
        contentParam = XmlLibraryJDOM2.selectSingleNode(contentNode, "content-param[@name=\"dataset-index\"]");
        if (contentParam != null) content.setDataSetIndex(contentParam.getTextTrim());
	}
}
