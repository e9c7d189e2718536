/*
 * Builds the default labels and tables that HTML content is converted into, using the metrics of
 * one HTML form control. The constructor reads sizes and the font from the form control. It also
 * registers a fixed set of line, font, text-tag, margin, shape and background style keys with the
 * style manager, once. Each label or table made afterwards reuses those same keys, so all
 * converted controls share one look. The textAlign field is the only mutable state: a value set
 * through setTextAlign applies to every later makeDefaultLable call until it is set again.
 */
package com.welnonor.clipreport.engine.builder.html;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.enums.TableKeepTogetherType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.control.FormControlHTML;

public class DefaultValue {
	/**
	 * Width given to every label this class creates, and used by the HTML label converters as the
	 * label's right edge offset.
	 */
	private int controlWidth;
	private String defaultFontName;
	private short defaultFontSize;
	private int defaultHeight;
	private float defaultLineSpace;
	private int controlSpace;
	
	/**
	 * Key for an invisible border, used for label outlines and table/cell diagonals so nothing
	 * extra is drawn.
	 */
	private int lineNoneStyleKey;
	private int textFontStyleKey;
	
	private int textTagStyleKey;
	private int textMarginStyleKey;
	private int shapeStyleKey;
	private int backgroundStyleKey;
	
	/**
	 * Starts empty, which getTextOptionKey maps to left alignment; makeDefaultLable reads it but
	 * never clears it.
	 */
	private String textAlign = "";
	
	private StyleManager styleManager;
	
	/**
	 * All style keys are requested here rather than per control, so the many labels and cells
	 * built later share identical keys instead of registering duplicates.
	 */
	public DefaultValue(FormControlHTML formControlHTML, Context context, StyleManager styleManager){
		this.styleManager = styleManager;
		controlWidth = formControlHTML.getWidth();
		defaultFontName = formControlHTML.getDefaultFont();
		defaultFontSize = (short) formControlHTML.getDefaultFontSize();
		defaultHeight = formControlHTML.getDefaultControlHeight();
		defaultLineSpace = formControlHTML.getDefaultWordSpace();
		controlSpace = formControlHTML.getDefaultControlSpace();
		
		lineNoneStyleKey = styleManager.forLine().getStyleKey(LineStyle.None, LineWidth.W075, 0);
		// The font key comes from the form's default font name and size, cast to short, combined
		// with fixed decoration and underline settings and the context configuration.
		textFontStyleKey = styleManager.forFont().getStyleKey(
							defaultFontName, defaultFontSize,
							false,false,false,false, 
							0, LineStyle.Solid, 0, LineWidth.W075,
							true, LineStyle.Solid, 0, LineWidth.W075,
							true, context.getConfig());
		
		textTagStyleKey = styleManager.forTextTag().getStyleKey(true, "B", "I", "U", "S", "C", "O", "R", "P", "D", "BR", "Font", "Size");
				
		textMarginStyleKey = styleManager.forTextMargin().getStyleKey(0, 0, 10, 0, 10);
		
		shapeStyleKey = styleManager.forShape().getStyleKey(ShapeType.Rectangle, 0);
		
		// A transparent background is the default; HTMLTagLabel replaces this key when an HTML
		// background colour is present.
		backgroundStyleKey = styleManager.forBackground().getStyleKey(BackStyleType.Transparent, 0xFFFFFF);
	}
	/**
	 * DefaultLabel을 생성한다.
	 */
	public DocumentLabel makeDefaultLable(DocumentSubSection subSection){
		// Every label gets the shared keys from the constructor, plus a text option key computed
		// from the current textAlign. The caller still has to set text, position and size.
		DocumentLabel l = new DocumentLabel() ;
		l.setParentSubSection(subSection);
		l.setOutterlineStyleKey(lineNoneStyleKey);
		l.setShapeStyleKey(shapeStyleKey);
		l.setBackgroundStyleKey(backgroundStyleKey);
		l.getTextInfo().setFontStyleKey(textFontStyleKey);
		l.getTextInfo().setTextOptionStyleKey(getTextOptionKey(textAlign));
		l.getTextInfo().setTextMarginStyleKey(textMarginStyleKey);
		l.getTextInfo().setTextTagStyleKey(textTagStyleKey);

		return l;
	}
	
