/*
 * Writes a cell's borders as a w:tcBorders element: write opens the tag, passes each of the eight
 * edges of the TcBorders to a helper, and closes the tag. Each helper skips a null edge, so only
 * set edges appear. They come out in alphabetical order of element name, including the diagonals
 * tl2br and tr2bl. With no edges set, the output is just the empty open and close tags.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.tcpr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Border;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcBorders;

public class ForTcBorders {

	/**
	 * tcBorders must be non-null, because its getters are called before anything is checked;
	 * ForTcPr only calls this method after its own null check.
	 */
	public static void write(TcBorders tcBorders, ZipFile zip){
		startTcBorders(zip);
		bottom(tcBorders.get_bottom(),zip);
		insideH(tcBorders.get_insideH(), zip);
		insideV(tcBorders.get_insideV(), zip);
		left(tcBorders.get_left(), zip);
		right(tcBorders.get_right(), zip);
		tl2br(tcBorders.get_tl2br(), zip);
		top(tcBorders.get_top(), zip);
		tr2bl(tcBorders.get_tr2bl(), zip);
		endTcBorders(zip);
	}
	
	private static void startTcBorders(ZipFile zip){
		zip.write("<w:tcBorders>");
	}
	
	private static void bottom(Border bottom,ZipFile zip){
		if(bottom != null){
			zip.write(XMLGen.border("w:bottom", bottom));
		}
	}
	
	private static void insideH(Border insideH,ZipFile zip){
		if(insideH != null){
			zip.write(XMLGen.border("w:insideH", insideH));
		}
	}
	
	private static void insideV(Border insideV,ZipFile zip){
		if(insideV != null){
			zip.write(XMLGen.border("w:insideV", insideV));
		}
	}
	
	private static void left(Border left,ZipFile zip){
		if(left != null){
			zip.write(XMLGen.border("w:left", left));
		}
	}
	
	private static void right(Border right,ZipFile zip){
		if(right != null){
			zip.write(XMLGen.border("w:right", right));
		}
	}
	
	private static void tl2br(Border tl2br,ZipFile zip){
		if(tl2br != null){
			zip.write(XMLGen.border("w:tl2br", tl2br));
		}
	}
	
	private static void top(Border top,ZipFile zip){
		if(top != null){
			zip.write(XMLGen.border("w:top", top));
		}
	}
	
	private static void tr2bl(Border tr2bl,ZipFile zip){
		if(tr2bl != null){
			zip.write(XMLGen.border("w:tr2bl", tr2bl));
		}
	}
	
	/**
	 * Written unconditionally to balance startTcBorders.
	 */
	private static void endTcBorders(ZipFile zip){
		zip.write("</w:tcBorders>");
	}
	
}
