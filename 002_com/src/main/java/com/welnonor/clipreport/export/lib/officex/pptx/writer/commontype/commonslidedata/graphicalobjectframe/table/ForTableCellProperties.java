/*
 * Writes the cell-properties element with the margins, vert, anchor, anchorCtr and horzOverflow
 * values as attributes. Its child elements follow in fixed order: six line elements, the cell3D
 * settings, and the fill. The start tag is left open only when hasChild() is true, and endElement
 * closes it under the same test. A null object writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.TableCellProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table.properties.ForCell3D;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill.ForFillProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.line.ForLineProperties;

public class ForTableCellProperties {
	public static void write(String name, TableCellProperties tcPr, XMLStringBuffer xsb) {
		
		if(tcPr == null) return;
		
		startElement(name, tcPr, xsb);
		
		// Lines are written in the order lnL, lnR, lnT, lnB, lnTlToBr, lnBlToTr. Each call reuses
		// ForLineProperties with a different tag name, so this order alone fixes their sequence in
		// the output.
		ForLineProperties.write("a:lnL", tcPr.getLnL(), xsb);
		ForLineProperties.write("a:lnR", tcPr.getLnR(), xsb);
		ForLineProperties.write("a:lnT", tcPr.getLnT(), xsb);
		ForLineProperties.write("a:lnB", tcPr.getLnB(), xsb);
		ForLineProperties.write("a:lnTlToBr", tcPr.getLnTlToBr(), xsb);
		ForLineProperties.write("a:lnBlToTr", tcPr.getLnBlToTr(), xsb);
		
		ForCell3D.write("a:cell3D", tcPr.getCell3D(), xsb);
		// The fill is written from the whole properties object rather than from a getter result,
		// and it comes last, after the lines and the cell3D settings.
		ForFillProperties.writeChild(tcPr, xsb);
		 
		endElement(name, tcPr, xsb);
	}
	
	private static void startElement(String name, TableCellProperties tcPr, XMLStringBuffer xsb) {
		xsb.startTag(name).property("marL",tcPr.getMarL())
						  .property("marR",tcPr.getMarR())
						  .property("marT",tcPr.getMarT())
						  .property("marB",tcPr.getMarB())
						  .property("vert",tcPr.getVert())
						  .property("anchor",tcPr.getAnchor())
						  .property("anchorCtr",tcPr.getAnchorCtr())
						  .property("horzOverflow",tcPr.getHorzOverflow())
						  .endTag(tcPr.hasChild());
	}

	private static void endElement(String name, TableCellProperties tcPr, XMLStringBuffer xsb) {
		if(tcPr.hasChild()) {
			xsb.endElement(name);
		}
	}
}
