/*
 * Turns one DocumentTable into HTML nodes in the tree held by the shared HTMLHierarchicalTextNode.
 * setExportTable must run before export, because every other method reads the managers it copies
 * from the export parameter. export may first copy the table's outer line style onto the edge
 * cells. It then takes one of two paths chosen by an HTML option. The first path builds a real
 * table: a zero-height row that fixes the column widths, then one tr per row. Any pixels left over
 * when each row and column is converted on its own are handed out to the first rows and columns.
 * The other path writes an absolutely positioned div for each cell and, when image export is
 * enabled, adds the cell images afterwards as separate divs.
 */
package com.welnonor.clipreport.export.engine.html.export;

import com.welnonor.clipreport.common.enums.HTMLImageExportMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.html.HTMLExportParameter;
import com.welnonor.clipreport.export.engine.html.HTMLHierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.HTMLImageManager;
import com.welnonor.clipreport.export.engine.html.HTMLPageAdjuster;
import com.welnonor.clipreport.export.engine.html.HierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;

import java.awt.image.BufferedImage;

public class ExportTable {
	/**
	 * These five collaborators stay null until setExportTable runs, so calling export on a
	 * non-empty table before that throws a NullPointerException at the first style lookup.
	 */
	private HTMLImageManager				htmlImageManager = null;
	private HTMLPageAdjuster 				htmlPageAdjuster = null;
	private HTMLHierarchicalTextNode 		htmlHierarchicalTextNode = null;
	private StyleManager					styleManager = null;
	/**
	 * Supplied separately from the export parameter, and used by both paths to write cell text.
	 */
	private ExportTextAdjuster				exportTextAdjuster = null;
	public ExportTable(){
	}
	
	/**
	 * Caches the image manager, page adjuster, node tree and style manager from the parameter; the
	 * node tree's root is where every positioned div is attached.
	 */
	public void setExportTable(HTMLExportParameter htmlExportParameter, ExportTextAdjuster exportTextAdjuster){
		this.htmlImageManager = htmlExportParameter.getHTMLImageManager();
		this.htmlPageAdjuster = htmlExportParameter.getHTMLPageAdjuster();
		this.htmlHierarchicalTextNode = htmlExportParameter.getHTMLHierarchicalTextNode();
		this.styleManager = htmlExportParameter.getStyleManager();
		this.exportTextAdjuster = exportTextAdjuster;
	}
	
	/**
	 * Returns the converted height of the whole table minus the sum of each row height converted
	 * on its own. For example, a table that converts to 100 with three rows converting to 33 each
	 * gives 1. The result may be zero or negative, and callers only distribute a positive value.
	 */
	private long getRowHeightError(DocumentTable table){
		Rect rectArea = this.htmlPageAdjuster.adjustHTMLPageControl(table.getRectInPage());
		long heightError = rectArea.getHeight();
		int rowCount = table.getRowCount();
		for(int rowIndex = 0; rowIndex < rowCount; rowIndex++){
			Size sizeRow = new Size(0, table.getRowColArranger().getRowHeight(rowIndex));
			sizeRow = ValueConverterForHTML.changeSize(sizeRow, this.htmlPageAdjuster.getHTMLOption());
			heightError -= sizeRow.getCY();
		}
		return heightError;
	}

	/**
	 * The column counterpart of getRowHeightError: the converted table width minus the sum of the
	 * separately converted column widths.
	 */
	private long getColWidthError(DocumentTable table){
		Rect rectArea = this.htmlPageAdjuster.adjustHTMLPageControl(table.getRectInPage());
		long widthError = rectArea.getWidth();
		int colCount = table.getColumnCount();
		for(int colIndex = 0; colIndex < colCount; colIndex++){
			Size sizeCol = new Size(table.getRowColArranger().getColumnWidth(colIndex), 0);
			sizeCol = ValueConverterForHTML.changeSize(sizeCol, this.htmlPageAdjuster.getHTMLOption());
			widthError -= sizeCol.getCX();
		}
		return widthError;
	}
	
