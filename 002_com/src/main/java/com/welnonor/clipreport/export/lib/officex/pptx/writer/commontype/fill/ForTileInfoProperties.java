/*
 * Writes a TileInfoProperties as one childless element whose attributes are, in order, tx, ty, sx,
 * sy, flip and algn, taken straight from the getters; a null argument writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.TileInfoProperties;

/**
 * TileInfoProperties 
 *
 */
public class ForTileInfoProperties {
	
	public static void write(String nodeName, TileInfoProperties tile, XMLStringBuffer xsb) {
		if (tile == null) {
			return;
		}
		xsb.startTag(nodeName)
			.property("tx", tile.getTx())
			.property("ty", tile.getTy())
			.property("sx", tile.getSx())
			.property("sy", tile.getSy())
			.property("flip", tile.getFlip())
			.property("algn", tile.getAlgn())
			.endTag(false);
	}
}
