/*
 * Writes the RTF cell definitions for one table row: vertical merge flags, borders, text
 * direction, vertical alignment, zero padding, background shading and the \cellx right edge.
 * setTableInfo caches the table, its outer line style and its row and column counts, and must be
 * called before add. While a row is written, normalCell and cellX are shared by the private
 * helpers, so each helper reads the cell chosen in the current loop step.
 */
package com.welnonor.clipreport.export.engine.rtf.adder.table;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.TableCellLineExtractor;
import com.welnonor.clipreport.export.engine.rtf.ValueConverter;
import com.welnonor.clipreport.export.engine.rtf.adder.Adder;
import com.welnonor.clipreport.export.engine.rtf.filestruct.RTFHeader;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;

public class CellPropertiesAdder extends Adder {
	private RTFHeader header;
		
	private DocumentTable table;
	private StyleLine outterStyleLine;
	private int tableRowCount;
	private int tableColumnCount;
	
	private ImageList pageImageList;
	
	/**
	 * This is the cell currently being described. cellX is the running right edge of the row and
	 * is reset at the start of each add.
	 */
	private DocumentTableCellNormal normalCell; 
	private int cellX;

	public CellPropertiesAdder(StringBuffer tags, StyleManager styleManager, ObjectZOrder zorder, RTFHeader header) {
		super(tags, styleManager, zorder);
		this.header = header;
	}

	public void setPageImageList(ImageList pageImageList) {
		this.pageImageList = pageImageList;
	}

	public void setTableInfo(DocumentTable table) {
		this.table = table;
		outterStyleLine = styleManager.forLine().getStyle(table.getOutterlineStyleKey());
		tableRowCount = table.getRowCount();
		tableColumnCount = table.getColumnCount();
	}

	public void add(int rowIndex) {
		DocumentTableRow row = table.getTableRow(rowIndex);
		cellX = 0;
		
		int colCount = row.getColumnCount();
		for (int colIndex = 0; colIndex < colCount; colIndex++) {
			DocumentControlBase cell = row.getTableCell(colIndex);
			// A dummy cell resolves to its base cell through getBaseCell, and any other control
			// type gives null.
			normalCell = getNormalCell(cell);
			
			// A definition is written only at the column where the resolved cell starts, so
			// positions it also covers to the right add nothing. Example: a cell starting at
			// column 1 and reached again at column 2 through a dummy has colIndex 1, not 2, so
			// column 2 is skipped.
			if(normalCell.getColIndex() == colIndex){
				addVerticalMergeInfo(rowIndex);
				addLineInfo();
				addTextRotate();
				addVerticalAlignment();
				addMargin();
				addBackFill();
				add_cellx();				
			}			
		}
	}
	
	private DocumentTableCellNormal getNormalCell(DocumentControlBase cell){
		if(cell.getType() == DocumentControlType.TableCell){
			return (DocumentTableCellNormal)cell;
		}else if(cell.getType() == DocumentControlType.TableCellDumy){
			return ((DocumentTableCellDumy)cell).getBaseCell();
		}
		
		return null;
	}
	
	/**
	 * The row where the cell starts writes \clvmgf only if the cell spans two or more rows, and
	 * the rows below it write \clvmrg. Example: rowIndex 3 with rowSpan 2 gives \clvmgf on row 3
	 * and \clvmrg on row 4.
	 */
	private void addVerticalMergeInfo(int rowIndex){
		if(normalCell.getRowIndex() == rowIndex){
			if(normalCell.getRowSpan() >= 2){
				tags.append("\\clvmgf");
			}			
		} else {
			tags.append("\\clvmrg");
		}
	}
	
	private void addLineInfo() {
		addLeftLineInfo();
		addTopLineInfo();
		addRightLineInfo();
		addBottomLineInfo();
	}
	
	/**
	 * A side whose resolved style is LineStyle.None writes no border tags at all. The extractor is
	 * also given the table's outer line style.
	 */
	private void addLeftLineInfo(){
		StyleLine sl = TableCellLineExtractor.getLeftLineStyle(normalCell, outterStyleLine, styleManager);
		if(sl.getStyle() != LineStyle.None){
			add_clbrdrl();
			addLineInfo(sl);
		}
	}
	