	/**
	 * Emits a tr of height 0 whose td cells carry only widths, so the browser takes column widths
	 * from this row rather than from the data rows that follow.
	 */
	private void addTableRowNodeForSetColWidth(HierarchicalTextNode tableNode, DocumentTable table){
		HierarchicalTextNode trNode = tableNode.addNewChild("tr");
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight(trNode, 0);
		
		int colCount = table.getColumnCount();
		long colWidthError = this.getColWidthError(table);
		// Ceiling of error / colCount: an error of 5 over 3 columns gives 2, because 5 % 3 is not
		// 0. A table with zero columns throws ArithmeticException here.
		long eachColWidthError = ((colWidthError % colCount) == 0 ? colWidthError / colCount : colWidthError / colCount +1 );
		for(int colIndex = 0; colIndex < colCount; colIndex++){
			Size sizeCol = new Size(table.getRowColArranger().getColumnWidth(colIndex), 0);
			sizeCol = ValueConverterForHTML.changeSize(sizeCol, this.htmlPageAdjuster.getHTMLOption());
			// Only a positive error is spread. Capping delta at the remaining error makes the
			// total added equal the error: 5 over 3 columns adds +2, +2, +1, and later columns get
			// nothing.
			if(colWidthError > 0){
				long delta = Math.min(colWidthError, eachColWidthError);
				sizeCol.setCX(sizeCol.getCX() + (int)delta);
				colWidthError -= delta;
			}
			HierarchicalTextNode tdNode = trNode.addNewChild("td");
			this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForWidth(tdNode, sizeCol.getCX());
		}
	}
	
	/**
	 * Centres the checkbox inside the page-adjusted cell and lifts it by the converted bottom
	 * border width. For example, a cell at (10,20) sized 100x40 with a 20x20 box and border 1
	 * gives left = 10 + (50 - 10) = 50 and top = 20 + (20 - 10) - 1 = 29. The passed rect is
	 * changed in place.
	 */
	private Rect setCellInCheckboxPosition(DocumentTableCellNormal cell, Rect rectCheckboxArea){
		Rect rectCellArea = this.htmlPageAdjuster.adjustHTMLPageControl(cell.getRectInPage());
		int bottomLineStyleKey = cell.getBottomLineStyleKey();
		StyleLine styleLine = this.styleManager.forLine().getStyle(bottomLineStyleKey);
		int bottomLineWidth = ValueConverterForHTML.changeLineWidth(styleLine.getWidth(), this.htmlPageAdjuster.getHTMLOption());
		
		int left = rectCellArea.getWidth() / 2 -  rectCheckboxArea.getWidth() / 2;
		int top = rectCellArea.getHeight() / 2 -  rectCheckboxArea.getHeight() / 2;
		// Size is captured before left and top move and then set again afterwards, so the box
		// keeps its dimensions after the move.
		int width =rectCheckboxArea.getWidth();
		int height = rectCheckboxArea.getHeight();
		rectCheckboxArea.left = rectCellArea.left + left;
		rectCheckboxArea.top = rectCellArea.top + top - bottomLineWidth;
		rectCheckboxArea.setWidth(width);
		rectCheckboxArea.setHeight(height);
		// Writes the centred rect back onto the cell's checkbox as well as returning it, so the
		// checkbox itself now holds the new position.
		cell.getDocumentCheckbox().getRect().setRect(new Rect(rectCheckboxArea));
		return new Rect(rectCheckboxArea);
	}

	/**
	 * Adds the check image inside the checkbox div of a table cell. A zero-width or zero-height
	 * image produces nothing.
	 */
	private void addNodeForTableCellCheckboxImage(HierarchicalTextNode node, DocumentCheckbox checkbox, BufferedImage bufferedImage){
		if((bufferedImage.getWidth() == 0) || (bufferedImage.getHeight() == 0)){
			return;
		}
		// Runs before getImageFilePath is read for the src.
		this.htmlImageManager.imageGenerate(checkbox, bufferedImage);
		int lineStyleKey = checkbox.getOutterlineStyleKey();
		Rect rectArea = new Rect(checkbox.getCheckImageRect());

		StyleLine styleLine = this.styleManager.forLine().getStyle(lineStyleKey);
		int lineWidth = ValueConverterForHTML.changeLineWidth(styleLine.getWidth(), this.htmlPageAdjuster.getHTMLOption());
		// Shifts the image rect by the converted outer line width on both axes, and the same width
		// is also set as the img margin.
		rectArea.offset(lineWidth, lineWidth);

		HierarchicalTextNode imgNode = node.addNewChild("img");
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addStyleAttributeForMargin(imgNode, lineWidth);
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForWidth(imgNode, rectArea.getWidth());
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight(imgNode, rectArea.getHeight());
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForSrc(imgNode, checkbox.getImageFilePath());
	}
	
