/*
 * Writes a crosstab matrix as [type,[rows],[rowHeights,columnWidths]], where each row is an array
 * of cells handed to CrosstabCellWriterToJSON. write wraps the body that listWrite produces.
 * listWrite walks the rows and rowWrite walks the cells of each row, and both put commas only
 * between items. The isDRM flag is only passed down to the cell writer.
 */
package com.welnonor.clipreport.document.io.json.write.control.crosstab;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabRow;

import java.io.IOException;

/**
 * 크로스탭 매트릭스를 JSON 형태로 쓰는 객체.
 */
public class CrosstabMatrixWriterToJSON {
    public static void write(StringBuffer writer, DocumentCrosstabMatrix matrixHeader, boolean isDRM) throws IOException
    {
    	
		writer.append("[");
		writer.append(matrixHeader.getType().getValue()).append(",");	//type
		writer.append("[");
		// listWrite emits only the row arrays and the brackets come from here, so a matrix with
		// zero rows yields [].
		listWrite(writer, matrixHeader, isDRM);
		writer.append("],");
		writer.append("[");	
		// The toString text of the height and width lists is inserted verbatim, so those lists
		// must print as JSON arrays for the output to stay valid.
		writer.append(matrixHeader.getRowHeightList().toString());	
		writer.append(",");
		writer.append(matrixHeader.getColumnWidthList().toString());	
		writer.append("]");	
		writer.append("]");
    }
    
    
    /**
     * For count 3, the loop writes rows 0 and 1, each followed by a comma, and then row 2 without
     * one, so no trailing comma appears. With count 0, nothing is written.
     */
    public static void listWrite(StringBuffer writer, DocumentCrosstabMatrix control, boolean isDRM) throws IOException
    {
    	int count = control.getRowCount();
    	if( count > 0)
    	{
    		DocumentCrosstabRow crosstabRow = null;
    		int i = 0;
    		for(; i < count - 1; i++)
    		{
    			crosstabRow = control.getCrosstabRow(i);
    			rowWrite(writer, crosstabRow, isDRM);        			
    			writer.append(",");
    		}
        	crosstabRow = control.getCrosstabRow(i);
        	rowWrite(writer, crosstabRow, isDRM);
    	}
    }
    
    private static void rowWrite(StringBuffer writer, DocumentCrosstabRow crosstabRow, boolean isDRM) throws IOException
    {
    	// Unlike listWrite, this method writes its own brackets, so a row with no columns still
    	// produces [].
    	writer.append("[");
		int count = crosstabRow.getColumnCount();
		if(count > 0)
		{
    		DocumentControlBase cell = null;
    		int j = 0;
    		for(; j < count - 1; j++)
    		{
    			cell = crosstabRow.getCrosstabCell(j);
    			CrosstabCellWriterToJSON.cellTypeWrite(writer, cell, isDRM);        			
    			writer.append(",");
    		}
        	cell = crosstabRow.getCrosstabCell(j);
        	CrosstabCellWriterToJSON.cellTypeWrite(writer, cell, isDRM);
		}
		writer.append("]");
    }    
}
