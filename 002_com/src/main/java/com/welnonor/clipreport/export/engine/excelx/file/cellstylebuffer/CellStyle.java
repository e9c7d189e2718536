/*
 * Holds the formatting parts for one cell, identified by its column. Each part is created on first
 * request with isCreate true and then reused. Passing false reads a part without creating it, so
 * null means it was never requested.
 */
package com.welnonor.clipreport.export.engine.excelx.file.cellstylebuffer;

import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.border.Border;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.fill.Fill;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.font.Font;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.numfmt.NumFmt;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.xf.Alignment;

public class CellStyle {
	private int col;
	private Alignment alignment;
	private Border border;
	private Fill fill;
	private Font font;
	private NumFmt numFmt;
	/**
	 * A flag kept apart from numFmt. It starts false and changes only through the setter.
	 */
	private boolean generalNumerFormat;
	
	public CellStyle(int col){
		this.col = col;
		alignment = null;
		border = null;
		fill = null;
		font = null;
		numFmt = null;
		generalNumerFormat = false;
	}
	
	public int getCol(){
		return col;
	}
	
	/**
	 * The same lazy pattern is used by every part getter. The first call with true stores a new
	 * Alignment. Later calls, with either flag, return that same instance.
	 */
	public Alignment getAlignment(boolean isCreate){
		if(alignment == null && isCreate){
			alignment = new Alignment();
		}
		return alignment;
	}
	
	public Border getBorder(boolean isCreate){
		if(border == null && isCreate){
			border = new Border();
		}
		return border;
	}
	
	public Fill getFill(boolean isCreate){
		if(fill == null && isCreate){
			fill = new Fill();
		}
		return fill;
	}
	
	public Font getFont(boolean isCreate){
		if(font == null && isCreate){
			font = new Font();
		}
		return font;
	}
	
	public NumFmt getNumFmt(boolean isCreate){
		if(numFmt == null && isCreate){
			numFmt = new NumFmt();
		}
		return numFmt;
	}
	
	public boolean isGeneralNumerFormat(){
		return generalNumerFormat;
	}
	
	public void setGeneralNumerFormat(boolean isGeneralNumerFormat){
		generalNumerFormat = isGeneralNumerFormat;
	}
	
}
