/*
 * Writes a table cell's properties as a w:tcPr element. write opens the tag, calls one helper per
 * property in alphabetical order of element name, then closes the tag. Each helper writes nothing
 * for a null value. Simple values go through XMLGen, while shading, borders, margins and the
 * change record are handed to ForShd, ForTcBorders, ForTcMar and ForTcPrChange. ForTcPrChange
 * calls back into write for the nested properties, so the two classes recurse into each other.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.tcpr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyLongValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Shd;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TblWidth;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TrackChange;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.CellMergeTrackChange;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcBorders;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcMar;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcPrChange;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.tblpr.ForShd;

public class ForTcPr {
	
	/**
	 * tcPr must be non-null, since its getters run before any check; this also holds for the TcPr
	 * inside a tcPrChange. Example: a TcPr with gridSpan and vMerge set yields "<w:tcPr>", the
	 * w:gridSpan element, the w:vMerge element, then "</w:tcPr>".
	 */
	public static void write(TcPr tcPr, ZipFile zip){
		startTcPr(zip);
		cellDel(tcPr.get_cellDel(),zip);
		cellIns(tcPr.get_cellIns(), zip);
		cellMerge(tcPr.get_cellMerge(), zip);
		cnfStyle(tcPr.get_cnfStyle(), zip);
		gridSpan(tcPr.get_gridSpan(), zip);
		hideMark(tcPr.get_hideMark(), zip);
		hMerge(tcPr.get_hMerge(), zip);
		noWrap(tcPr.get_noWrap(), zip);
		shd(tcPr.get_shd(), zip);
		tcBorders(tcPr.get_tcBorders(), zip);
		tcFitText(tcPr.get_tcFitText(),zip);
		tcMar(tcPr.get_tcMar(), zip);
		tcPrChange(tcPr.get_tcPrChange(), zip);
		tcW(tcPr.get_tcW(), zip);
		textDirection(tcPr.get_textDirection(), zip);
		vAlign(tcPr.get_vAlign(), zip);
		vMerge(tcPr.get_vMerge(), zip);
		endTcPr(zip);
	}
	
	private static void startTcPr(ZipFile zip){
		zip.write("<w:tcPr>");
	}
	
	/**
	 * Cell insertion and deletion are tracked-change records, written through XMLGen.trackChange
	 * under their own element names.
	 */
	private static void cellDel(TrackChange cellDel,ZipFile zip){
		if(cellDel != null){
			zip.write(XMLGen.trackChange("w:cellDel", cellDel));
		}
	}
	
	private static void cellIns(TrackChange cellIns,ZipFile zip){
		if(cellIns != null){
			zip.write(XMLGen.trackChange("w:cellIns", cellIns));
		}
	}
	
	/**
	 * Unlike cellDel and cellIns, cellMerge is assembled by hand, so vMerge and vMergeOrig follow
	 * the shared track-change attributes inside one self-closing tag.
	 */
	private static void cellMerge(CellMergeTrackChange cellMerge,ZipFile zip){
		if(cellMerge != null){
			zip.write("<w:cellMerge ");
			zip.write(XMLGen.trackChangeAttribute(cellMerge));
			zip.write(XMLGen.optProperty("w:vMerge",cellMerge.getvMerge()));
			zip.write(XMLGen.optProperty("w:vMergeOrig",cellMerge.getvMergeOrig()));
			zip.write("/>");
		}
	}
	
	private static void cnfStyle(OnlyStringValueElement cnfStyle,ZipFile zip){
		if(cnfStyle != null){
			zip.write(XMLGen.onlyOneValueElement("w:cnfStyle",cnfStyle));
		}
	}
	
	/**
	 * gridSpan is the only long-valued property here, yet it goes through the same
	 * XMLGen.onlyOneValueElement name as the string and boolean values.
	 */
	private static void gridSpan(OnlyLongValueElement gridSpan,ZipFile zip){
		if(gridSpan != null){
			zip.write(XMLGen.onlyOneValueElement("w:gridSpan",gridSpan));
		}
	}
	
	private static void hideMark(OnlyBooleanValueElement hideMark,ZipFile zip){
		if(hideMark != null){
			zip.write(XMLGen.onlyOneValueElement("w:hideMark",hideMark));
		}
	}
	
	private static void hMerge(OnlyStringValueElement hMerge,ZipFile zip){
		if(hMerge != null){
			zip.write(XMLGen.onlyOneValueElement("w:hMerge", hMerge));
		}
	}
	
	private static void noWrap(OnlyBooleanValueElement noWrap,ZipFile zip){
		if(noWrap != null){
			zip.write(XMLGen.onlyOneValueElement("w:noWrap", noWrap));
		}
	}
	
	/**
	 * Shading reuses ForShd from the table properties package, so cells and tables produce the
	 * same w:shd form.
	 */
	private static void shd(Shd shd,ZipFile zip){
		if(shd != null){
			ForShd.write(shd, zip);
		}
	}
	
	private static void tcBorders(TcBorders tcBorders,ZipFile zip){
		if(tcBorders != null){
			ForTcBorders.write(tcBorders, zip);
		}
	}
	
	private static void tcFitText(OnlyBooleanValueElement tcFitText,ZipFile zip){
		if(tcFitText != null){
			zip.write(XMLGen.onlyOneValueElement("w:tcFitText", tcFitText));
		}
	}
	
	private static void tcMar(TcMar tcMar,ZipFile zip){
		if(tcMar != null){
			ForTcMar.write(tcMar, zip);
		}
	}
	
	/**
	 * Each tcPrChange holds a nested TcPr, which ForTcPrChange writes by calling write again. If
	 * that nested TcPr has its own change record, the recursion goes one level deeper. It ends at
	 * the first level whose tcPrChange is null.
	 */
	private static void tcPrChange(TcPrChange tcPrChange,ZipFile zip){
		if(tcPrChange != null){
			ForTcPrChange.write(tcPrChange, zip);
		}
	}
	
	private static void tcW(TblWidth tcW,ZipFile zip){
		if(tcW !=null){
			zip.write(XMLGen.tblWidth("w:tcW", tcW));
		}
	}
	
	private static void textDirection(OnlyStringValueElement textDirection,ZipFile zip){
		if(textDirection !=null){
			zip.write(XMLGen.onlyOneValueElement("w:textDirection", textDirection));
		}
	}
	
	private static void vAlign(OnlyStringValueElement vAlign,ZipFile zip){
		if(vAlign !=null){
			zip.write(XMLGen.onlyOneValueElement("w:vAlign", vAlign));
		}
	}
	
	private static void vMerge(OnlyStringValueElement vMerge,ZipFile zip){
		if(vMerge !=null){
			zip.write(XMLGen.onlyOneValueElement("w:vMerge", vMerge));
		}
	}
	
	/**
	 * Always written, to match startTcPr.
	 */
	private static void endTcPr(ZipFile zip){
		zip.write("</w:tcPr>");
	}

}