	/**
	 * Builds the checkbox for the table path as a div inside the td, placed with the table-cell
	 * style at the page's z-index and bordered by the checkbox's outer line style.
	 */
	private void addNodeForTableCellCheckbox(HierarchicalTextNode tdNode, DocumentTableCellNormal cell, DocumentCheckbox checkbox){
		Rect rectArea = this.htmlPageAdjuster.adjustHTMLPageControl(checkbox.getRectInPage());
		rectArea = setCellInCheckboxPosition(cell, rectArea);
		
		HierarchicalTextNode divNode = tdNode.addNewChild("div");

		StyleLine styleLine = forLine(checkbox.getOutterlineStyleKey());
		StyleShape styleShape =  forShape(checkbox.getShapeStyleKey());

		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForTableCell(divNode, rectArea, this.htmlPageAdjuster.getZIndexInPage());
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForBorder(divNode, styleLine);
		ShapeType shapeType = styleShape.getShapeType();
		// Shape styling is added only for non-rectangular checkboxes; a rectangle relies on the
		// plain border alone.
		if(shapeType!=ShapeType.Rectangle)
			this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForShape(divNode, styleShape);
		
		// The image is drawn only for a checked box, and only when CheckboxImageMaker returns an
		// image; an unchecked box is just the bordered div.
		if(checkbox.isCheckValue()){
			BufferedImage bufferedImage = CheckboxImageMaker.createCheckboxImage(checkbox);
			if(bufferedImage != null){
				addNodeForTableCellCheckboxImage(divNode, checkbox, bufferedImage);
			}
		}
	}
	
	private void addNodeForTableCellCheckbox(HierarchicalTextNode tdNode, DocumentTableCellNormal cell){
		DocumentCheckbox checkbox = cell.getDocumentCheckbox();
		// A checkbox with an empty page rect is skipped entirely, so no div is written for it.
		if(checkbox.getRectInPage().isEmpty() == true)  return;
		addNodeForTableCellCheckbox(tdNode, cell, checkbox);
	}
	
	/**
	 * Writes one td for a cell: span, borders, rounded corners, background and centring of
	 * children. It then adds the cell image when ExportChecker accepts it against the current
	 * page's image list. After that at most one of a checkbox, text, or a non-breaking space is
	 * added.
	 */
	private void addCellNodeWithOriginalMethod(HierarchicalTextNode trNode, DocumentTableCellNormal cell){
		HierarchicalTextNode tdNode = trNode.addNewChild("td");

		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForRowSpanColspan(tdNode, cell.getRowSpan(), cell.getColSpan());
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForCellBorder(tdNode, cell);
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForCellBorderRound(tdNode, cell);
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForBackground(tdNode, forBackground(cell.getBackgroundStyleKey()));
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForChildPositionCenter(tdNode);
		
		if(ExportChecker.validImage(cell, this.htmlPageAdjuster.getCurrentPage().getImageList()) == true)
			addNodeForTableCellImage(tdNode, cell);
		
		if(cell.isCheckbox()){
			addNodeForTableCellCheckbox(tdNode, cell);
		}else if((cell.getTextInfo().isValidText()) || (this.htmlPageAdjuster.getHTMLOption().isSetTextProperiesToEmptyCell())){
			Rect rectCellArea = new Rect(cell.getRectInPage());
			// This rect is only converted with changeRect, unlike the adjustHTMLPageControl used
			// for positioning elsewhere in this class.
			rectCellArea = ValueConverterForHTML.changeRect(rectCellArea, this.htmlPageAdjuster.getHTMLOption());
			int lineWidth = ValueConverterForHTML.changeLineWidth(getMaxLineWidth(cell), this.htmlPageAdjuster.getHTMLOption());
			this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForText(cell, tdNode, cell.getDetailTextInfo(), lineWidth);
			this.exportTextAdjuster.addNodeText(tdNode, cell, cell.getDetailTextInfo(), rectCellArea);
		}else if(this.htmlPageAdjuster.getHTMLOption().isPutTagIntoEmptyCell()){
			tdNode.setText("&nbsp;");
		}
	}
	
