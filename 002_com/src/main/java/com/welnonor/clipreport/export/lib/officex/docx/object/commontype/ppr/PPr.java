/*
 * Models a paragraph's property set as a tree of optional child objects, and leaves each field
 * null until the matching create_ method builds it. A create_ call always builds a fresh instance,
 * stores it and returns it, so the caller fills in values on the returned object; calling it again
 * discards the previous instance and everything set on it. Simple flags start as true, text values
 * as an empty string and divId as 0, while compound children start with their own constructor
 * defaults. The structure can nest: a PPr may own an RPr, a SectPr and a PPrChange that in turn
 * owns another PPr.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyLongValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Shd;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.RPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.SectPr;

public class PPr {
	private OnlyStringValueElement cnfStyle;
	private OnlyStringValueElement pStyle;
	/**
	 * Each OnlyBooleanValueElement field from here on is either null, meaning it was never created
	 * on this object, or holds a value that its create_ method set to true.
	 */
	private OnlyBooleanValueElement keepNext;
	private OnlyBooleanValueElement keepLines;
	private OnlyBooleanValueElement pageBreakBefore;
	/**
	 * FramePr, NumPr, PBdr, Shd, Tabs, Spacing and Ind are compound children with several settings
	 * of their own rather than one wrapped value.
	 */
	private FramePr framePr;
	private OnlyBooleanValueElement widowControl;
	private NumPr numPr;
	private OnlyBooleanValueElement suppressLineNumbers;
	private PBdr pBdr;
	private Shd shd;
	private Tabs tabs;
	private OnlyBooleanValueElement suppressAutoHyphens;
	private OnlyBooleanValueElement kinsoku;
	private OnlyBooleanValueElement wordWrap;
	private OnlyBooleanValueElement overflowPunct;
	private OnlyBooleanValueElement topLinePunct;
	private OnlyBooleanValueElement autoSpaceDE;
	private OnlyBooleanValueElement autoSpaceDN;
	private OnlyBooleanValueElement bidi;
	private OnlyBooleanValueElement adjustRightInd;
	private OnlyBooleanValueElement snapToGrid;
	private Spacing spacing;
	private Ind ind;
	private OnlyBooleanValueElement contextualSpacing;
	private OnlyBooleanValueElement mirrorIndents;
	private OnlyBooleanValueElement suppressOverlap;
	/**
	 * The string-valued elements below, like cnfStyle and pStyle above, hold an empty string when
	 * created, so a caller must set the real value afterwards.
	 */
	private OnlyStringValueElement jc;
	private OnlyStringValueElement textDirection;
	private OnlyStringValueElement textAlignment;
	private OnlyStringValueElement textboxTightWrap;
	private OnlyStringValueElement outlineLvl;
	private RPr rPr;
	private SectPr sectPr;
    /**
     * Holds a second, separate PPr inside it; nothing here limits how deep callers nest them.
     */
    private PPrChange pPrChange;
    private OnlyLongValueElement divId;
	
    /**
     * Every field starts null, so get_ on a fresh PPr returns null until the matching create_ has
     * run; code that reads properties must check for null first.
     */
    public PPr()
    {
    	cnfStyle= null;
    	pStyle= null;
    	keepNext= null;
    	keepLines= null;
    	pageBreakBefore= null;
    	framePr= null;
    	widowControl= null;
    	numPr= null;
    	suppressLineNumbers= null;
    	pBdr= null;
    	shd= null;
    	tabs= null;
    	suppressAutoHyphens= null;
    	kinsoku= null;
    	wordWrap= null;
    	overflowPunct= null;
    	topLinePunct= null;
    	autoSpaceDE= null;
    	autoSpaceDN= null;
    	bidi= null;
    	adjustRightInd= null;
    	snapToGrid= null;
    	spacing= null;
    	ind= null;
    	contextualSpacing= null;
    	mirrorIndents= null;
    	suppressOverlap= null;
    	jc= null;
    	textDirection= null;
    	textAlignment= null;
    	textboxTightWrap= null;
    	outlineLvl= null;
    	rPr= null;
    	sectPr= null;
        pPrChange= null;
        divId= null;
    }
    
    /**
     * Overwrites any earlier adjustRightInd element, so a value changed on the old returned
     * reference no longer belongs to this PPr.
     */
    public OnlyBooleanValueElement create_adjustRightInd()
    {
    	adjustRightInd = new OnlyBooleanValueElement(true);
    	return adjustRightInd;
    }
    public OnlyBooleanValueElement get_adjustRightInd()
    {
    	return adjustRightInd;
    }
    
    public OnlyBooleanValueElement create_autoSpaceDE()
    {
    	autoSpaceDE = new OnlyBooleanValueElement(true);
		return autoSpaceDE;
    }
    public OnlyBooleanValueElement get_autoSpaceDE()
    {
    	return autoSpaceDE;
    }
    
    public OnlyBooleanValueElement create_bidi()
    {
    	bidi = new OnlyBooleanValueElement(true);
    	return bidi;
    }
    public OnlyBooleanValueElement get_bidi()
    {
    	return bidi;
    }
    
    
    public OnlyBooleanValueElement create_autoSpaceDN()
    {
    	autoSpaceDN = new OnlyBooleanValueElement(true);
		return autoSpaceDN;
    }
    public OnlyBooleanValueElement get_autoSpaceDN()
    {
    	return autoSpaceDN;
    }
    
    /**
     * Wraps an empty string; the caller sets the actual value on the returned element.
     */
    public OnlyStringValueElement create_cnfStyle()
    {
    	cnfStyle = new OnlyStringValueElement("");
    	return cnfStyle;
    }
    public OnlyStringValueElement get_cnfStyle()
    {
    	return cnfStyle;
    }
	
    public OnlyBooleanValueElement create_contextualSpacing()
    {
    	contextualSpacing = new OnlyBooleanValueElement(true);
		return contextualSpacing;
    }
    public OnlyBooleanValueElement get_contextualSpacing()
    {
    	return contextualSpacing;
    }
    
    /**
     * divId is the only long-valued element here and begins at 0L.
     */
    public OnlyLongValueElement create_divId()
    {
    	divId = new OnlyLongValueElement(0L);
		return divId;
    }
    public OnlyLongValueElement get_divId()
    {
    	return divId;
    }
    
    public FramePr create_framePr()
    {
    	framePr = new FramePr();
    	return framePr;
    }
    public  FramePr get_framePr()
    {
    	return framePr;
    }
    
    /**
     * The new Ind has all eight of its indentation values at 0.
     */
    public Ind create_ind()
    {
    	ind = new Ind();
    	return ind;
    }
    public Ind get_ind()
    {
    	return ind;
    }
    
    public OnlyStringValueElement create_jc()
    {
    	jc = new  OnlyStringValueElement("");
		return jc;
    }
    public  OnlyStringValueElement get_jc()
    {
    	return jc;
    }
	
    public OnlyBooleanValueElement create_keepLines()
    {
    	keepLines = new  OnlyBooleanValueElement(true);
		return keepLines;
    }
    public  OnlyBooleanValueElement get_keepLines()
    {
    	return keepLines;
    }
    
    public OnlyBooleanValueElement create_keepNext()
    {
    	keepNext = new  OnlyBooleanValueElement(true);
		return keepNext;
    }
    public  OnlyBooleanValueElement get_keepNext()
    {
    	return keepNext;
    }
    
    public OnlyBooleanValueElement create_kinsoku()
    {
    	kinsoku = new OnlyBooleanValueElement(true);
    	return kinsoku;
    }
    public OnlyBooleanValueElement get_kinsoku()
    {
    	return kinsoku;
    }
	
    public OnlyBooleanValueElement create_mirrorIndents()
    {
    	mirrorIndents = new OnlyBooleanValueElement(true);
		return mirrorIndents;
    }
    public OnlyBooleanValueElement get_mirrorIndents()
    {
    	return mirrorIndents;
    }
	
    /**
     * The returned NumPr has all four of its children null, so the caller must still call its
     * create_ methods, which return nothing, and then fill the children in through its getters.
     */
    public NumPr create_numPr()
    {
    	numPr = new NumPr();
		return numPr;
    }
    public NumPr get_numPr()
    {
    	return numPr;
    }
    
    public  OnlyStringValueElement create_outlineLvl()
    {
    	outlineLvl = new OnlyStringValueElement("");
    	return outlineLvl;
    }
    public  OnlyStringValueElement get_outlineLvl()
    {
    	return outlineLvl;
    }
    
    public OnlyBooleanValueElement create_overflowPunct()
    {
    	overflowPunct= new OnlyBooleanValueElement(true);
		return overflowPunct;
    }
    public OnlyBooleanValueElement get_overflowPunct()
    {
    	return overflowPunct;
    }
    
    public OnlyBooleanValueElement create_pageBreakBefore()
    {
    	pageBreakBefore = new OnlyBooleanValueElement(true);
    	return pageBreakBefore;
    }
    public OnlyBooleanValueElement get_pageBreakBefore()
    {
    	return pageBreakBefore;
    }
    
    /**
     * The returned PBdr has no sides yet: each of its six Border slots stays null until it is
     * created on the PBdr.
     */
    public PBdr create_pBdr()
    {
    	pBdr = new PBdr();
		return pBdr;
    }
    
    public PBdr get_pBdr() 
    {
    	return pBdr;
    }
    
    /**
     * Creating a change record does not copy the current properties; its nested PPr starts null
     * and must be built with create_pPr and read back through get_pPr.
     */
    public PPrChange create_pPrChange()
    {
    	pPrChange = new PPrChange();
    	return pPrChange;
    }
    public PPrChange get_pPrChange()
    {
    	return pPrChange;
    }
    
    public OnlyStringValueElement create_pStyle()
    {
    	pStyle = new OnlyStringValueElement("");
    	return pStyle;
    }
    public OnlyStringValueElement get_pStyle()
    {
    	return pStyle;
    }
	
    /**
     * Replaces any RPr held before, so settings built on the earlier instance are lost to this
     * PPr.
     */
    public RPr create_rPr()
    {
    	rPr = new RPr();
		return rPr;
    }
    public RPr get_rPr()
    {
    	return rPr;
    }
    
    
    /**
     * Stores a newly constructed SectPr and replaces any earlier one.
     */
    public SectPr create_sectPr()
    {
    	sectPr = new SectPr();
		return sectPr;
    }
    public SectPr get_sectPr()
    {
    	return sectPr;
    }
    
    /**
     * The new Shd starts with val empty, color and fill set to "auto", and every theme attribute
     * empty.
     */
    public Shd create_shd()
    {
    	shd = new Shd();
    	return shd;
    }
    public Shd get_shd()
    {
    	return shd;
    }
	
    public OnlyBooleanValueElement create_snapToGrid()
    {
    	snapToGrid = new OnlyBooleanValueElement(true);
		return snapToGrid;
    }
    public OnlyBooleanValueElement get_snapToGrid()
    {
    	return snapToGrid;
    }
	
    /**
     * The new Spacing starts with after at -1, while before, afterLines, beforeLines and line are
     * 0 and lineRule is empty, so after differs from before until a caller sets it.
     */
    public Spacing create_spacing()
    {
    	spacing = new Spacing();
		return spacing;
    }
    public Spacing get_spacing()
    {
    	return spacing;
    }
	
    public OnlyBooleanValueElement create_suppressAutoHyphens()
    {
    	suppressAutoHyphens = new OnlyBooleanValueElement(true);
    	return suppressAutoHyphens;
    }
    public OnlyBooleanValueElement get_suppressAutoHyphens()
    {
    	return suppressAutoHyphens;
    }
    
    public OnlyBooleanValueElement create_suppressLineNumbers()
    {
    	suppressLineNumbers = new OnlyBooleanValueElement(true);
		return suppressLineNumbers;
    }
    public OnlyBooleanValueElement get_suppressLineNumbers()
    {
    	return suppressLineNumbers;
    }
    
    public OnlyBooleanValueElement create_suppressOverlap()
    {
    	suppressOverlap = new OnlyBooleanValueElement(true);
		return suppressOverlap;
    }
    public OnlyBooleanValueElement get_suppressOverlap()
    {
    	return suppressOverlap;
    }
	
    /**
     * The new Tabs holds an empty list; add entries through its addNew_Tab.
     */
    public Tabs create_tabs()
    {
    	tabs = new Tabs();
		return tabs;
    }
    public Tabs get_tabs()
    {
    	return tabs;
    }
	
    /**
     * Like the other string elements, textAlignment, textboxTightWrap and textDirection start as
     * empty strings.
     */
    public OnlyStringValueElement create_textAlignment()
    {
    	textAlignment = new OnlyStringValueElement("");
    	return textAlignment;
    }
    public OnlyStringValueElement get_textAlignment()
    {
    	return textAlignment;
    }
	
    public OnlyStringValueElement create_textboxTightWrap()
    {
    	textboxTightWrap = new OnlyStringValueElement("");
		return textboxTightWrap;
    }
    public OnlyStringValueElement get_textboxTightWrap()
    {
    	return textboxTightWrap;
    }
	
    public OnlyStringValueElement create_textDirection()
    {
    	textDirection = new OnlyStringValueElement("");
		return textDirection;
    }
    public OnlyStringValueElement get_textDirection()
    {
    	return textDirection;
    }
	
    public OnlyBooleanValueElement create_topLinePunct()
    {
    	topLinePunct = new OnlyBooleanValueElement(true);
		return topLinePunct;
    }
    public OnlyBooleanValueElement get_topLinePunct()
    {
    	return topLinePunct;
    }
	
    /**
     * Returns a flag element already set to true, so creating it alone stores true for this
     * property.
     */
    public OnlyBooleanValueElement create_widowControl()
    {
    	widowControl = new OnlyBooleanValueElement(true);
		return widowControl;
    }
    public OnlyBooleanValueElement get_widowControl()
    {
    	return widowControl;
    }
	
    public OnlyBooleanValueElement create_wordWrap()
    {
    	wordWrap = new OnlyBooleanValueElement(true);
		return wordWrap;
    }
    public OnlyBooleanValueElement get_wordWrap()
    {
    	return wordWrap;
    }
	
}
