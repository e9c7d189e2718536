/*
 * Emits the RTF row blocks for a crosstab, one \trowd ... \row group per row. Each row carries an
 * exact height and a page-relative position, followed by the cell definitions and cell text from
 * two helpers that share the tag buffer. addRows hands the crosstab to both helpers once before
 * looping, and their add(rowIndex) calls depend on that. The position uses the page margins
 * inherited from Adder, so setPageLeftTopMargin must run first.
 */
package com.welnonor.clipreport.export.engine.rtf.adder.crosstab;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.export.engine.rtf.EngineForRTF;
import com.welnonor.clipreport.export.engine.rtf.ValueConverter;
import com.welnonor.clipreport.export.engine.rtf.adder.Adder;
import com.welnonor.clipreport.export.engine.rtf.filestruct.RTFHeader;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;
import com.welnonor.clipreport.export.option.RTFOption;

public class CrosstabRowAdder extends Adder {
	private RTFOption option;
		
	private CellPropertiesAdder cellPropertiesAdder;
	private CellTextAdder cellTextAdder;

	public CrosstabRowAdder(StringBuffer tags, StyleManager styleManager, ObjectZOrder zorder, RTFOption option, EngineForRTF engine, RTFHeader header) {
		super(tags, styleManager, zorder);
		this.option = option;
		
		cellPropertiesAdder = new CellPropertiesAdder(tags, styleManager, zorder, header);
		cellTextAdder = new CellTextAdder(tags, styleManager, zorder, option, header);
	}

	/**
	 * Only the cell-properties helper receives the image list; the text helper is not given it.
	 */
	public void setPageImageList(ImageList pageImageList) {
		cellPropertiesAdder.setPageImageList(pageImageList);
	}

	public void addRows(DocumentCrosstab crosstab) {
		cellPropertiesAdder.setCrosstabInfo(crosstab);
		cellTextAdder.setCrosstabInfo(crosstab);
		
		int rowCount = crosstab.getRowCount();
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			addRow(crosstab, rowIndex);			
		}
	}

	private void addRow(DocumentCrosstab crosstab, int rowIndex) {
		startRowBlock();
		addRowHeight(crosstab, rowIndex);
		
		if (option.isInsertTableWrapper()) {
			addCrosstabPositionWithWrapper(crosstab);
		} else {
			addCrosstabPositionWithoutWrapper(crosstab);
		}
		
		// Within an RTF row, cell definitions must come before cell text, so this order is
		// required.
		cellPropertiesAdder.add(rowIndex);
		cellTextAdder.add(rowIndex);
		
		endRowBlock();
	}

	private void startRowBlock(){
		tags.append("{\\trowd");
	}
	
	private void addRowHeight(DocumentCrosstab crosstab, int rowIndex) {
		// A negative \trrh value asks RTF for an exact row height rather than a minimum height.
		tags.append("\\trrh-").append(ValueConverter.changeRex(getRowHeight(crosstab, rowIndex)));
	}

	/**
	 * Example: height 300, cells with top margins 20 and 31 and bottom margins 10 and 5 give 300 -
	 * 31/2 - 10/2 = 300 - 15 - 5 = 280, with integer division dropping the odd unit. Null cell
	 * positions are skipped, and if no cells are found the full height is returned.
	 */
	private int getRowHeight(DocumentCrosstab crosstab, int rowIndex) {
		int rowHeight = crosstab.getRowHeight(rowIndex);
		
		int maxTopMargin = 0;
		int maxBottomMargin = 0;
		
		//행 높이에서 셀 상하단 여백 최대값의 절반씩을 뺌
		int colCount = crosstab.getColCount();
		for (int colIndex = 0; colIndex < colCount; colIndex++) {
			DocumentCrosstabCellNormal cell = crosstab.getCrosstabCellNormal(rowIndex, colIndex);
			
			if(cell != null){				
				StyleTextMargin stm = styleManager.forTextMargin().getStyle(cell.getTextInfo().getTextMarginStyleKey());					
				maxTopMargin = Math.max(maxTopMargin, stm.getTop());
				maxBottomMargin = Math.max(maxBottomMargin, stm.getBottom());
			}
		}
		
		return rowHeight - (maxTopMargin/2) - (maxBottomMargin/2);
	}
	
	private void addCrosstabPositionWithWrapper(DocumentCrosstab crosstab){
		Rect area = crosstab.getRectInPage();
		
		// \tphpg and \tpvpg make \tposx and \tposy relative to the page, so the crosstab's in-page
		// rectangle is shifted by the page margins.
		tags.append("\\tphpg").append("\\tpvpg");
		tags.append("\\tposx").append(ValueConverter.changeRex(area.left + pageLeftMargin));
		tags.append("\\tposy").append(ValueConverter.changeRex(area.top + pageTopMargin));
	}
	
	private void addCrosstabPositionWithoutWrapper(DocumentCrosstab crosstab){
		Rect area = crosstab.getRectInPage();

		tags.append("\\trleft0").append("\\tpvpara").append("\\tphpg").append("\\tpvpg");
		tags.append("\\tposx").append(ValueConverter.changeRex(area.left + pageLeftMargin));
		tags.append("\\tposy").append(ValueConverter.changeRex(area.top + pageTopMargin));
		tags.append("\\tblind0").append("\\tblindtype3");
	}
	
	private void endRowBlock(){
		tags.append("\\row}");
	}
}
