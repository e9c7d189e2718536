/*
 * Writes the RTF cell definition words for one crosstab row at a time: merge markers, borders,
 * vertical alignment, padding, background shading and each cell's right boundary. setCrosstabInfo
 * caches the crosstab, its outer border style and its row and column counts. setPageImageList
 * supplies the images consulted for the fill, so both must be called before add. During add, every
 * private writer reads the current cell from normalCell, and cellX accumulates across the row.
 */
package com.welnonor.clipreport.export.engine.rtf.adder.crosstab;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellDumy;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.export.engine.common.CrosstabCellLineExtractor;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.rtf.ValueConverter;
import com.welnonor.clipreport.export.engine.rtf.adder.Adder;
import com.welnonor.clipreport.export.engine.rtf.filestruct.RTFHeader;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;

public class CellPropertiesAdder extends Adder{	
	
	private RTFHeader header;
	
	private DocumentCrosstab crosstab;
	/**
	 * Border style of the crosstab's outer line, passed to CrosstabCellLineExtractor when
	 * resolving each cell edge.
	 */
	private StyleLine outterStyleLine;
	private int crosstabRowCount;
	private int crosstabColumnCount;
	private ImageList pageImageList;
	
	private DocumentCrosstabCellNormal normalCell;
	/**
	 * Running right edge of the current row, reset to 0 at the start of each row.
	 */
	private int cellX;
	
	public CellPropertiesAdder(StringBuffer tags, StyleManager styleManager, ObjectZOrder zorder, RTFHeader header) {
		super(tags, styleManager, zorder);
		
		this.header = header;
	}
	
	public void setPageImageList(ImageList pageImageList){
		this.pageImageList = pageImageList;
	}

	public void setCrosstabInfo(DocumentCrosstab crosstab){
		this.crosstab = crosstab;
		
		outterStyleLine = styleManager.forLine().getStyle(crosstab.getOutterlineStyleKey());
		crosstabRowCount = crosstab.getRowCount();
		crosstabColumnCount = crosstab.getColCount();
	}	
	
	/**
	 * A dummy cell resolves to its base cell, and only the column where that base cell starts
	 * writes a definition. A cell spanning several columns therefore yields one definition.
	 * CellTextAdder applies the same test, so the row's \cellx count matches its \cell count. All
	 * property words for a cell must come before the \cellx that closes its definition.
	 */
	public void add(int rowIndex){
		cellX = 0;
		
		DocumentControlBase cell;
		for(int col=0; col<crosstabColumnCount; col++){
			cell = crosstab.getCrosstabCell(rowIndex, col);
			normalCell = getNormalCell(cell);
			if(normalCell.getCrosstabColIndex() == col){
				addVerticalMergeInfo(rowIndex);
				addLineInfo();
				addVerticalAlignment();
				addMargin();
				addBackFill();
				add_cellx();
			}
		}
		
	}
	
	/**
	 * A TableCell is its own base cell, a TableCellDumy is replaced by its base cell, and any
	 * other type yields null.
	 */
	private DocumentCrosstabCellNormal getNormalCell(DocumentControlBase cell){		
		if(cell.getType() == DocumentControlType.TableCell)
			return (DocumentCrosstabCellNormal)cell;
		else if(cell.getType() == DocumentControlType.TableCellDumy)
			return ((DocumentCrosstabCellDumy)cell).getBaseCell();
		return null;
	}
	
	/**
	 * On the base cell's first row, a span of two or more rows opens a vertical merge with
	 * \clvmgf, and a single-row cell writes nothing. On each later row the cell continues the
	 * merge with \clvmrg.
	 */
	private void addVerticalMergeInfo(int rowIndex){
		if(normalCell.getCrosstabRowIndex() == rowIndex){
			if(normalCell.getRowSpan() >= 2)
				tags.append("\\clvmgf");
		}else
			tags.append("\\clvmrg");
	}
	
	private void addLineInfo(){
		addLeftLineInfo();
		addTopLineInfo();
		addRightLineInfo();
		addBottomLineInfo();
	}
	
	/**
	 * An edge whose resolved style is LineStyle.None writes nothing, not even its \clbrdr word.
	 */
	private void addLeftLineInfo(){		
		StyleLine sl = CrosstabCellLineExtractor.getLeftLineStyle(normalCell, outterStyleLine, styleManager);
		if(sl.getStyle() != LineStyle.None){
			add_clbrdrl();
			addLineInfo(sl);
		}
	}
	