	private void add_clbrdrl(){
		tags.append("\\clbrdrl");
	}
	
	/**
	 * Writes the style keyword, the width and the colour, where the colour is its index in the
	 * header's colour list.
	 */
	private void addLineInfo(StyleLine sl){
		tags.append(ValueConverter.changeCellLineStyle(sl.getStyle()));
		tags.append("\\brdrw").append(ValueConverter.changeCellLineWidth(sl.getWidth()));
		tags.append("\\brdrcf").append(header.getColorList().getIndex(sl.getColor()));
	}
	
	private void addTopLineInfo(){
		StyleLine sl = TableCellLineExtractor.getTopLineStyle(normalCell, outterStyleLine, styleManager);
		if(sl.getStyle() != LineStyle.None){
			add_clbrdrt();
			addLineInfo(sl);
		}
	}
	
	private void add_clbrdrt(){
		tags.append("\\clbrdrt");
	}
	
	private void addRightLineInfo(){
		// The right and bottom sides also pass the table's column count or row count to the
		// extractor.
		StyleLine sl = TableCellLineExtractor.getRightLineStyle(normalCell, outterStyleLine, tableColumnCount, styleManager);
		if(sl.getStyle() != LineStyle.None){
			add_clbrdrr();
			addLineInfo(sl);
		}
	}
	
	private void add_clbrdrr(){
		tags.append("\\clbrdrr");
	}
	
	private void addBottomLineInfo(){
		StyleLine sl = TableCellLineExtractor.getBottomLineStyle(normalCell, outterStyleLine, tableRowCount, styleManager);
		if(sl.getStyle() != LineStyle.None){
			add_clbrdrb();
			addLineInfo(sl);
		}
	}
	
	private void add_clbrdrb(){
		tags.append("\\clbrdrb");
	}
	
	/**
	 * A rotation of 90 gives bottom-to-top text and 270 gives top-to-bottom text. Any other angle,
	 * including 180, falls back to left-to-right.
	 */
	private void addTextRotate(){
		int textRotate = normalCell.getTextInfo().getTextRotation();
		if(textRotate == 90){
			tags.append("\\cltxbtlr");
		}else if(textRotate == 270){
			tags.append("\\cltxtbrl");
		}else{
			tags.append("\\cltxlrtb");
		}
	}
	
	private void addVerticalAlignment(){
		StyleTextOption sto = styleManager.forTextOption().getStyle(normalCell.getTextInfo().getTextOptionStyleKey());		
		tags.append(ValueConverter.changeCellVerticalAlignment(sto.getVerticalAlignment()));
	}
	
	/**
	 * Padding is zero on every side, and each \clpadf*3 tag marks the matching value as twips.
	 */
	private void addMargin(){
		tags.append("\\clpadl").append(ValueConverter.changeCellMargin(0));
		tags.append("\\clpadt").append(ValueConverter.changeCellMargin(0));
		tags.append("\\clpadr").append(ValueConverter.changeCellMargin(0));
		tags.append("\\clpadb").append(ValueConverter.changeCellMargin(0));
		
		tags.append("\\clpadfl3\\clpadft3\\clpadfr3\\clpadfb3");
	}
	
	private void addBackFill(){
		StyleBackground sb = styleManager.forBackground().getStyle(normalCell.getBackgroundStyleKey());
		
		// Shading is written only for a Normal back style on a cell without a valid background
		// image. Cells that have one are handled by the image path instead, which uses the same
		// ExportChecker test.
		if(sb.getBackStyle() == BackStyleType.Normal && !ExportChecker.validImage(normalCell, pageImageList)){
			tags.append("\\clcbpat").append(header.getColorList().getIndex(sb.getBackColor()));
			tags.append(ValueConverter.changeCellFillStyle(sb.getFillStyle()));
			tags.append("\\clcfpat").append(header.getColorList().getIndex(sb.getFillColor()));
		}		
	}
	
	/**
	 * \cellx is cumulative: widths 100 and 150 give right edges of 100 and then 250 before
	 * conversion.
	 */
	private void add_cellx(){
		cellX += normalCell.getWidth();
		tags.append("\\cellx").append(ValueConverter.changeRex(cellX));
	}
}
