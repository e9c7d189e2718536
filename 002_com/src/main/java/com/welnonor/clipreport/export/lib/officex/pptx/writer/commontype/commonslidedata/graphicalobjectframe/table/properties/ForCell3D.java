/*
 * Receives the a:cell3D value that ForTableStyleCellStyle passes on; a null value returns at once,
 * and a non-null value also appends nothing to the buffer.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties.Cell3D;

public class ForCell3D {
	public static void write(String tagName, Cell3D cell3d, XMLStringBuffer xsb){
		if(cell3d == null) return;
		
		
	}
	
}
