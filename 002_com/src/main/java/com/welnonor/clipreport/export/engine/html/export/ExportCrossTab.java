/*
 * Renders a crosstab control into the HTML node tree. It adds one positioned div for the whole
 * control, then walks the header, row, column and summarized matrices. For each normal cell it
 * adds a positioned div with border, background and text. setExrpotCrossTabl must run first to
 * supply the page adjuster, tree, style manager and shared text adjuster. For each cell,
 * getMaxLineWidth reduces the four border line widths to one value that the text adjuster receives
 * with the cell's rectangle.
 */
package com.welnonor.clipreport.export.engine.html.export;

import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.html.HTMLExportParameter;
import com.welnonor.clipreport.export.engine.html.HTMLHierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.HTMLPageAdjuster;
import com.welnonor.clipreport.export.engine.html.HierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;

public class ExportCrossTab {

	private HTMLPageAdjuster htmlPageAdjuster = null;
	private HTMLHierarchicalTextNode htmlHierarchicalTextNode = null;
	private StyleManager styleManager = null;
	private ExportTextAdjuster exportTextAdjuster = null;
	
	public void setExrpotCrossTabl(HTMLExportParameter exportParameter, ExportTextAdjuster exportTextAdjuster){
		this.htmlPageAdjuster = exportParameter.getHTMLPageAdjuster();
		this.htmlHierarchicalTextNode = exportParameter.getHTMLHierarchicalTextNode();
		this.styleManager = exportParameter.getStyleManager();
		this.exportTextAdjuster = exportTextAdjuster;
	}

	/**
	 * crosstab 셀 테두리 두께 중 가장 큰 두께
	 */
	public LineWidth getMaxLineWidth(DocumentCrosstabCellNormal ctrlCrosstabCell)
	{
		// The sides are collected in the order left, top, right, bottom, each resolved through the
		// line style of its key.
		LineWidth lineWidthValue[] = new LineWidth[4];
		lineWidthValue[0] = styleManager.forLine().getStyle(ctrlCrosstabCell.getLeftLineStyleKey()).getWidth();
		lineWidthValue[1] = styleManager.forLine().getStyle(ctrlCrosstabCell.getTopLineStyleKey()).getWidth();
		lineWidthValue[2] = styleManager.forLine().getStyle(ctrlCrosstabCell.getRightLineStyleKey()).getWidth();
		lineWidthValue[3] = styleManager.forLine().getStyle(ctrlCrosstabCell.getBottomLineStyleKey()).getWidth();
		// The four widths are reduced by the converter's getMaxLineWidth to the single value
		// returned.
		return ValueConverterForHTML.getMaxLineWidth(lineWidthValue);
	}
	
	public void export(DocumentCrosstab ctrlCrosstab){
		Rect drawRect = this.htmlPageAdjuster.adjustHTMLPageControl(ctrlCrosstab.getRectInPage());
		// The crosstab div is created on the tree object, and the cell divs later are created the
		// same way rather than as children of this node.
		HierarchicalTextNode node = this.htmlHierarchicalTextNode.addNewChild("div");  
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(node, drawRect, this.htmlPageAdjuster.getZIndexInPage() );
		
		// 각 매트릭스의 셀을 출력한다. 
		addNodeMatrixCells(ctrlCrosstab.getMatrixHeader());
		// Cells are emitted matrix by matrix, header first, then row, column and summarized, so
		// their divs are appended to the tree in that order.
		addNodeMatrixCells(ctrlCrosstab.getMatrixRow());
		addNodeMatrixCells(ctrlCrosstab.getMatrixColumn());
		addNodeMatrixCells(ctrlCrosstab.getMatrixSummarized());
		
	}
	
	/**
	 * Crosstab의 matrix정보를 담은 node생성
	 * @param matrix
	 */
	private void addNodeMatrixCells(DocumentCrosstabMatrix matrix ){
		int rowCnt = matrix.getRowCount();
		int colCnt = matrix.getColumnCount();
		
		// Cells are visited row by row, left to right within each row, over the matrix's full row
		// and column counts.
		for( int i = 0  ; i < rowCnt ; i++ ){
			for( int j = 0 ; j < colCnt; j++ ){
				DocumentControlBase cell  = matrix.getCrosstabBaseCell(i, j);
				// Only cells whose type is TableCell are cast and emitted; any other cell type at
				// a position adds no node.
				if(cell.getType() == DocumentControlType.TableCell ){
					DocumentCrosstabCellNormal ctrlCrosstabCell = (DocumentCrosstabCellNormal)cell;
					// 영역 조정  
					Rect drawRect = this.htmlPageAdjuster.adjustHTMLPageControl(ctrlCrosstabCell.getRectInPage());
					HierarchicalTextNode node = this.htmlHierarchicalTextNode.addNewChild("div");
					// Position is set first; border, background and text follow on the same node,
					// and the text call reuses drawRect along with the cell's widest border from
					// getMaxLineWidth.
					this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(node, drawRect, this.htmlPageAdjuster.getZIndexInPage() );
					// border
					this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForCrosstabCellBorder( node, ctrlCrosstabCell);  
					// background-color
					this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForBackground(node, this.styleManager.forBackground().getStyle(ctrlCrosstabCell.getBackgroundStyleKey()));
					// text
					exportTextAdjuster.addTableNodeForCrosstabText(ctrlCrosstabCell, node, getMaxLineWidth(ctrlCrosstabCell), ctrlCrosstabCell.getDetailTextInfo(), drawRect);
				}
			}
		}
	}
}
