/*
 * Writes the common slide data element: a start tag with a name attribute, then the background,
 * shape tree, customer data list and control list in that order, then the closing tag. Unlike most
 * sibling writers here, the element is always opened with a body and closed, even when every child
 * is null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.CommonSlideData;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape.ForGroupShape;

public class ForCommonSlideData
{
	public static void write(String parentTagName, CommonSlideData cSld, XMLStringBuffer xsb)
	{
		if(cSld == null)
			return;
		
		startElement(parentTagName,cSld, xsb);
		
		// The child order follows the sequence PresentationML expects inside slide data. Each call
		// writes nothing when its getter returns null.
		ForBackground.write("p:bg",cSld.getBg(),xsb);
		ForGroupShape.write("p:spTree", cSld.getSpTree(), xsb);
		ForCustomerDataList.write("p:custDataLst", cSld.getCustDataLst(), xsb);
		ForControlList.write("p:controls",cSld.getControls(),xsb);
		
		endElement(parentTagName,xsb);
		
	}
	
	private static void startElement(String parentTagName, CommonSlideData cSld, XMLStringBuffer xsb)
	{
		xsb.startTag(parentTagName).
		property("name",cSld.getName()).
		endTag(true);
	}
	
	private static void endElement(String parentTagName, XMLStringBuffer xsb)
	{
		xsb.endElement(parentTagName);
	}
}
