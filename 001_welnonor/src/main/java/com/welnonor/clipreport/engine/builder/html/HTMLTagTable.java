/*
 * Converts an HTML table node into a DocumentTable control and fills its cells with marked-up
 * text. The constructor collects TR rows. createTable sizes a grid from those rows, places each TD
 * into the next free base cell, merges spans, sets widths, heights, backgrounds and images, and
 * fills text built by getTagValue. getTagValue walks a cell's nodes recursively and turns tags and
 * inline styles into markup such as <B>, <Size.n> and <C.#rrggbb>, creating a nested HTMLTagTable
 * for each inner TABLE. The imgSrc, imgWidth and imgHeight fields carry an IMG found by
 * getTagValue back to createTable, which consumes imgSrc per cell, while defaultValue's text
 * alignment is shared state set during a cell and reset after it.
 */
package com.welnonor.clipreport.engine.builder.html;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.ImageFormatType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.TableKeepTogetherType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.org.jsoup.nodes.Node;
import com.welnonor.org.jsoup.nodes.TextNode;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Each instance wraps one table node; rowList is filled once by the constructor and then read by
 * createTable, while the image fields change cell by cell during createTable.
 */
public class HTMLTagTable {
	//<TABLE ... >
	//	<TR>
	//		<TD></TD>
	//		<TD></TD>
	//	</TR>
	//</TABLE>
	
	StyleManager styleManager;
	/**
	 * Supplies the text builder used to measure and lay out cell text and the image recycling
	 * manager that receives cell images.
	 */
	Context context;
	
	/**
	 * Provides the default table, the line and text option style keys and the current text
	 * alignment; the same instance is handed to nested tables, so alignment set in one is visible
	 * to the other.
	 */
	DefaultValue defaultValue;
	
	Node nodeTable;
	/**
	 * Rows in the order their TR nodes appear; rows taken from thead are flagged as header rows.
	 */
	ArrayList<HTMLTagTR> rowList;
	/**
	 * Holds the src of the last IMG seen by getTagValue; empty means no image is waiting to be
	 * attached to the current cell.
	 */
	String imgSrc;
	String style;
	/**
	 * Taken from the bgcolor attribute and used as the fallback background for rows whose style
	 * has no background-color.
	 */
	String tablebgColor;
	
	/**
	 * Parsed from the IMG style with a base of 0; createTable reads only imgHeight, to grow the
	 * cell's row.
	 */
	int imgWidth;
	int imgHeight;
	
	public HTMLTagTable(Node nodeTable, Context context, StyleManager styleManager, DefaultValue defaultValue){
		this.context = context;
		this.styleManager = styleManager;
		this.nodeTable = nodeTable;
		this.defaultValue = defaultValue;
		
		this.imgSrc = "";
		this.rowList = new ArrayList<HTMLTagTR>();
		this.tablebgColor = nodeTable.attr("bgcolor");
		this.style = nodeTable.attr("style");
		
		// Only direct children of the table and direct children of its thead or tbody are
		// examined, so a TR nested deeper is not collected.
		int Count = nodeTable.childNodes().size();
		for(int i=0;i<Count;i++){
			// rows may sit in thead, tbody or directly under the table
			if(nodeTable.childNode(i).nodeName().equalsIgnoreCase("thead")){
				Node nodeThead = nodeTable.childNode(i);
				int tCount = nodeThead.childNodes().size();
				for(int t=0;t<tCount;t++){
					if(nodeThead.childNode(t).nodeName().equalsIgnoreCase("tr")){
						HTMLTagTR tr = new HTMLTagTR(nodeThead.childNode(t));
						tr.setThTag(true);
						rowList.add(tr);
					}
				}
			}else if(nodeTable.childNode(i).nodeName().equalsIgnoreCase("tbody")){
				Node nodeTbody = nodeTable.childNode(i);
				int tCount = nodeTbody.childNodes().size();
				for(int t=0;t<tCount;t++){
					if(nodeTbody.childNode(t).nodeName().equalsIgnoreCase("tr")){
						HTMLTagTR tr = new HTMLTagTR(nodeTbody.childNode(t));
						rowList.add(tr);
					}
				}
			}else if(nodeTable.childNode(i).nodeName().equalsIgnoreCase("tr")){
				HTMLTagTR tr = new HTMLTagTR(nodeTable.childNode(i));
				rowList.add(tr);
			}
		}
	}
	
