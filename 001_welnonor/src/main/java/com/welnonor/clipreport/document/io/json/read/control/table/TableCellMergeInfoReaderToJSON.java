/*
 * Rebuilds a cell merge info from the six-element array written by TableCellMergeInfoWriterToJSON:
 * a URL-encoded field value followed by five flags.
 */
package com.welnonor.clipreport.document.io.json.read.control.table;

import com.welnonor.clipreport.document.control.table.DocumentCellMergeInfo;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class TableCellMergeInfoReaderToJSON {
	
	public static DocumentCellMergeInfo read(JSONArray list) throws UnsupportedEncodingException{
		
		DocumentCellMergeInfo mergeInfo = new DocumentCellMergeInfo();
		
		String mergeFieldVal = (String) list.get(0); 

		
		// Decoding with UTF-8 reverses the writer's URLEncoder step, turning "+" back into a space
		// and %XX sequences back into characters.
		mergeInfo.setMergeFieldValue( URLDecoder.decode(mergeFieldVal,"UTF-8"));
		
		// Indices 1 to 5 must hold JSON booleans in the writer's order; a non-boolean element
		// throws ClassCastException, and a null one throws NullPointerException on unboxing.
		boolean cellMergeRowDataDuplication = (Boolean) list.get(1); 
		boolean cellMergeColumnDataDuplication = (Boolean) list.get(2); 
		boolean cellMergeNextDataIfSpace = (Boolean) list.get(3); 
		boolean cellMergeColumnNextDataIfSpace = (Boolean) list.get(4); 
		boolean cellMergeExceptSpaceData = (Boolean) list.get(5); 
			
		
		mergeInfo.setCellMergeRowDataDuplication( cellMergeRowDataDuplication );
		mergeInfo.setCellMergeColumnDataDuplication( cellMergeColumnDataDuplication );
		mergeInfo.setCellMergeNextDataIfSpace( cellMergeNextDataIfSpace );
		mergeInfo.setCellMergeColumnNextDataIfSpace( cellMergeColumnNextDataIfSpace);
		mergeInfo.setCellMergeExceptSpaceData( cellMergeExceptSpaceData );
		
		
	
        return mergeInfo;
	}

}