	private void addTableRowNodeForCellData(HierarchicalTextNode trNode, int rowIndex, DocumentTable table){
		int colCount = table.getColumnCount();
		for(int colIndex = 0; colIndex < colCount; colIndex++){
			DocumentTableCellNormal cell = table.getTableCellNormal(rowIndex, colIndex);
			// Null positions add no td, so a row may hold fewer td elements than the table has
			// columns.
			if(cell == null) continue;
			addCellNodeWithOriginalMethod(trNode, cell);
		}
	}
	/**
	 * Adds one tr per row. Each height is the converted row height plus a share of the positive
	 * height error, spread like the column widths: 7 over 4 rows gives each share = 2, so the rows
	 * get +2, +2, +2, +1. Zero rows throw ArithmeticException at the modulo.
	 */
	private void addTableRowNodesForCellData(HierarchicalTextNode tableNode, DocumentTable table){
		int rowCount = table.getRowCount();	
		long rowHeightError = getRowHeightError(table);
		long eachRowHeightError = ((rowHeightError % rowCount) == 0 ? rowHeightError / rowCount : rowHeightError / rowCount +1);
		for(int rowIndex = 0; rowIndex < rowCount; rowIndex++){
			Size sizeRow = new Size(0, table.getRowColArranger().getRowHeight(rowIndex));
			sizeRow = ValueConverterForHTML.changeSize(sizeRow, this.htmlPageAdjuster.getHTMLOption());
			
			if(rowHeightError > 0){
				long delta = Math.min(rowHeightError, eachRowHeightError);
				sizeRow.setCY(sizeRow.getCY() + (int)delta);
				rowHeightError -= delta;
			}
			
			HierarchicalTextNode trNode = tableNode.addNewChild("tr");
			this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight(trNode, sizeRow.getCY());
			this.addTableRowNodeForCellData(trNode, rowIndex, table);
		}		
	}
	
	/**
	 * The table path: a div positioned at the table's page-adjusted rect holds a table of the same
	 * width and height with zero cell spacing and padding.
	 */
	private void addNodeForTableWithOriginalMethod(DocumentTable table){
		Rect rectArea = this.htmlPageAdjuster.adjustHTMLPageControl(table.getRectInPage());
		
		HierarchicalTextNode divNode = this.htmlHierarchicalTextNode.addNewChild("div");
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(divNode, rectArea, this.htmlPageAdjuster.getZIndexInPage());
		HierarchicalTextNode tableNode = divNode.addNewChild("table");
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForWidth(tableNode, rectArea.getWidth());
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight(tableNode, rectArea.getHeight());
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForCellspacing0Cellpadding0(tableNode);

		// Table 영역을 넘는 부분에 대한 문제 발생시 다음 지시어를 추가하여 짤릴 수 있는 문구가 다음 라인으로 감싸지도록 한다..
		if(this.htmlPageAdjuster.getHTMLOption().isApplyWordBreak())
			this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForTableLayoutWorkBreak(tableNode);			
		
		// The width row must come before the data rows, so that it is the first tr the browser
		// lays out.
		this.addTableRowNodeForSetColWidth(tableNode, table);
		this.addTableRowNodesForCellData(tableNode, table);
	}