	/**
	 * Sums each row's own count, then never returns fewer than the number of TRs; for three rows
	 * reporting 0 the result is 3, for rows reporting 1, 2 and 1 it is 4.
	 */
	public int getRowCount(){
		int rowCount = 0;
		int Count = rowList.size();
		for(int i=0;i<Count;i++){
			HTMLTagTR tr = rowList.get(i);
			rowCount += tr.getRowCount();
		}
		
		rowCount = Math.max(rowCount, Count);
		return rowCount;
	}

	
	/**
	 * Counts columns from the first row only, treating a colspan below 1 as 1; cells with colspans
	 * 2, 1 and 0 give 2+1+1=4, and cells beyond this count in later rows find no free base cell
	 * and are dropped.
	 */
	public int getColCount(){
		if(rowList.size() > 0){
			int colCount = 0;
			int Count = rowList.get(0).cellList.size();
			for(int i=0;i<Count;i++){
				colCount += Math.max(rowList.get(0).cellList.get(i).getColSpan(), 1);							
			}
			return colCount;
		}else{
			return 0;
		}
	}

	/**
	 * Returns null when there are no rows or no columns; otherwise the table is added to
	 * documentControlList, offset by x and y, before its cells are filled.
	 */
	public DocumentTable createTable(DocumentSubSection docmentSubSection, DocumentControlList documentControlList, int x, int y, int controlWidth){
		int tableRowCount = getRowCount();
		int colCount = getColCount();
		
		if(tableRowCount == 0 || colCount == 0 ) return null;
				
		// Both width and height are converted against controlWidth.
		double tableWidth = HTMLTag.getConvertSize(HTMLTag.getAttrValue(nodeTable, "width"), controlWidth);		
		double tableHeight = HTMLTag.getConvertSize(HTMLTag.getAttrValue(nodeTable, "height"), controlWidth);
		
		// no width given: use the full control width
		if(tableWidth==0) tableWidth = controlWidth;
		
		DocumentTable docTable = defaultValue.makeDefaultTable(tableRowCount, colCount, getTableLineStyleKey(), (int)tableWidth, (int)tableHeight);
		// The sizes are read back from the created table, so later percentage widths and heights
		// use the size the default table actually got.
		tableWidth = docTable.getRect().getWidth();
		tableHeight = docTable.getRect().getHeight();
		
		docTable.setParentSubSection(docmentSubSection);
		docTable.getRect().offset(x, y);
		documentControlList.addControl(docTable);
					
		// The index of each TR is used directly as the grid row index.
		int rowCount = rowList.size();
		for(int r=0;r<rowCount;r++){
			HTMLTagTR tr = rowList.get(r);
			
			String trStyle = tr.getStyle();
			String trbgColor = HTMLTag.getStyleTagValue(trStyle, "background-color");
			if(StringLib.isEmpty(trbgColor)) trbgColor = tablebgColor;			
			
			int cellCount = tr.cellList.size();
			// c is the grid column cursor for this row; it moves past positions already covered by
			// a merged cell from an earlier row or cell.
			int c = 0;
			
			for(int i=0;i<cellCount;i++){
				int colSpan = Math.max(tr.cellList.get(i).getColSpan(), 1);
				int rowSpan = Math.max(tr.cellList.get(i).getRowSpan(), 1);
						
				DocumentTableCellNormal docCell = null;
				// skip cells already covered by a merged cell
				while(docCell==null && c < colCount){
					DocumentControlBase contBase = docTable.getTableBaseCell(r, c);					
					if(contBase.getType() == DocumentControlType.TableCell){
						docCell = (DocumentTableCellNormal) contBase;
						break;
					}					
					c++;
				}
				
				if(docCell==null) break;
				// Merges when the colspan is above 1 and fits the column count, or when the
				// rowspan is above 1; with 4 columns a colspan of 2 merges, while a colspan of 2
				// with rowspan 1 in a 1-column table does not.
				if((colCount >= colSpan && colSpan != 1) || rowSpan != 1){
					mergeCell(docTable,docCell, colSpan, rowSpan);
				}
				
				HTMLTagTD td = tr.cellList.get(i);
				// Every cell keeps its width as a temp width for the column resolution further
				// down, but only single-column cells set their column width directly.
				int tdWidth = td.getWidth((int)tableWidth);														
				docCell.setTempWidth(tdWidth);					
				if(colSpan == 1 && tdWidth > 0){
					docTable.getRowColArranger().setColumnWidth(c, tdWidth,true);						
				}
						
				if(rowSpan == 1){
					// Only rowSpan 1 cells change the row height, and only upward: a TD height of
					// 40 raises a 30-high row to 40 but leaves a 50-high row as is.
					int tdHeight = td.getHeight((int)tableHeight);
									
					int cellWidth = docTable.getRowColArranger().getRowHeight(r);
					if(tdHeight > 0 && cellWidth < tdHeight){
						docTable.getRowColArranger().setRowHeight(r, tdHeight);
					}						
				}
				
				Rect cellRect = docCell.getRect();
						
				Node nodeCell = td.getNode();
				String tdStyle = nodeCell.attr("style");
				// A background from the TD style wins over the row's background-color, which wins
				// over the table's bgcolor.
				String tdbgColor = getCellBackground(trbgColor,tdStyle);
				if(!StringLib.isEmpty(tdbgColor)){
					int color = HTMLTag.HexToColor(tdbgColor).getRGB();
					int backgroundStyleKey = styleManager.forBackground().getStyleKey(BackStyleType.Normal, color);
					docCell.setBackgroundStyleKey(backgroundStyleKey);
				}
				
				// Besides returning the text, this may set imgSrc and the image sizes, change
				// defaultValue's alignment, and add nested tables positioned from cellRect.
				String text = getTagValue(nodeCell,"",docmentSubSection, documentControlList, docCell,cellRect, controlWidth);

				String textAlign = "";
				
				// Header rows are always centered; for other rows a missing or justify text-align
				// falls back to defaultValue's alignment, which getTagValue may just have set from
				// the cell's align attribute or text-align style.
				if(!tr.isThTag()){
					textAlign = HTMLTag.getStyleTagValue(tdStyle, "text-align");
					if(StringLib.isEmpty(textAlign) || textAlign.equalsIgnoreCase("justify")){
						textAlign = defaultValue.getTextAlign(); 		
					}					
				}else{
					textAlign = "center";
				}
				
				defaultValue.setTextAlign(textAlign);				
				
				int styleKey = docCell.getTextInfo().getTextOptionStyleKey();
				// A key of -1 means none is set yet; a cell holding a nested table already got a
				// top-aligned key from getTagValue, which is kept.
				if(styleKey == -1){
					docCell.getTextInfo().setTextOptionStyleKey(defaultValue.getTextOptionKey(textAlign));
				}
				docCell.getTextInfo().setText(text);
				
				// an image found in the cell becomes the cell's background image
				 if(!StringLib.isEmpty(imgSrc)){
					 docCell.setImageInfo(new DocumentImageInfo(docCell));
					 docCell.getImageInfo().setImageFilePath(imgSrc);
					 int cellHeight = docTable.getRowColArranger().getRowHeight(docCell.getRowIndex());
					 // The row holding the cell grows to the image height when the image is
					 // taller; it never shrinks.
					 if(cellHeight<imgHeight){						
						 docTable.getRowColArranger().setRowHeight(docCell.getRowIndex(), imgHeight);	
					 }
					 ImageData imageData = new ImageData(imgSrc, styleManager.getConfig(), styleManager.getReportKey(), null);
					 context.getImageRecyclingManager().insertImage(imgSrc, imageData);
					 docCell.getImageInfo().setImageData(imageData);
					 docCell.getImageInfo().setImageFormatType(ImageFormatType.PNG);
					 
					int backgroundImageStyleKey = styleManager.forBackgroundImage().getStyleKey(ImageDrawMethod.Zoom, (short)0, HorizontalAlignmentMethod.Middle, VerticalAlignmentMethod.Center, false, (short)100, (short)1);
					
					docCell.getImageInfo().setBackgroundImageStyleKey(backgroundImageStyleKey);
					
					// Cleared so the image is not attached to the next cell as well.
					imgSrc = "";
				 }
				// Cleared so the next cell does not inherit this cell's alignment through the
				// shared defaultValue.
				defaultValue.setTextAlign("");
				// Steps past this cell's first column; the other columns it covers are dummy cells
				// that the search loop skips.
				c++;
			}
			// grow the row to fit the text of its cells
			int rowHeight = docTable.getRowColArranger().getRowHeight(r);
			for (int i = 0; i < docTable.getColumnCount(); i++) {
				DocumentTableCellNormal cell = docTable.getTableCell(r, i);
				context.getTextBuilder().buildTextTableCell(cell, true);
				TextInfo textInfo = cell.getDetailTextInfo();
				
				if (textInfo.getTextLineCount() > 0) {
					int y2 = textInfo.getLastTextLine().getY2();
					if (rowHeight < y2 && cell.getRowSpan() == 1) {
						docTable.getRowColArranger().setRowHeight(r, y2);
						rowHeight = y2;
					}
				}
				cell.getDetailTextInfo().clear();												
			}
					
		}
		// Column widths are resolved from the collected temp widths only when none was set on the
		// arranger.
		if (!docTable.getRowColArranger().isSetWidth()) {
			// collect the distinct cell widths of each column
			ArrayList<ArrayList<Integer>> tableWidthList = new ArrayList<ArrayList<Integer>>();
			for (int i = 0; i < colCount; i++) {
				ArrayList<Integer> widthList = new ArrayList<Integer>();
				for (int j = 0; j < tableRowCount; j++) {
					DocumentControlBase cell = docTable.getTableBaseCell(j, i);
					if (cell.getType() == DocumentControlType.TableCell) {
						DocumentTableCellNormal docCell = (DocumentTableCellNormal) cell;
						widthList.add(docCell.getTempWidth());
					}
				}
				// Duplicates are removed through a HashSet; the order is lost, but neither the
				// minimum nor the remainders depend on it.
				widthList = new ArrayList<Integer>(new HashSet<Integer>(widthList));								
				tableWidthList.add(widthList);
			}
			
			// each column takes the smallest width; the remainders carry over to the next column
			ArrayList<Integer> tempValueList = new ArrayList<Integer>();
			for (int i = 0; i < colCount; i++) {
				ArrayList<Integer> widthList = tableWidthList.get(i);
				if (widthList.size() > 0) {
					widthList.addAll(tempValueList); 
					int minValue = Collections.min(widthList);						
					if(minValue > 1){
						docTable.getRowColArranger().setColumnWidth(i, minValue);
					}
					tempValueList.clear();								
					int Count = widthList.size();
					for(int a=0;a<Count;a++){
						int value = widthList.get(a)-minValue;					
						if(value>1){								
							tempValueList.add(value);
						}
					}										
				}
			}
		}
		// Resets the vertical text alignment of every cell through the style manager now that
		// sizes are known.
		tableTextAlign(docTable);
		
		// The table rectangle is set to the arranger's total row height and total column width,
		// replacing the size of the default table.
		docTable.getRect().setHeight(docTable.getRowColArranger().getRowTotalHeight());
		docTable.getRect().setWidth(docTable.getRowColArranger().getColTotalWidth());
		
		// tblX is the table's left edge relative to x.
		int tblX = docTable.getRect().getLeft() - x;
		int tblWidth = docTable.getRect().getWidth();
		if(tblX + tblWidth > controlWidth){
			// shrink the columns proportionally to fit the control width
			int newWidth = controlWidth - tblX;
			// With controlWidth 500, tblX 0 and width 800, the rate is 0.625, so a 300 column
			// becomes 187; the truncation can leave the total a little under newWidth.
			float resizeRate = (float) newWidth / (float) tblWidth;
			int totalWidth = 0;
			for (int i = 0; i < colCount; i++) {
				int colWidth = docTable.getRowColArranger().getColumnWidth(i);
				int newColWidth = (int)(colWidth * resizeRate);
				
				docTable.getRowColArranger().setColumnWidth(i, newColWidth);
				totalWidth += newColWidth;
			}
			docTable.getRect().setWidth(totalWidth);
		}
		
		// Final layout pass with the settled sizes; getTableCellNormal can return null, and those
		// positions are skipped.
		for (int r = 0; r < tableRowCount; r++) {
			for (int i = 0; i < colCount; i++) {
				DocumentTableCellNormal cell = docTable.getTableCellNormal(r, i);
				if(cell!=null){
					context.getTextBuilder().buildTextTableCell(cell, false);
				}										
			}
		}		
		
		
		return docTable;
	}
	/**
	 * Goes over every grid position with getTableCell, including positions covered by merged
	 * cells.
	 */
	private void tableTextAlign(DocumentTable documentTable) {
		for( int r = 0; r<documentTable.getRowCount();r++){
			for( int c = 0; c<documentTable.getColumnCount();c++){
				DocumentTableCellNormal cell = documentTable.getTableCell(r, c);
				cell.resetTextVerticalAlignment(styleManager);									
			}
		}
	}
	
