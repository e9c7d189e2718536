/*
 * Turns one text control or table cell into braille bytes: a position tag followed by the encoded
 * text. The position tag is a LabelHeader rectangle for free-standing controls and table cells. It
 * is a CellAttribute grid record when the caller passes cell numbers. buildBytes writes the tag
 * and then the text, and leaves the tag out for page-title text.
 */
package com.welnonor.clipreport.export.braille.labelcell;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.BrailleTextControlIF;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.export.braille.BrailleControlObject;
import com.welnonor.clipreport.export.braille.BrailleObject;
import com.welnonor.clipreport.export.braille.BrailleTag;
import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.text.Text;

import java.io.ByteArrayOutputStream;

public class LabelCell implements BrailleObject, BrailleControlObject{
	private BrailleTagObject tag;
	private Text text;
	
	public LabelCell(DocumentControl control) throws Exception{
		// Only controls that carry braille text can become label cells; anything else fails here
		// with a plain Exception.
		if(!(control instanceof BrailleTextControlIF)) throw new Exception();
		
		this.text = new Text((BrailleTextControlIF)control);
		this.tag = BrailleTag.LABEL_HEADER.getObject();
		
		Rect rect = control.getRectInPage();
		
		((LabelHeader)this.tag).setPosition(rect.left, rect.top, rect.getWidth(), rect.getHeight());
	}
	
	public LabelCell(DocumentControlBase cell, DocumentTable table) throws Exception{
		this.text = new Text((BrailleTextControlIF)cell);
		this.tag = BrailleTag.LABEL_HEADER.getObject();
		
		// Width and height come from the cell rectangle's edges; for example, left 10 and right 60
		// give a width of 50.
		Rect cellRect = ((DocumentTableCellNormal)cell).getRect();
		
		((LabelHeader)this.tag).setPosition(cellRect.left, cellRect.top, cellRect.right - cellRect.left, cellRect.bottom - cellRect.top);
	}
	
	/**
	 * firstNo becomes the cell's x and secondNo its y. Crosstab and table cells copy their spans,
	 * slash and braille type. Any other cell keeps the defaults of zero spans, no slash and type
	 * 0.
	 */
	public LabelCell(DocumentControlBase cell, int firstNo, int secondNo) throws Exception{
		CellAttribute cellAttribute = (CellAttribute)BrailleTag.CELL_ATTRIBUTE.getObject();
		cellAttribute.setY(secondNo);
		cellAttribute.setX(firstNo);
		if(cell instanceof DocumentCrosstabCellNormal) {
			DocumentCrosstabCellNormal crossCell = (DocumentCrosstabCellNormal)cell;
			cellAttribute.setRowspan(crossCell.getRowSpan());
			cellAttribute.setColspan(crossCell.getColSpan());
			// A front diagonal line style key of 1 is what marks the cell as slashed.
			cellAttribute.setHasSlash(crossCell.getFrontDiagonalLineStyleKey() == 1);
			cellAttribute.setCellType(crossCell.getBrailleControl().getBrailleType());

		}else if(cell instanceof DocumentTableCellNormal) {
			DocumentTableCellNormal tableCell = (DocumentTableCellNormal)cell;
			cellAttribute.setRowspan(tableCell.getRowSpan());
			cellAttribute.setColspan(tableCell.getColSpan());
			cellAttribute.setHasSlash(tableCell.getFrontDiagonalLineStyleKey() == 1);
			cellAttribute.setCellType(tableCell.getBrailleControl().getBrailleType());
		}

		this.tag = cellAttribute;
		this.text = new Text((BrailleTextControlIF)cell);
	}
	
	@Override
	public byte[] buildBytes() throws Exception {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		
		try{
			// Page-title text is written without its position tag.
			if(!text.isPageTitle()) outputStream.write(this.tag.buildByteArray());
			outputStream.write(this.text.buildBytes());
						
			return outputStream.toByteArray();
		} finally{
			outputStream.close();
		}
	}
}
