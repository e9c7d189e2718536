/*
 * Writes the text-body properties of a word-processing shape as wps:bodyPr. An empty BodyPr
 * collapses to a self-closing tag. Otherwise the attributes are written, then the optional preset
 * text warp with its adjust list, then the optional noAutofit marker, and the element is closed.
 * The children follow the order the DrawingML schema lists them, with prstTxWarp before the
 * autofit choice.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.document.content.drawing;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.AvLst;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.BodyPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.NoAutofit;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.PrstTxWarp;

public class ForBodyPr{
	public static void write(BodyPr bodyPr,ZipFile zip){
		// When isEmpty is true, none of the attributes or children below are written, whatever the
		// getters would return.
		if(bodyPr.isEmpty()){
			zip.write("<wps:bodyPr/>");
		}
		else{
			startBodyPr(bodyPr, zip);
			prstTxWarp(bodyPr.get_prstTxWarp(), zip);
			noAutofit(bodyPr.get_noAutofit(), zip);
			endBodyPr(zip);
		}
	}

	//////////////////////////////////////////////////////////////////////
	private static void startBodyPr(BodyPr bodyPr,ZipFile zip){
		zip.write("<wps:bodyPr ");
		// The attributes are written one after another in a fixed order; XML gives that order no
		// meaning, but changing it changes the bytes produced.
		zip.write(XMLGen.property("compatLnSpc", bodyPr.isCompatLnSpc()));
		zip.write(XMLGen.property("forceAA", bodyPr.isForceAA()));
		zip.write(XMLGen.property("anchorCtr", bodyPr.isAnchorCtrl()));
		zip.write(XMLGen.property("anchor", bodyPr.getAnchor()));
		zip.write(XMLGen.property("fromWordArt", bodyPr.isFromWordArt()));
		zip.write(XMLGen.property("rtlCol", bodyPr.isRtlCol()));
		zip.write(XMLGen.property("spcCol", bodyPr.getSpcCol()));
		zip.write(XMLGen.property("numCol", bodyPr.getNumCol()));
		zip.write(XMLGen.property("bIns", bodyPr.getbIns()));
		zip.write(XMLGen.property("rIns", bodyPr.getrIns()));
		zip.write(XMLGen.property("tIns", bodyPr.gettIns()));
		zip.write(XMLGen.property("lIns", bodyPr.getlIns()));
		zip.write(XMLGen.property("wrap", bodyPr.getWrap()));
		zip.write(XMLGen.property("vert", bodyPr.getVert()));
		zip.write(XMLGen.property("horzOverflow", bodyPr.getHorzOverflow()));
		zip.write(XMLGen.property("vertOverflow", bodyPr.getVertOverflow()));
		zip.write(XMLGen.property("spcFirstLastPara", bodyPr.isSpcFirstLastPara()));
		zip.write(XMLGen.property("rot", bodyPr.getRot()));
		zip.write(">");

	}

	private static void prstTxWarp(PrstTxWarp prstTxWarp,ZipFile zip){
		if(prstTxWarp!=null){
			startPrstTxWarp(prstTxWarp, zip);
			avLst(prstTxWarp.get_avLst(), zip);
			endPrstTxWarp(zip);
		}
	}

	private static void startPrstTxWarp(PrstTxWarp prstTxWarp,ZipFile zip){
		// The opening tag and its prst attribute are built as one string and written in a single
		// call, since prstTxWarp carries only that attribute here.
		zip.write("<a:prstTxWarp "+ XMLGen.property("prst", prstTxWarp.getPrst()) +">");
	}

	private static void avLst(AvLst avLst,ZipFile zip){
		if(avLst!=null){
			// Whatever the AvLst holds, its presence alone produces the same empty <a:avLst/>
			// element.
			zip.write("<a:avLst/>");
		}
	}

	private static void endPrstTxWarp(ZipFile zip){
		zip.write("</a:prstTxWarp>");
	}

	private static void noAutofit(NoAutofit noAutofit,ZipFile zip){
		if(noAutofit!=null){
			// noAutofit is written without attributes; a null value leaves the autofit choice out
			// entirely.
			zip.write("<a:noAutofit/>");
		}
	}
	private static void endBodyPr(ZipFile zip){
		zip.write("</wps:bodyPr>");
	}
}