	/**
	 * Sets the spans on the base cell and replaces each covered position other than the base cell
	 * itself with a dummy cell pointing back to it, which is how createTable's search loop later
	 * recognises covered positions.
	 */
	private void mergeCell(DocumentTable documentTable,DocumentTableCellNormal cell, int colSpan, int rowSpan){
		
		cell.setRowSpan(rowSpan);
		cell.setColSpan(colSpan);
		
		int cellRowIndex  = cell.getRowIndex();
		int cellColIndex  = cell.getColIndex();
		
		for(int r=cellRowIndex;r<cellRowIndex+rowSpan;r++){
			for(int c=cellColIndex;c<cellColIndex+colSpan;c++){
				// covered positions point back to the merged cell
				if(!cell.equals(documentTable.getTableBaseCell(r, c))){
					DocumentTableCellDumy dumyCell = new DocumentTableCellDumy();
					dumyCell.setBaseCell(cell);
					documentTable.getTableRow(r).setTableCell(c, dumyCell);					
				}					
			}
		}
	}
	/**
	 * The cell's own style wins over the row or table color, which is used only when the style
	 * gives no background.
	 */
	public String getCellBackground(String bgColor, String style){
		
		// The background-color property is checked before the background shorthand.
		String tdbgColor = HTMLTag.getStyleTagValue(style, "background-color");
		if(StringLib.isEmpty(tdbgColor)){
			tdbgColor = HTMLTag.getStyleTagValue(style, "background");
			if(StringLib.isEmpty(tdbgColor)){
				tdbgColor = bgColor;
			}
		}
		return tdbgColor;
	}
	
