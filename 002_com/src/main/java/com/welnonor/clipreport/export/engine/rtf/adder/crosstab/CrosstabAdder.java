/*
 * Writes one crosstab into the shared RTF buffer through three helpers built over the same buffer,
 * styles and z-order: a cell-image writer, a row writer and a table-wrapper shape writer. Page
 * margins and the page image list must be set before add, because the helpers read them while
 * writing. Cell images are appended first, then the rows, which may be enclosed in a wrapper
 * shape.
 */
package com.welnonor.clipreport.export.engine.rtf.adder.crosstab;

import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.rtf.EngineForRTF;
import com.welnonor.clipreport.export.engine.rtf.adder.table.TableWrapperAdder;
import com.welnonor.clipreport.export.engine.rtf.filestruct.RTFHeader;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;
import com.welnonor.clipreport.export.option.RTFOption;

public class CrosstabAdder {
	private RTFOption option;
	
	private TableWrapperAdder wapperShapeAdder;
	private CrosstabRowAdder rowAdder; //layout 
	private CellImageAdder cellImageAdder; //치환 그림파일
	
	public CrosstabAdder(StringBuffer tags, StyleManager styleManager, ObjectZOrder zorder, RTFOption option, EngineForRTF engine, RTFHeader header) {
		this.option = option;
		
		wapperShapeAdder = new TableWrapperAdder(tags,styleManager, zorder, option);
		rowAdder = new CrosstabRowAdder(tags,styleManager, zorder, option, engine, header);
		cellImageAdder = new CellImageAdder(tags,styleManager, zorder);
	}
	
	public void setPageLeftTopMargin(DocumentPage page){
		wapperShapeAdder.setPageLeftTopMargin(page);
    	rowAdder.setPageLeftTopMargin(page);
    	cellImageAdder.setPageLeftTopMargin(page);
    }
	
	public void setPageImageList(ImageList pageImageList){
    	cellImageAdder.setPageImageList(pageImageList);
    	rowAdder.setPageImageList(pageImageList);
    }
	
	/**
	 * The choice is made on each call from the option, and CrosstabRowAdder reads the same option
	 * for each row to pick matching position tags.
	 */
	public void add(DocumentCrosstab crosstab){
		cellImageAdder.add(crosstab);
		
		if(option.isInsertTableWrapper()){
			addCrosstabWithWrapper(crosstab);
		}else{
			addCrosstabWithoutWrapper(crosstab);
		}
	}
	
	private void addCrosstabWithWrapper(DocumentCrosstab crosstab){
		// The wrapper gets the crosstab's information before its opening tags are written, and the
		// rows must fall between start and end so that they sit inside the shape.
		wapperShapeAdder.setInformation(crosstab);
		wapperShapeAdder.startShapeForWappingTable();			
		rowAdder.addRows(crosstab);
		wapperShapeAdder.endShapeForWappingTable();
	}
	
	private void addCrosstabWithoutWrapper(DocumentCrosstab crosstab){
		rowAdder.addRows(crosstab);	
	}
}
