/*
 * Writes a lock set as one childless element whose ten attributes are the no-change flags read
 * from Locking, from noAdjustHandles through noSelect. A null Locking writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.connector;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Locking;

public class ForLocking
{
	public static void write(String parentTagName, Locking locks, XMLStringBuffer xsb)
	{
		if(locks == null)
			return;
		
		// Attributes are written in the order listed. Whether an unset flag is written is decided
		// by XMLStringBuffer.property.
		xsb.startTag(parentTagName).
		property("noAdjustHandles", locks.getNoAdjustHandles()).
		property("noChangeArrowheads",locks.getNoChangeArrowheads()).
		property("noChangeAspect",locks.getNoChangeAspect()).
		property("noChangeShapeType",locks.getNoChangeShapeType()).
		property("noEditPoints",locks.getNoEditPoints()).
		property("noGrp",locks.getNoGrp()).
		property("noMove",locks.getNoMove()).
		property("noResize",locks.getNoResize()).
		property("noRot",locks.getNoRot()).
		property("noSelect",locks.getNoSelect()).
		endTag(false);
	}
}