	/**
	 * Reads the first row and its first cell; createTable calls this only after getColCount
	 * returned more than 0, so both exist. Every line made here is 0.75 wide, colored by the
	 * table's border-color or 0 when none is given.
	 */
	private int getTableLineStyleKey(){
		String border = nodeTable.attr("border");
			
		String trStyle = rowList.get(0).getStyle();
		String borderStyle = HTMLTag.getStyleTagValue(trStyle, "border-style");
		if(StringLib.isEmpty(borderStyle)){
			String tdStyle = rowList.get(0).cellList.get(0).getNode().attr("style");			
			
			borderStyle = HTMLTag.getStyleTagValue(tdStyle, "border-style");			
			if(StringLib.isEmpty(borderStyle)){
				borderStyle = HTMLTag.getStyleTagValue(tdStyle, "border");
			}
		}		
		if(StringLib.isEmpty(borderStyle)){
			borderStyle = rowList.get(0).cellList.get(0).getStyle();
		}		
		
		int tableLineColor = 0;
		String tableBoderColor = HTMLTag.getStyleTagValue(this.style, "border-color");
		if(!StringLib.isEmpty(tableBoderColor)){
			tableLineColor = HTMLTag.HexToColor(tableBoderColor).getRGB();
		}
		
		int lineStyleKey = defaultValue.getLineNoneStyleKey();
	
		// solid is tested after dotted, so a value containing both words gives a solid line.
		if(borderStyle.indexOf("dotted")!=-1){
			lineStyleKey = styleManager.forLine().getStyleKey(LineStyle.Dot, LineWidth.W075, tableLineColor);//0.75
		}
		if(borderStyle.indexOf("solid")!=-1){
			lineStyleKey = styleManager.forLine().getStyleKey(LineStyle.Solid, LineWidth.W075, tableLineColor);
		}
		
		String style = "";
		if(lineStyleKey == defaultValue.getLineNoneStyleKey()){
			// fall back to the table's border attribute or border style
			if(!StringLib.isEmpty(border)){
				lineStyleKey = styleManager.forLine().getStyleKey(LineStyle.Solid, LineWidth.W075, tableLineColor);		
			}else{
				style = nodeTable.attr("style");			
				border = HTMLTag.getStyleTagValue(style, "border");
				
				if(border.indexOf("dotted")!=-1){
					lineStyleKey = styleManager.forLine().getStyleKey(LineStyle.Dot, LineWidth.W075, tableLineColor);//0.75
				}			
				if(border.indexOf("solid")!=-1){
					lineStyleKey = styleManager.forLine().getStyleKey(LineStyle.Solid, LineWidth.W075, tableLineColor);
				}
			}
		}
		
		
		return lineStyleKey;
	}
	/**
	 * Returns the last direct child that is a P, or null when the node has none.
	 */
	private Node getLastPTag(Node node){
		
		for(int i=node.childNodeSize()-1;i>=0;i--){
			Node childNode = node.childNode(i);
			if(TagNodeType.getValue(childNode) == TagNodeType.P){
				return childNode;
			}
		}
		
		return null;
	}