	/**
	 * Shape-path checkbox frame: an absolutely positioned div at the tree root, not nested in the
	 * cell's div, placed at the centred rect with a border and, for non-rectangles, shape styling.
	 */
	private void addNodeForShapeCellCheckbox(DocumentTableCellNormal cell, DocumentCheckbox checkbox){
		Rect rectArea = this.htmlPageAdjuster.adjustHTMLPageControl(checkbox.getRectInPage());
		rectArea = setCellInCheckboxPosition(cell, rectArea);
		HierarchicalTextNode divNode = this.htmlHierarchicalTextNode.addNewChild("div");

		StyleLine styleLine = forLine(checkbox.getOutterlineStyleKey());
		StyleShape styleShape =  forShape(checkbox.getShapeStyleKey());
		
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(divNode, rectArea, this.htmlPageAdjuster.getZIndexInPage());
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForBorder(divNode, styleLine);

		ShapeType shapeType = styleShape.getShapeType();
		if(shapeType!=ShapeType.Rectangle)
			this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForShape(divNode, styleShape);
	}
	
	/**
	 * Shape-path check image in its own positioned div at the root. Unlike the table path, the
	 * rect moves by (lineWidth, -lineWidth) and no margin is set; a zero-sized image adds nothing.
	 */
	private void addNodeForShapeCellCheckboxImage(DocumentCheckbox checkbox, BufferedImage bufferedImage){
		if((bufferedImage.getWidth() == 0) || (bufferedImage.getHeight() == 0)) return;
		
		this.htmlImageManager.imageGenerate(checkbox, bufferedImage);
		int lineStyleKey = checkbox.getOutterlineStyleKey();
		Rect rectArea = new Rect(checkbox.getCheckImageRect());

		int lineWidth = ValueConverterForHTML.changeLineWidth(forLine(lineStyleKey).getWidth(), this.htmlPageAdjuster.getHTMLOption());
		rectArea.offset(lineWidth, -lineWidth);
		
		HierarchicalTextNode divNode = this.htmlHierarchicalTextNode.addNewChild("div");
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(divNode, rectArea, this.htmlPageAdjuster.getZIndexInPage());
		HierarchicalTextNode imgNode = divNode.addNewChild("img");
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForWidth(imgNode, rectArea.getWidth());
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight(imgNode, rectArea.getHeight());
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForSrc(imgNode, checkbox.getImageFilePath());
	}
	
	/**
	 * For a checked box, an extra empty div covering the cell is written before the image div. All
	 * of these are root-level siblings added in this order after the frame div.
	 */
	private void addNodeForShapeCellCheckbox(DocumentTableCellNormal cell){
		DocumentCheckbox checkbox = cell.getDocumentCheckbox();
		if(checkbox.getRectInPage().isEmpty() == true)  return;
		addNodeForShapeCellCheckbox(cell, checkbox);

		if(checkbox.isCheckValue()){
			Rect rectArea = this.htmlPageAdjuster.adjustHTMLPageControl(cell.getRectInPage());
			HierarchicalTextNode divNode = this.htmlHierarchicalTextNode.addNewChild("div");
			this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(divNode, rectArea, this.htmlPageAdjuster.getZIndexInPage());
			BufferedImage bufferedImage = CheckboxImageMaker.createCheckboxImage(checkbox);
			if(bufferedImage != null){
				addNodeForShapeCellCheckboxImage(checkbox, bufferedImage);
			}
		}
	}
	
	/**
	 * One positioned div per cell, carrying border, rounding and background. It then holds either
	 * the checkbox nodes, which go to the root, or text written by addTableNodeForText. That call
	 * gets the unconverted maximum LineWidth, whereas the table path converts the width itself.
	 */
	private void addNodeForCellWithProcessingCellLikeShape(DocumentTable table, DocumentTableCellNormal cell, Rect rectTableAdjustPageMargin){
		Rect rectCellArea = this.htmlPageAdjuster.adjustHTMLPageControl(cell.getRectInPage());
		HierarchicalTextNode divNode = this.htmlHierarchicalTextNode.addNewChild("div");
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(divNode, rectCellArea, this.htmlPageAdjuster.getZIndexInPage());
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForCellBorder(divNode, cell);
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForCellBorderRound(divNode, cell);
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForBackground(divNode, forBackground(cell.getBackgroundStyleKey()));

		if(cell.isCheckbox()){
			addNodeForShapeCellCheckbox(cell);
		}else if((cell.isCheckbox() == false) && (cell.getTextInfo().isValidText())){
			this.exportTextAdjuster.addTableNodeForText(cell, divNode, getMaxLineWidth(cell), cell.getDetailTextInfo(), rectCellArea);
		}
	}
	
