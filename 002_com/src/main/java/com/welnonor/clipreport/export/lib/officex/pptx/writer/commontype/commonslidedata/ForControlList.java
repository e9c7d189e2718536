/*
 * Writes a control list: an opening tag, one p:control element per Control in iteration order, and
 * a closing tag when the list reports children.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.Control;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.ControlList;

public class ForControlList
{
	public static void write(String parentTagName, ControlList controls, XMLStringBuffer xsb)
	{
		if(controls == null)
			return;
		
		startElement(parentTagName, controls, xsb);
		controls(controls, xsb);
		endElement(parentTagName, controls, xsb);
		
	}
	
	/**
	 * endTag receives hasChild(), so the element is left open for controls only when there are
	 * some. endElement repeats the same test so the tags match.
	 */
	private static void startElement(String parentTagName, ControlList controls, XMLStringBuffer xsb)
	{
		xsb.startTag(parentTagName).
		endTag(controls.hasChild());
		
	}
	
	/**
	 * The for-each loop requires ControlList to be Iterable over Control. A null entry is skipped
	 * by ForControl.write.
	 */
	private static void controls(ControlList controls, XMLStringBuffer xsb)
	{
		for(Control c: controls)
		{
			ForControl.write("p:control", c, xsb);
		}
		
	}
	
	private static void endElement(String parentTagName, ControlList controls, XMLStringBuffer xsb)
	{
		if(controls.hasChild())
			xsb.endElement(parentTagName);
	}
}