	/**
	 * Appends to value the opening markup for this node's tag and style, then the text of its
	 * children, recursing through inline and block tags, then the closing markup, and returns the
	 * whole accumulated string, so each call's tags wrap the text of its entire subtree.
	 */
	private String getTagValue(Node node, String value, DocumentSubSection docmentSubSection, DocumentControlList documentControlList, DocumentTableCellNormal cell, Rect cellRect, int controlWidth){
		String style = node.attr("style");
		String backGroundColor = "";
		if (StringLib.isEmpty(backGroundColor)) {

		}
		
		// An align attribute wins over a text-align style; when neither is given, the shared
		// alignment is left unchanged.
		String align = node.attr("align");		
		if (!StringLib.isEmpty(align)) {			
			defaultValue.setTextAlign(align);			
		}else{
			align = HTMLTag.getStyleTagValue(style, "text-align");
			if(!StringLib.isEmpty(align)) defaultValue.setTextAlign(align);
		}

		boolean href = false;
		if(!StringLib.isEmpty(node.attr("href"))) href = true;
	
		TagNodeType tagNodeType = TagNodeType.getValue(node);

		boolean sup = false;
		// SUP opens with <P> and SUB with <D>; both are closed after all the children.
		if(tagNodeType == TagNodeType.SUP){
			value += "<P>";
			sup = true;
		}
		
		boolean sub = false;
		if(tagNodeType == TagNodeType.SUB){
			value += "<D>";
			sub = true;
		}		
		
		boolean underLine = false;
		String textDecoration = HTMLTag.getStyleTagValue(style, "text-decoration");
		// Underline comes from a text-decoration containing underline, from a U tag, or from an A
		// tag that has an href.
		if(textDecoration.indexOf("underline")!=-1 || (tagNodeType == TagNodeType.A && href) || tagNodeType == TagNodeType.U){			
			value += "<U>";
			underLine = true;
		}
		
		boolean fontSizeTag = false;		
		String temp = HTMLTag.getStyleTagValue(style, "font-size");
		if (!StringLib.isEmpty(temp)) {	
			// The font-size is converted against the default font size and truncated to an int for
			// the <Size.n> tag.
			Integer fontSize = (int)HTMLTag.getFontSize(temp, defaultValue.getDefaultFontSize());
			String sizeTag = "<Size." + fontSize.toString() + ">";
			value += sizeTag;
			fontSizeTag = true;
		}
		
		boolean bTag = false;
		// <B></B>
		String fontWeight = HTMLTag.getStyleTagValue(style, "font-weight");
		if (fontWeight.equalsIgnoreCase("bold") || tagNodeType == TagNodeType.STRONG || tagNodeType == TagNodeType.B) {
			bTag = true;
			value += "<B>";
		}

		// <Font>
		boolean fontNameTag = false;
		String fontName = HTMLTag.getStyleTagValue(style, "font-family");
		if (!StringLib.isEmpty(fontName)) {
			value += "<Font." + fontName + ">";
			fontNameTag = true;
		}
		
		// The face attribute is used only when the style gives no font-family.
		if(!fontNameTag){
			String fontFace = node.attr("face");
			if(!StringLib.isEmpty(fontFace)){
				value += "<Font." + fontFace + ">";
				fontNameTag = true;
			}
		}
		
		// <C>
		boolean color = false;
		boolean linkColor = false;
		// A link opens a blue color tag; an explicit style color is opened after it, so it applies
		// inside, and both are closed.
		if(tagNodeType == TagNodeType.A && href){
			value += "<C.blue>";
			linkColor = true;
		}
		String colorValue = HTMLTag.getStyleTagValue(style, "color");
		if (!StringLib.isEmpty(colorValue)) {
			colorValue = colorValue.replaceAll(" ", "");
			// "rgb(235, 74, 32)" loses its spaces and prefix to become "(235,74,32)", then
			// "235,74,32", and comes out as "#eb4a20"; short hex is zero-padded, so rgb(0,0,255)
			// gives "#0000ff", and any alpha of rgba is ignored.
			if (colorValue.indexOf("rgb") != -1) {
				colorValue = colorValue.replace("rgba", "").replace("rgb", "");
				colorValue = colorValue.substring(1, colorValue.length() - 1);// (235,74,32) --> 235,74,32
				String[] splitList = colorValue.split(",");
				Color rgbColor = new Color(Integer.parseInt(splitList[0]), Integer.parseInt(splitList[1]), Integer.parseInt(splitList[2]));
				colorValue = Integer.toHexString(rgbColor.getRGB() & 0xFFFFFF);
				while (colorValue.length() < 6) {
					colorValue = ("0" + colorValue);
				}
				colorValue = "#" + colorValue;
			}
			// Only values containing # produce a color tag, so a color given by name adds nothing.
			if (colorValue.indexOf("#") != -1) {
				value += "<C." + colorValue + ">";
				color = true;
			}			
		}
		
		// The flag for the style font-size is kept separately so that a heading size can be opened
		// and closed independently of it.
		boolean outerFontSizeTag = fontSizeTag;
		fontSizeTag = false;
		if (tagNodeType == TagNodeType.H1) {
			value += "<Size.24>";
			fontSizeTag = true;
		}else if (tagNodeType == TagNodeType.H2) {
			value += "<Size.18>";
			fontSizeTag = true;
		}else if (tagNodeType == TagNodeType.H3) {
			value += "<Size.14>";
			fontSizeTag = true;			
		}else if (tagNodeType == TagNodeType.H4) {
			value += "<Size.12>";
			fontSizeTag = true;
		}else if (tagNodeType == TagNodeType.H5) {
			value += "<Size.10>";
			fontSizeTag = true;
		}else if (tagNodeType == TagNodeType.H6) {
			value += "<Size.8>";
			fontSizeTag = true;
		}
		
		boolean italicTag = false;
		if(tagNodeType == TagNodeType.I || tagNodeType == TagNodeType.EM){
			value += "<I>";
			italicTag = true;
		}
		
		boolean strikeTag = false;
		if(tagNodeType == TagNodeType.STRIKE || tagNodeType == TagNodeType.S){
			value += "<S>";
			strikeTag = true;
		}


		Node childNode;
		for(Iterator<Node> iterator = node.childNodes().iterator();iterator.hasNext();)
        {
            childNode = iterator.next();
    		TagNodeType nodeType = TagNodeType.getValue(childNode);
    		switch (nodeType) {
    		case TEXT:
    			TextNode textNode = (TextNode) childNode;
    			value += textNode.text();
    			break;
    		case BR:
    			// a line break followed only by blank text adds nothing
    			if (childNode.nextSibling() != null) {
    				Node childTextNode = childNode.nextSibling();
    				if (TagNodeType.getValue(childTextNode) == TagNodeType.TEXT) {
    					TextNode textnode_ = (TextNode) childTextNode;
    					if (!StringLib.isEmpty(textnode_.text().trim())) {
    						value += "\r\n";
    					}
    				} else {
    					value += "\r\n";
    				}
    			}
    			break;
    		// A line break is added after every P child except the last P child of this node.
    		case P:
    			value = getTagValue(childNode, value, docmentSubSection, documentControlList, cell, cellRect, controlWidth);
    			Node lastPTag = getLastPTag(node);
    			if(lastPTag != null){
    				if(!childNode.equals(lastPTag)){
    					value += "\r\n";
    				}
    			}
    			break;			
    		case FONT:
    		case SPAN:
    		case DIV:
    		case A:
    		case BLOCKQUOTE:
    			value = getTagValue(childNode, value, docmentSubSection, documentControlList, cell, cellRect, controlWidth);
    			break;
    		case B:
    		case STRONG:
    			value = getTagValue(childNode, value, docmentSubSection, documentControlList, cell, cellRect, controlWidth);
    			break;
    		case I:
    		case EM:
    			value = getTagValue(childNode, value, docmentSubSection, documentControlList, cell, cellRect, controlWidth);
    			break;
    		case U:
    			value = getTagValue(childNode, value, docmentSubSection, documentControlList, cell, cellRect, controlWidth);
    			break;
    		case S:
    		case STRIKE:
    			value = getTagValue(childNode, value, docmentSubSection, documentControlList, cell, cellRect, controlWidth);
    			break;
    		case SUB:
    			value = getTagValue(childNode, value, docmentSubSection, documentControlList, cell, cellRect, controlWidth);
    			break;
    		case SUP:
    			value = getTagValue(childNode, value, docmentSubSection, documentControlList, cell, cellRect, controlWidth);
    			break;
    		// The text gathered so far is built top-aligned to measure its height, which is 20
    		// plus the span from the first line to the bottom of the last; the cell text is then
    		// emptied again.
    		case TABLE:
    			// measure the text so far to place the nested table below it
    			cell.getTextInfo().setTextOptionStyleKey(defaultValue.getTextOptionTopKey(defaultValue.getTextAlign()));
    			cell.getTextInfo().setText(value);	
    			context.getTextBuilder().buildTextTableCell(cell, true);
    			TextInfo textInfo = cell.getDetailTextInfo();
    			int prevTextHeight = 20;
    			if(textInfo.getTextLineList().size() > 0){
    				prevTextHeight += textInfo.getLastTextLine().getY2() - textInfo.getTextLineList().get(0).getYPosition();
    			}
    			cell.getTextInfo().setText("");
    			cell.getDetailTextInfo().getTextLineList().clear();
    			
    			// The nested table is placed 10 in from the cell's left and below the measured
    			// text, and is no wider than the cell minus 20 or the space left in the control.
    			int cellWidth = Math.min(controlWidth - (cellRect.left + 10), cellRect.getWidth() - 20);
    			HTMLTagTable tt =  new HTMLTagTable(childNode, context, styleManager, defaultValue);    					
    			DocumentTable childTable = tt.createTable(docmentSubSection, documentControlList, cellRect.left + 10, cellRect.top + prevTextHeight,cellWidth);
    			if(childTable == null) break;
    			childTable.setTableKeepTogether(TableKeepTogetherType.Row);
    			// reserve blank lines in the cell text for the nested table's height
    			int cHeight = childTable.getRect().getHeight();
    			// Blank lines reserve room in the cell text for the nested table; a nested height
    			// of 100 gives 100/28.3 = 3 breaks plus 1 more.
    			int enterCount = (int)(cHeight/28.3);
    			for(int i=0;i<enterCount;i++){
        			value += "\r\n";
    			}
    			value += "\r\n";
    			break;
    		// No text is added; each IMG overwrites the image fields, so only the last one in the
    		// cell reaches createTable.
    		case IMG:
    			imgSrc = childNode.attr("src");    			
    			String imgStyle = childNode.attr("style");					
    			imgHeight = (int) HTMLTag.getConvertSize(HTMLTag.getStyleTagValue(imgStyle, "height"), 0);
				imgWidth = (int) HTMLTag.getConvertSize(HTMLTag.getStyleTagValue(imgStyle, "width"), 0);				
    			break;
    		// An INPUT contributes its value attribute at size 10.
    		case INPUT:
    			value += "<Size.10>";
    			value += childNode.attr("value");
    			value += "</Size>";
    			break;
    		default:
    			break;
    		}

        }						
		// All closing tags are appended after the children, so each one wraps the text of the
		// whole subtree.
		if(strikeTag) value += "</S>";
		if(italicTag) value += "</I>";
		if(color) value += ("</C>");
		if(linkColor) value += ("</C>");
		if(fontNameTag) value += "</Font>";
		if(bTag) value += "</B>";
		if(fontSizeTag) value += "</Size>";
		if(outerFontSizeTag) value += "</Size>";
		if(underLine) value += "</U>";  
		if(sup) value += "</P>";
		if(sub) value += "</D>";
		return value;
	}
}