	/**
	 * The table-sized div written first stays empty: each cell div is added to the tree root as
	 * its sibling, not as its child. Rows are walked in order, then columns.
	 */
	private void addNodeForTableWithProcessingCellLikeShape(DocumentTable table){
		Rect rectTableArea = this.htmlPageAdjuster.adjustHTMLPageControl(table.getRectInPage());
		HierarchicalTextNode divNode = this.htmlHierarchicalTextNode.addNewChild("div");
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(divNode, rectTableArea, this.htmlPageAdjuster.getZIndexInPage());
		
		Rect rectArea = new Rect(table.getRectInPage());
		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();
		for(int rowIndex = 0; rowIndex < rowCount; rowIndex++){
			for(int colIndex = 0; colIndex < colCount; colIndex++){
				DocumentTableCellNormal cell = table.getTableCellNormal(rowIndex, colIndex);
				if(cell == null) continue;
				addNodeForCellWithProcessingCellLikeShape(table, cell, rectArea);
			}
		}
	}
	
	/**
	 * Places a cell image in a root-level div, with its page-adjusted rect shrunk by deflateRect
	 * using the converted widest border width of the cell, and sources the image from the current
	 * page's image list.
	 */
	private void addNodeForShapeCellImage(DocumentTableCellNormal cell, Rect rectTableAdjustPageMargin){
		Rect rectArea = this.htmlPageAdjuster.adjustHTMLPageControl(cell.getRectInPage());

		int lineWidth = ValueConverterForHTML.changeLineWidth(getMaxLineWidth(cell), this.htmlPageAdjuster.getHTMLOption());
		rectArea.deflateRect(lineWidth, lineWidth);
		
		HierarchicalTextNode divNode = this.htmlHierarchicalTextNode.addNewChild("div");
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(divNode, rectArea, this.htmlPageAdjuster.getZIndexInPage());
		HierarchicalTextNode imgNode = divNode.addNewChild("img");
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForWidth(imgNode, rectArea.getWidth());
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight(imgNode, rectArea.getHeight());
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForSrc(imgNode, this.htmlPageAdjuster.getCurrentPage().getImageList(), cell.getImageInfo());
	}
	
	/**
	 * Cells without image info are skipped. export calls this after the cell divs, so image divs
	 * come later in node order.
	 */
	private void addNodeForShapeTableImage(DocumentTable table){
		Rect rectArea = this.htmlPageAdjuster.adjustHTMLPageControl(table.getRectInPage());
		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();
		for(int rowIndex = 0; rowIndex < rowCount; rowIndex++){
			for(int colIndex = 0; colIndex < colCount; colIndex++){
				DocumentTableCellNormal cell = table.getTableCellNormal(rowIndex, colIndex);
				if((cell == null) || (cell.getImageInfo() == null)) continue;
				addNodeForShapeCellImage(cell, rectArea);
			}
		}
	}
	
	/**
	 * Table-path cell image: the rect is deflated by the widest converted border and then offset
	 * back by the same amount, and the div uses the table-cell style inside the td. The src comes
	 * from the image info's file path.
	 */
	private void addNodeForTableCellImage(HierarchicalTextNode tdNode, DocumentTableCellNormal cell){
		Rect rectArea = this.htmlPageAdjuster.adjustHTMLPageControl(cell.getRectInPage());
		int lineWidth = ValueConverterForHTML.changeLineWidth(getMaxLineWidth(cell), this.htmlPageAdjuster.getHTMLOption());
		rectArea.deflateRect(lineWidth, lineWidth);
		rectArea.offset(-lineWidth, -lineWidth);
		
		HierarchicalTextNode divNode = tdNode.addNewChild("div");
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForTableCell(divNode, rectArea, this.htmlPageAdjuster.getZIndexInPage());
		HierarchicalTextNode imgNode = divNode.addNewChild("img");
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForWidth(imgNode, rectArea.getWidth());
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight(imgNode, rectArea.getHeight());
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForSrc(imgNode, cell.getImageInfo().getImageFilePath());
	}

