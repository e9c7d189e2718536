/*
 * Writes one control as a single element with r:id, image height and width, name, icon flag and
 * shape id attributes, closed with endTag(false) and no children. A null control writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.Control;

public class ForControl
{
	public static void write(String parentTagName, Control c, XMLStringBuffer xsb)
	{
		if(c == null)
			return;
		
		xsb.startTag(parentTagName).
		property("r:id", c.getRid()).
		property("imgH", c.getImgH()).
		property("imgW", c.getImgW()).
		property("name", c.getName()).
		property("showAsIcon", c.getShowAsIcon()).
		property("spid", c.getSpid()).
		endTag(false);
	}
}
