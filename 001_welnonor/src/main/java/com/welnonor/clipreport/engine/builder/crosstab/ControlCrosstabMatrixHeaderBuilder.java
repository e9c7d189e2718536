/*
 * Builds the header part of a crosstab matrix in the output document from its form definition.
 * build first copies the header's row heights and column widths into the document matrix. It then
 * walks the grid in row-major order, adding one document row per form row and one document cell
 * per form cell. Normal cells get spans, growth, text, style, output format, accessibility and
 * braille settings. Other cells become placeholder cells that point at a normal cell found by base
 * row and column. The shared ConditionCheckData carries the current cell's text into the style
 * step.
 */
package com.welnonor.clipreport.engine.builder.crosstab;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellDumy;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabRow;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.setter.OutPutFormatSetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControlCrosstab;
import com.welnonor.clipreport.engine.form.control.crosstab.FormCrosstabCell;
import com.welnonor.clipreport.engine.form.control.crosstab.FormCrosstabCellNormal;
import com.welnonor.clipreport.engine.form.control.crosstab.FormCrosstabCellType;
import com.welnonor.clipreport.engine.form.control.text.FormTextField;
import com.welnonor.clipreport.engine.form.control.text.FormTextType;

public class ControlCrosstabMatrixHeaderBuilder
{
	private Context								context;
	private StyleManager						styleManager;
	private DocumentCrosstabMatrix	documentMatrix;
	private FormControlCrosstab			formCrosstab;

	public ControlCrosstabMatrixHeaderBuilder(Context context, StyleManager styleManager
			, DocumentCrosstabMatrix documentMatrix, FormControlCrosstab formCrosstab)
	{
		this.context = context;
		this.styleManager = styleManager;
		this.documentMatrix = documentMatrix;		
		this.formCrosstab = formCrosstab;
	}
	
	/**
	 * Sizes are registered before any row or cell is added, and checkData is reused for every cell
	 * of the header.
	 */
	public void build(ConditionCheckData checkData)
	{
		this.setTableRowColArranger();
		this.setTableCell(checkData);
	}	
	
	/**
	 * Heights and widths are appended in index order, so entry i in the document matrix matches
	 * row or column i of the form header; calling this twice would append a second set.
	 */
	private void setTableRowColArranger()
	{
		int rowCount = formCrosstab.getFromCrosstabMatrixHeader().getRowCount();
		for(int rowIndex=0; rowIndex < rowCount; rowIndex++)
		{
			int height = formCrosstab.getFromCrosstabMatrixHeader().getRowHeight(rowIndex);
			documentMatrix.addRowHeight(height);			
		}			
		
		int columnCount = formCrosstab.getFromCrosstabMatrixHeader().getColumnCount();
		for(int colIndex=0; colIndex < columnCount; colIndex++)
		{
			int width = formCrosstab.getFromCrosstabMatrixHeader().getColumnWidth(colIndex);
			documentMatrix.addColumnWidth(width);
		}		
	}
	
	private void setTableCell(ConditionCheckData checkData)
	{	
		int rowCount = formCrosstab.getFromCrosstabMatrixHeader().getRowCount();
		int columnCount = formCrosstab.getFromCrosstabMatrixHeader().getColumnCount();
		
		for(int rowIndex=0; rowIndex < rowCount; rowIndex++)
		{				
			// Each row is attached to the matrix before its cells are built, so placeholder cells
			// in this row can look up base cells through crosstabRow.getMatrix().
			DocumentCrosstabRow crosstabRow = new DocumentCrosstabRow(documentMatrix);
			
			documentMatrix.addCrosstabRow(crosstabRow);			
			
			for(int colIndex=0; colIndex < columnCount; colIndex++)
			{
				// Cleared per cell so a placeholder cell, which never sets text, does not leave
				// the previous cell's text in checkData.
				checkData.setThisText(null);
				FormCrosstabCell formCrosstabCell = formCrosstab.getFromCrosstabMatrixHeader().getCrosstabCellbyColumn(rowIndex, colIndex);
				buildCrosstabCell(formCrosstabCell, crosstabRow,  checkData);
			}			
		}		
	}	
	