	/**
	 * Overwrites the document's own edge cells: top and bottom style keys across the first and
	 * last rows, left and right keys down the first and last columns. A one-row table gets both
	 * top and bottom on the same cells, and null positions are skipped.
	 */
	private void adjustTableOutterLine(DocumentTable table){
		int styleLineKey = table.getOutterlineStyleKey();
		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();
		for(int colIndex = 0; colIndex < colCount; colIndex++){
			DocumentTableCellNormal cell = table.getTableCellNormal(0, colIndex);
			if(cell != null){
				cell.setTopLineStyleKey(styleLineKey);
			}
			cell = table.getTableCellNormal(rowCount-1, colIndex);
			if(cell != null){
				cell.setBottomLineStyleKey(styleLineKey);
			}			
		}
		for(int rowIndex = 0; rowIndex < rowCount; rowIndex++){
			DocumentTableCellNormal cell = table.getTableCellNormal(rowIndex, 0);
			if(cell != null){
				cell.setLeftLineStyleKey(styleLineKey);
			}			
			cell = table.getTableCellNormal(rowIndex, colCount-1);
			if(cell != null){
				cell.setRightLineStyleKey(styleLineKey);
			}						
		}
	}
	/**
	 * A None outer line leaves the cells' own borders in place. This runs before any node is
	 * built, so the border styles written later see the replaced keys.
	 */
	private void setTableOutterLine(DocumentTable table){
		StyleLine styleLine = forLine(table.getOutterlineStyleKey());
		if(styleLine.getStyle() == LineStyle.None) return;
		adjustTableOutterLine(table);
	}
	
	/**
	 * Looks up the four border styles of the cell and returns the widest LineWidth as chosen by
	 * ValueConverterForHTML. The value is still unconverted, so callers convert it for HTML.
	 */
	public LineWidth getMaxLineWidth(DocumentTableCellNormal cell){
		LineWidth[] lineWidthList = new LineWidth[]{
				forLine(cell.getLeftLineStyleKey()).getWidth()
				,
				forLine(cell.getTopLineStyleKey()).getWidth()
				,
				forLine(cell.getRightLineStyleKey()).getWidth()
				,
				forLine(cell.getBottomLineStyleKey()).getWidth()
		};
		
		return ValueConverterForHTML.getMaxLineWidth(lineWidthList);
	}
	
	/**
	 * Entry point; a table whose rect is empty writes nothing. The option choosing between the
	 * table and shape paths is read twice, so shape-path images are added only when image export
	 * is not Not. On the table path, images are instead added per cell.
	 */
	public void export(DocumentTable table){
		if(table.getRect().isEmpty())  return;
		this.setTableOutterLine(table);
		if(this.htmlPageAdjuster.getHTMLOption().isProcessCellLikeShape() == false){
			addNodeForTableWithOriginalMethod(table);
		}else{
			addNodeForTableWithProcessingCellLikeShape(table);
		}

		if((this.htmlPageAdjuster.getHTMLOption().getImageExportMethod() != HTMLImageExportMethod.Not) && 
				(this.htmlPageAdjuster.getHTMLOption().isProcessCellLikeShape())){
			addNodeForShapeTableImage(table);
		}
	}
	
	/**
	 * The three helpers below fetch a style by key from the matching StyleManager category.
	 */
	private StyleLine forLine(int styleLineKey){
		return this.styleManager.forLine().getStyle(styleLineKey);
	}
	
	private StyleShape forShape(int styleShapeKey){
		return this.styleManager.forShape().getStyle(styleShapeKey);
	}
	
	private StyleBackground forBackground(int styleBackgroundKey){
		return this.styleManager.forBackground().getStyle(styleBackgroundKey);
	}
}