	/**
	 * DefaultTable을 생성한다.
	 * @param rowCount Row 개수
	 * @param colCount Column 개수
	 * @param tdLineStyly 테두리 Line Style Key
	 * @param rectWidth Table의 너비
	 * @param rectHeight Table의 높이
	 * @return 생성된 Table
	 */
	public DocumentTable makeDefaultTable(int rowCount, int colCount, int tdLineStyly, int rectWidth, int rectHeight){
		// Cell size comes from the requested rectangle divided evenly, falling back to 100 by 50
		// when the rectangle is not larger than the column or row count. For example, rectWidth
		// 1000 with 3 columns gives 333 per column and a table width of 999.
		DocumentTable table = new DocumentTable();
		int tableWidth = 100;
		int tableHeight = 50;
		if(rectWidth > colCount) tableWidth = rectWidth/(colCount);
		if(rectHeight > rowCount) tableHeight = rectHeight/(rowCount);
		
		table.setTableKeepTogether(TableKeepTogetherType.None);
		table.setOutterlineStyleKey(tdLineStyly);
		table.setLineBDiagonaStyleKey(lineNoneStyleKey);
		table.setLineFDiagonaStyleKey(lineNoneStyleKey);
		// The table rectangle is rebuilt from the rounded-down cell sizes, so it can be slightly
		// smaller than the requested rectangle.
		table.getRect().set(0, 0, colCount * tableWidth, rowCount * tableHeight);
		
		for(int row = 0; row < rowCount; row++){
			DocumentTableRow tableRow = new DocumentTableRow(table);
			// One height is added per row, but column widths are added only while building row 0,
			// so the arranger ends up with exactly colCount widths.
			table.getRowColArranger().addRowHeight(tableHeight);
			for(int col = 0; col < colCount; col++ ){
				if(row == 0){
					table.getRowColArranger().addColumnWidth(tableWidth);
				}
				
				// Every cell spans a single row and column and uses the given border key on all
				// four sides. Cells receive the font, tag and margin keys but no text option key
				// here.
				DocumentTableCellNormal cell = new DocumentTableCellNormal(tableRow);
				cell.setName("");
				cell.setRowSpan(1);
				cell.setColSpan(1);
				
				cell.setLeftLineStyleKey(tdLineStyly);
				cell.setRightLineStyleKey(tdLineStyly);
				cell.setTopLineStyleKey(tdLineStyly);
				cell.setBottomLineStyleKey(tdLineStyly);
				cell.setBackDiagonalLineStyleKey(lineNoneStyleKey);
				cell.setFrontDiagonalLineStyleKey(lineNoneStyleKey);
				cell.getTextInfo().setFontStyleKey(textFontStyleKey);
				cell.getTextInfo().setTextTagStyleKey(textTagStyleKey);
				cell.getTextInfo().setTextMarginStyleKey(textMarginStyleKey);
				cell.setBackgroundStyleKey(backgroundStyleKey);
				tableRow.addTableCell(cell);
			}
			
			table.addTableRow(tableRow);
		}
		
		return table;
	}
	
	/**
	 * Matching is case-insensitive: "center" gives Middle, "right" gives Right, and anything else,
	 * including "left", "justify" or an empty string, gives Left. Vertical alignment is fixed to
	 * Center, and line spacing is the form's default word space.
	 */
	public int getTextOptionKey(String textAlign){
		HorizontalAlignmentMethod hAlign = HorizontalAlignmentMethod.Left;
		if(textAlign.equalsIgnoreCase("center")) hAlign = HorizontalAlignmentMethod.Middle;
		else if(textAlign.equalsIgnoreCase("right")) hAlign = HorizontalAlignmentMethod.Right;
		textAlign = "";
		int textOptionStyleKey = styleManager.forTextOption().getStyleKey(hAlign, VerticalAlignmentMethod.Center, true, WordBreakingType.None, 0.0f, defaultLineSpace, (short) 0, "", AutoFontSizeMethod.None);
		
		return textOptionStyleKey;
	}
	
	/**
	 * Same mapping as getTextOptionKey, except the text is aligned to the top instead of the
	 * vertical center.
	 */
	public int getTextOptionTopKey(String textAlign){
		HorizontalAlignmentMethod hAlign = HorizontalAlignmentMethod.Left;
		if(textAlign.equalsIgnoreCase("center")) hAlign = HorizontalAlignmentMethod.Middle;
		else if(textAlign.equalsIgnoreCase("right")) hAlign = HorizontalAlignmentMethod.Right;
		textAlign = "";
		int textOptionStyleKey = styleManager.forTextOption().getStyleKey(hAlign, VerticalAlignmentMethod.Top, true, WordBreakingType.None, 0.0f, defaultLineSpace, (short) 0, "", AutoFontSizeMethod.None);
		
		return textOptionStyleKey;
	}
	
	public int getControlWidth() {
		return controlWidth;
	}
	public String getDefaultFontName() {
		return defaultFontName;
	}
	public short getDefaultFontSize() {
		return defaultFontSize;
	}
	public int getDefaultHeight() {
		return defaultHeight;
	}
	public float getDefaultLineSpace() {
		return defaultLineSpace;
	}
	public int getControlSpace() {
		return controlSpace;
	}
	public int getLineNoneStyleKey() {
		return lineNoneStyleKey;
	}
	public int getTextFontStyleKey() {
		return textFontStyleKey;
	}
	public int getTextTagStyleKey() {
		return textTagStyleKey;
	}

	public int getTextMarginStyleKey() {
		return textMarginStyleKey;
	}

	public int getShapeStyleKey() {
		return shapeStyleKey;
	}

	public String getTextAlign() {
		return textAlign;
	}

	public void setTextAlign(String textAlign) {
		this.textAlign = textAlign;
	}
}
