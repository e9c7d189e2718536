/*
 * Collects the styles of an xlsx export and turns each cell's formatting into a cell format index.
 * getXFId is the entry point. It registers each non-null part (border, fill, font and number
 * format) in that part's own list, stores the returned id on a new XF with an apply flag, and then
 * registers the XF in the cell format list, whose id the cell uses. The writer reads the other
 * lists through getters. The font list is built from the export option, so it starts with a
 * default font.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles;

import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.border.Border;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.border.BorderList;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.cellstyle.CellStyleList;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.fill.Fill;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.fill.FillList;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.font.Font;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.font.FontList;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.numfmt.NumFmt;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.numfmt.NumFmtList;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.xf.Alignment;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.xf.XF;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.xf.XFList;
import com.welnonor.clipreport.export.option.ExcelXOption;

public class StyleSheet {
	
	//numFmts
	private NumFmtList numFmtList;
	public NumFmtList getNumFmts() { return this.numFmtList; }
	
	//fonts
	private FontList fontList;
	public FontList getFonts() { return this.fontList; }
	
	//fills
	private FillList fillList;
	public FillList getFills() { return this.fillList; }
	
	//borders
	private BorderList borderList;
	public BorderList getBorders() { return this.borderList; }

	//cellStyleXFs
	private XFList cellStyleXFList;
	public XFList getCellStyleXFList() { return this.cellStyleXFList; }
	
	//cellXFs
	private XFList cellXFList;
	public XFList getCellXFList() { return this.cellXFList; }
	
	//cellStyles
	private CellStyleList cellStyleList;
	public CellStyleList getCellStyleList() { return this.cellStyleList; }
	
	/**
	 * Every list is created up front; of them, only FontList needs the option, to pick its default
	 * font.
	 */
	public StyleSheet(ExcelXOption option)
	{
		this.numFmtList = new NumFmtList();
		this.fontList = new FontList(option);
		this.fillList = new FillList();
		this.borderList = new BorderList();
		this.cellStyleXFList = new XFList();
		this.cellXFList = new XFList();
		this.cellStyleList = new CellStyleList();
	}
	
	/**
	 * Parts are registered before the XF so that it carries their ids, and a null part leaves that
	 * id and its apply flag unset on the new XF. Each call builds a fresh XF, so whether two cells
	 * share an index depends on cellXFList.getId.
	 */
	public int getXFId(Alignment align,Border border,Fill fill, Font font, NumFmt numFmt, boolean isGeneralNumberFormat)
	{
	       	XF xf = new XF();
	        setAligment(xf,align);
	        setBorder(xf,border);
	        setFill(xf,fill);
	        setFont(xf,font);
	        setNumFmt(xf,numFmt,isGeneralNumberFormat);
	        
	        return cellXFList.getId(xf);
	}
	
    /**
     * Alignment is stored on the XF itself rather than in a list, so it has no id.
     */
    private void setAligment(XF xf, Alignment align)
    {
        if (align != null)
        {
            xf.setAligment(align);
            xf.setApplyAlignment(true);
        }
    }
    private void setBorder(XF xf, Border border)
    {
        if (border != null)
        {
        	xf.setBorderId(borderList.getId(border));
            xf.setApplyBorder(true);
        }
    }
    private void setFill(XF xf, Fill fill)
    {
        if (fill != null)
        {
        	xf.setFillId(fillList.getId(fill));
            xf.setApplyFill(true);
        }
    }
    private void setFont(XF xf, Font font)
    {
        if (font != null)
        {
        	xf.setFontId(fontList.getId(font));
            xf.setApplyFont(true);
        }
    }
    /**
     * isGeneralNumberFormat takes precedence: when it is true, numFmt is ignored and id 0 is used
     * without touching numFmtList. When it is false and numFmt is null, no number format is set.
     */
    private void setNumFmt(XF xf, NumFmt numFmt, boolean isGeneralNumberFormat)
    {
    	if(isGeneralNumberFormat)
    	{
    		xf.setNumFmtId(0);
    		xf.setApplyNumberForm(true);
    	}
    	else if (numFmt != null)
        {
        	xf.setNumFmtId(numFmtList.getId(numFmt));
            xf.setApplyNumberForm(true);
        }
    }
    
	
}
