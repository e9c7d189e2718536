/*
 * Root of a section's property tree. Each optional child, such as page size, margins, columns,
 * borders or numbering, stays null until its create_ method builds a fresh object and returns it
 * for the caller to fill in. Header and footer references can repeat, so they live in lists that
 * the constructor allocates and that grow through the addNew_ methods. Four rsid strings sit
 * alongside as plain attributes. A get_ call made before the matching create_ returns null, so
 * callers must create a child before configuring it.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;

import java.util.ArrayList;

public class SectPr
{
	private OnlyBooleanValueElement bidi = null;
	private Cols cols = null;
	private DocGrid docGrid = null;
	
	private FootEndnoteProps endnotePr = null;
	/**
	 * Unlike the single-valued children, both reference lists are non-null once construction
	 * finishes.
	 */
	private ArrayList<HdrFtrRef> footerReferences = null;
	private FootEndnoteProps footnotePr = null;
	private OnlyBooleanValueElement formProt = null;
	private ArrayList<HdrFtrRef>  headerReferences = null;
	private LineNumber lnNumType = null;
	private OnlyBooleanValueElement noEndnote = null;
	private PaperSource paperSrc = null;
	private PageBorders pgBorders = null;
	private PageMar pgMar = null;
	private PageNumber pgNumType = null;
	private PageSz pgSz = null;
	private OnlyBooleanValueElement rtlGutter = null;
	private SectPrChange sectPrChange = null;
	private OnlyStringValueElement textDirection = null;
	private OnlyBooleanValueElement titlePg = null;
	private OnlyStringValueElement type = null;
	private OnlyStringValueElement vAlign = null;
	
	/**
	 * The rsid attributes default to the empty string, not null.
	 */
	private String rsidDel = "";
	private String rsidR = "";
	private String rsidRPr = "";
	private String rsidSect = "";
	
	/**
	 * Allocating both lists here lets addNew_ and getCount_ work without a null check, and each
	 * count starts at 0.
	 */
	public SectPr()
	{
		footerReferences = new ArrayList<HdrFtrRef>();
		headerReferences = new ArrayList<HdrFtrRef>();
	}
	
	/**
	 * Each create_ method replaces any existing child with a new default object and drops the
	 * earlier settings, so call it once and keep the returned reference. Boolean children start as
	 * false and string children as the empty string.
	 */
	public OnlyBooleanValueElement create_bidi(){bidi = new OnlyBooleanValueElement(false);return bidi;}
	public OnlyBooleanValueElement get_bidi(){return bidi;}

	public Cols create_cols(){cols = new Cols(); return cols;}
	public Cols get_cols(){return cols;}

	public DocGrid create_docGrid(){docGrid = new DocGrid(); return docGrid;}
	public DocGrid get_docGrid(){return docGrid;}

	public FootEndnoteProps create_endnotePr(){endnotePr = new FootEndnoteProps(); return endnotePr;}
	public FootEndnoteProps get_endnotePr(){return endnotePr;}

	/**
	 * Appends a new HdrFtrRef and returns it. References keep insertion order, and nothing checks
	 * for duplicates.
	 */
	public HdrFtrRef addNew_footerReference(){HdrFtrRef obj = new HdrFtrRef();footerReferences.add(obj);return obj;}
	public int getCount_footerReference(){return footerReferences.size();}	
	/**
	 * Throws IndexOutOfBoundsException when index is outside 0 to getCount_footerReference()-1.
	 */
	public HdrFtrRef get_footerReference(int index){{return footerReferences.get(index);}}

	/**
	 * footnotePr and endnotePr share the FootEndnoteProps type but are separate instances.
	 */
	public FootEndnoteProps create_footnotePr(){footnotePr = new FootEndnoteProps(); return footnotePr;}
	public FootEndnoteProps get_footnotePr(){return footnotePr;}

	public OnlyBooleanValueElement create_formProt(){formProt = new OnlyBooleanValueElement(false);return formProt;}
	public OnlyBooleanValueElement get_formProt(){return formProt;}

	/**
	 * Works like the footer methods but uses the separate headerReferences list, with the same
	 * index bounds.
	 */
	public HdrFtrRef addNew_headerReference(){HdrFtrRef obj = new HdrFtrRef();headerReferences.add(obj);return obj;}
	public int getCount_headerReference(){return headerReferences.size();}	
	public HdrFtrRef get_headerReference(int index){{return headerReferences.get(index);}}

	public LineNumber create_lnNumType(){lnNumType = new LineNumber();return lnNumType;}
	public LineNumber get_lnNumType(){return lnNumType;}

	public OnlyBooleanValueElement create_noEndnote(){noEndnote = new OnlyBooleanValueElement(false);return noEndnote;}
	public OnlyBooleanValueElement get_noEndnote(){return noEndnote;}

	public PaperSource create_paperSrc(){paperSrc = new PaperSource();return paperSrc;}
	public PaperSource get_paperSrc(){return paperSrc;}

	public PageBorders create_pgBorders(){pgBorders = new PageBorders();return pgBorders;}
	public PageBorders get_pgBorders(){return pgBorders;}

	public PageMar create_pgMar(){pgMar = new PageMar();return pgMar;}
	public PageMar get_pgMar(){return pgMar;}

	public PageNumber create_pgNumType(){pgNumType = new PageNumber();return pgNumType;}
	public PageNumber get_pgNumType(){return pgNumType;}

	public PageSz create_pgSz(){pgSz = new PageSz();return pgSz;}
	public PageSz get_pgSz(){return pgSz;}

	public OnlyBooleanValueElement create_rtlGutter(){rtlGutter = new OnlyBooleanValueElement(false);return rtlGutter;}
	public OnlyBooleanValueElement get_rtlGutter(){return rtlGutter;}

	/**
	 * A SectPrChange can hold its own nested SectPr, so the tree may recurse. This call builds
	 * only the change wrapper and leaves its inner SectPr null.
	 */
	public SectPrChange create_sectPrChange(){sectPrChange = new SectPrChange();return sectPrChange;}
	public SectPrChange get_sectPrChange(){return sectPrChange;}

	public OnlyStringValueElement create_textDirection(){textDirection = new OnlyStringValueElement("");return textDirection;}
	public OnlyStringValueElement get_textDirection(){return textDirection;}

	public OnlyBooleanValueElement create_titlePg(){titlePg = new OnlyBooleanValueElement(false);return titlePg;}
	public OnlyBooleanValueElement get_titlePg(){return titlePg;}

	public OnlyStringValueElement create_type(){type = new OnlyStringValueElement("");return type;}
	public OnlyStringValueElement get_type(){return type;}

	public OnlyStringValueElement create_vAlign(){vAlign = new OnlyStringValueElement("");return vAlign;}
	public OnlyStringValueElement get_vAlign(){return vAlign;}
	

	/**
	 * The rsid accessors have no validation, so a null passed to a setter is stored and returned
	 * unchanged.
	 */
	public String getRsidDel(){return rsidDel;}
	public void setRsidDel(String rsidDel){this.rsidDel = rsidDel;}

	public String getRsidR(){return rsidR;}
	public void setRsidR(String rsidR){this.rsidR = rsidR;}

	public String getRsidRPr(){return rsidRPr;}
	public void setRsidRPr(String rsidRPr){this.rsidRPr = rsidRPr;}

	public String getRsidSect(){return rsidSect;}
	public void setRsidSect(String rsidSect){this.rsidSect = rsidSect;}
	


}
