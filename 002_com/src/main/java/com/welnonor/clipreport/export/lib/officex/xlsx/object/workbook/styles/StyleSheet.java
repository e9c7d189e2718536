/*
 * Collects a workbook's style parts (number formats, fonts, fills, borders, two XF lists and cell
 * styles) and turns a cell's formatting into one cell XF index. getXFId builds an XF and asks each
 * part's list for an id for every non-null piece. It marks each such piece as applied, then hands
 * the XF to the cell XF list for its index. The getters expose each list for writing out.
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

public class StyleSheet {
	
	private NumFmtList numFmtList;
	private FontList fontList;
	private FillList fillList;
	private BorderList borderList;
	/**
	 * XF list for cell style records, kept apart from cellXFList, which is the only XF list
	 * getXFId uses.
	 */
	private XFList cellStyleXFList;
	private XFList cellXFList;
	private CellStyleList cellStyleList;
	
	public StyleSheet() {
		this.numFmtList = new NumFmtList();
		this.fontList = new FontList();
		this.fillList = new FillList();
		this.borderList = new BorderList();
		this.cellStyleXFList = new XFList();
		this.cellXFList = new XFList();
		this.cellStyleList = new CellStyleList();
	}

	public NumFmtList getNumFmts() {
		return numFmtList;
	}

	public FontList getFonts() {
		return fontList;
	}

	public FillList getFills() {
		return fillList;
	}

	public BorderList getBorders() {
		return borderList;
	}

	public XFList getCellStyleXFList() {
		return cellStyleXFList;
	}

	public XFList getCellXFList() {
		return cellXFList;
	}

	public CellStyleList getCellStyleList() {
		return cellStyleList;
	}
	
	/**
	 * A null argument leaves that part unset and not applied on the XF. For example, a call with
	 * only a font resolves its id in fontList, sets applyFont, and returns whatever
	 * cellXFList.getId gives for that XF.
	 */
	public int getXFId(Alignment alignment, Border border, Fill fill, Font font, NumFmt numFmt, boolean generalNumerFormat) {
		XF xf = new XF();
		setAligment(xf, alignment);
		setBorder(xf, border);
		setFill(xf, fill);
		setFont(xf, font);
		setNumFmt(xf, numFmt, generalNumerFormat);
		return cellXFList.getId(xf);
	}

	private void setAligment(XF xf, Alignment alignment) {
		if(alignment != null) {
			xf.setAligment(alignment);
			xf.setApplyAlignment(true);
		}
	}

	private void setBorder(XF xf, Border border) {
		if(border != null) {
			xf.setBorderId(borderList.getId(border));
			xf.setApplyBorder(true);
		}
	}

	private void setFill(XF xf, Fill fill) {
		if(fill != null) {
			xf.setFillId(fillList.getId(fill));
			xf.setApplyFill(true);
		}
	}

	private void setFont(XF xf, Font font) {
		if(font != null) {
			xf.setFontId(fontList.getId(font));
			xf.setApplyFont(true);
		}
	}

	private void setNumFmt(XF xf, NumFmt numFmt, boolean generalNumerFormat) {
		// The general flag takes priority over any numFmt passed: the id is set to 0 and
		// numFmtList is not consulted, so no custom format is registered.
		if(generalNumerFormat) {
			xf.setNumFmtId(0);
			xf.setApplyNumberForm(true);
		}else if(numFmt != null) {
			xf.setNumFmtId(numFmtList.getId(numFmt));
			xf.setApplyNumberForm(true);			
		}
	}
	
}
