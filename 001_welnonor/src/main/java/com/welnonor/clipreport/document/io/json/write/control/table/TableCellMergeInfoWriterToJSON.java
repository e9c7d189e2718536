/*
 * Appends a cell merge info to the caller's buffer as a JSON array of the URL-encoded field value
 * and five booleans, with no trailing separator.
 */
package com.welnonor.clipreport.document.io.json.write.control.table;

import com.welnonor.clipreport.document.control.table.DocumentCellMergeInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TableCellMergeInfoWriterToJSON {

	public static void write(StringBuffer writer, DocumentCellMergeInfo cellMergeInfo) throws UnsupportedEncodingException {
		
		StringBuffer buffer = writer;
		
		buffer.append("[");	
		buffer.append("\"").append( URLEncoder.encode(cellMergeInfo.getMergeFieldValue(),"UTF-8") ).append("\"");
		// The flag order here is the index order TableCellMergeInfoReaderToJSON reads back, so the
		// two must change together.
		buffer.append(",").append( cellMergeInfo.isCellMergeRowDataDuplication() );
		buffer.append(",").append( cellMergeInfo.isCellMergeColumnDataDuplication() );
		buffer.append(",").append( cellMergeInfo.isCellMergeNextDataIfSpace() );
		buffer.append(",").append( cellMergeInfo.isCellMergeColumnNextDataIfSpace() );
		buffer.append(",").append( cellMergeInfo.isCellMergeExceptSpaceData() );	
		buffer.append("]");
		
	
	}

}
