/*
 * Writes the frame-locks element as one self-closed tag with six lock attributes in fixed order:
 * noGrp, noDrilldown, noSelect, noChangeAspect, noMove, noResize.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.GraphicalObjectFrameLocking;

public class ForGraphicalObjectFrameLocking {
	public static void write(String name, GraphicalObjectFrameLocking graphicFrameLocks, XMLStringBuffer xsb) {
		if(graphicFrameLocks == null) return;
		
		// endTag(false) is used because this element gets no children here, so no endElement call
		// follows. A null object writes nothing.
		xsb.startTag(name)
		    .property("noGrp",graphicFrameLocks.getNoGrp())
		    .property("noDrilldown",graphicFrameLocks.getNoDrilldown())
		    .property("noSelect",graphicFrameLocks.getNoSelect())
		    .property("noChangeAspect",graphicFrameLocks.getNoChangeAspect())
			.property("noMove",graphicFrameLocks.getNoMove())
			.property("noResize",graphicFrameLocks.getNoResize())
			.endTag(false);
	}
}