	private void add_clbrdrl(){
		tags.append("\\clbrdrl");
	}	
	
	/**
	 * Writes the border style word, then its width after \brdrw, then its color as a header
	 * color-table index.
	 */
	private void addLineInfo(StyleLine sl){
		tags.append(ValueConverter.changeCellLineStyle(sl.getStyle()));
		tags.append("\\brdrw").append(ValueConverter.changeCellLineWidth(sl.getWidth()));
		tags.append("\\brdrcf").append(header.getColorList().getIndex(sl.getColor()));		
	}
	
	private void addTopLineInfo(){
		StyleLine sl = CrosstabCellLineExtractor.getTopLineStyle(normalCell, outterStyleLine, styleManager);
		if(sl.getStyle() != LineStyle.None){
			add_clbrdrt();
			addLineInfo(sl);
		}
	}
	
	private void add_clbrdrt(){
		tags.append("\\clbrdrt");
	}	
	
	private void addRightLineInfo(){
		StyleLine sl = CrosstabCellLineExtractor.getRightLineStyle(normalCell, crosstabColumnCount, outterStyleLine, styleManager);
		if(sl.getStyle() != LineStyle.None){
			add_clbrdrr();
			addLineInfo(sl);
		}
	}
	
	private void add_clbrdrr(){
		tags.append("\\clbrdrr");
	}
	
	private void addBottomLineInfo(){
		StyleLine sl = CrosstabCellLineExtractor.getBottomLineStyle(normalCell, crosstabRowCount, outterStyleLine, styleManager);
		if(sl.getStyle() != LineStyle.None){
			add_clbrdrb();
			addLineInfo(sl);
		}
	}
	
	private void add_clbrdrb(){
		tags.append("\\clbrdrb");
	}
	
	private void addVerticalAlignment(){
		StyleTextOption sto = styleManager.forTextOption().getStyle(normalCell.getTextInfo().getTextOptionStyleKey());
		tags.append(ValueConverter.changeCellVerticalAlignment(sto.getVerticalAlignment()));
	}
	
	/**
	 * When all four margins are zero, every \clpadf unit is 0, which tells the reader to ignore
	 * the padding values. Otherwise the margins are converted with changeRex, and unit 3 marks all
	 * four as twips.
	 */
	private void addMargin(){
		StyleTextMargin stm = styleManager.forTextMargin().getStyle(normalCell.getTextInfo().getTextMarginStyleKey());
		if(stm.getLeft() == 0 && stm.getTop() == 0 && stm.getRight() == 0 && stm.getBottom() == 0){
			tags.append("\\clpadl0\\clpadt0\\clpadr0\\clpadb0\\clpadfl0\\clpadft0\\clpadfr0\\clpadfb0");
		}else{
			// clpadl carries the top margin and clpadt the left margin
			tags.append("\\clpadl").append(ValueConverter.changeRex(stm.getTop()));
			tags.append("\\clpadt").append(ValueConverter.changeRex(stm.getLeft()));
			tags.append("\\clpadr").append(ValueConverter.changeRex(stm.getRight()));
			tags.append("\\clpadb").append(ValueConverter.changeRex(stm.getBottom()));
			tags.append("\\clpadfl3\\clpadft3\\clpadfr3\\clpadfb3");
		}
	}

	/**
	 * Shading is written only for the Normal back style, and only when the cell has no valid
	 * image, so a cell drawn as a picture gets no fill. The back color and fill color become
	 * header color indexes.
	 */
	private void addBackFill(){		
		StyleBackground sb = styleManager.forBackground().getStyle(normalCell.getBackgroundStyleKey());	
		if(sb.getBackStyle() == BackStyleType.Normal){
			if(!ExportChecker.validImage(normalCell, pageImageList)){
				tags.append("\\clcbpat").append(header.getColorList().getIndex(sb.getBackColor()));
				tags.append(ValueConverter.changeCellFillStyle(sb.getFillStyle()));
				tags.append("\\clcfpat").append(header.getColorList().getIndex(sb.getFillColor()));
			}
		}		
	}
	
	/**
	 * \cellx is a right boundary measured from the row's left edge, not a width, so widths are
	 * summed. Widths 80 then 120 give changeRex(80) and then changeRex(200).
	 */
	private void add_cellx(){
		cellX += normalCell.getRect().getWidth();
		tags.append("\\cellx").append(ValueConverter.changeRex(cellX));
	}	
}
