/*
 * Writes one grid column as a self-closed element whose only attribute is the width w. A null
 * column writes nothing, and endTag(false) means no close tag is needed.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.TableCol;

public class ForTableCol {
	public static void write(String name, TableCol tc, XMLStringBuffer xsb) {
		if(tc == null) return;
		
		xsb.startTag(name).property("w",tc.getW()).endTag(false);
	}
}