	protected DocumentControlBase buildCrosstabCell(FormCrosstabCell formCrosstabCell, DocumentCrosstabRow crosstabRow, ConditionCheckData checkData)
	{
		// Only Normal cells carry their own content; every other type is treated as a placeholder.
		if(formCrosstabCell.getCrosstabCellType() == FormCrosstabCellType.Normal)
		{			
			FormCrosstabCellNormal formCrosstabCellNormal = (FormCrosstabCellNormal)formCrosstabCell;
			
			DocumentCrosstabCellNormal documentCrosstabCell = new DocumentCrosstabCellNormal(crosstabRow);		
			crosstabRow.addCrosstabCell(documentCrosstabCell);
			
			documentCrosstabCell.setCanGrow(formCrosstabCellNormal.isCanGrow());
			documentCrosstabCell.setRowSpan	(formCrosstabCellNormal.getRowSpan());
			documentCrosstabCell.setColSpan(formCrosstabCellNormal.getColSpan());		
	
			setCrosstabCellText(documentCrosstabCell, formCrosstabCellNormal);
			
			// The text must be set before styling so that conditional style checks inside
			// setCrosstabCellStyle can test this cell's value.
			checkData.setThisText(documentCrosstabCell.getTextInfo().getText());

			ControlCrosstabUtil.setCrosstabCellStyle(documentCrosstabCell, formCrosstabCellNormal, styleManager, checkData);

			OutPutFormatSetter.setOutputFormat(documentCrosstabCell.getTextInfo(), styleManager, context.getLog());
			documentCrosstabCell.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, formCrosstabCellNormal.getAccessibility(), documentCrosstabCell.getTextInfo().getText()));
			documentCrosstabCell.getBrailleControl().setBrailleType(formCrosstabCellNormal.getBrailleType());
		}
		else 
		{		
			DocumentCrosstabCellDumy cellDumy = new DocumentCrosstabCellDumy();
			// The base cell is fetched by its row and column index from the matrix, so it has to
			// have been added earlier in the row-major walk for the lookup to find it.
			DocumentCrosstabCellNormal documentCrosstabCell = crosstabRow.getMatrix().getCrosstabCellNormal(formCrosstabCell.getBaseRowIndex(), formCrosstabCell.getBaseColIndex());
			
			cellDumy.setBaseCell(documentCrosstabCell);		
			crosstabRow.addCrosstabCell(cellDumy);
		}
		
		return null;		
	}	
	
	protected void setCrosstabCellText(DocumentCrosstabCellNormal documentCrosstabCell, FormCrosstabCellNormal formCrosstabCellNormal)
	{				
		// Text types write the literal into the original text info, Field types resolve the field
		// through the context, and any other type leaves the text untouched.
		FormTextType type = formCrosstabCellNormal.getTextInfo().getFormTextType();
		if(type == FormTextType.Text)
		{
			documentCrosstabCell.getDetailTextInfo().getOriginalTextInfo().setText(formCrosstabCellNormal.getTextInfo().getText());	
		}	
		else if(type == FormTextType.Field)
		{
			FormTextField formTextField = (FormTextField) formCrosstabCellNormal.getTextInfo();
			String text = context.getFieldValue(formTextField.getField());
			documentCrosstabCell.getTextInfo().setText(text);		
		}	
		
		// Tab width 변경 처리
		int tabWidth = context.getEngineOption().getTabWidth();
		// A tab width of 0 keeps tabs as they are; otherwise each tab becomes that many spaces,
		// e.g. width 4 turns "a\tb" into "a    b".
		if(tabWidth != 0)
		{
			String text = documentCrosstabCell.getTextInfo().getText();
			StringBuffer buffer = new StringBuffer();
			for(int i = 0; i < tabWidth; i++)
			{
				buffer.append(" ");
			}
			
			// The pattern is a regex matching a literal tab, and the replacement holds only
			// spaces, so no characters need escaping.
			text = text.replaceAll("\t", buffer.toString());
			buffer = null;
			
			documentCrosstabCell.getTextInfo().setText(text);
		}			
	}
}
