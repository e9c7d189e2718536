/*
 * Serializes one crosstab cell into a JSON array appended to a shared StringBuffer, with the
 * layout chosen by the cell's control type. cellTypeWrite is the single entry point. A
 * TableCellDumy cell becomes a three-element array that points at its base cell. Any other cell is
 * cast to DocumentCrosstabCellNormal and written with its styles, image, text and name, and,
 * outside DRM output, its accessibility, web link and braille data. Elements carry no keys, so
 * their order is the format.
 */
package com.welnonor.clipreport.document.io.json.write.control.crosstab;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellDumy;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.io.json.write.control.ImageInfoWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.WebLinkInfoWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.text.TextInfoWriterToJSON;

import java.io.IOException;
import java.net.URLEncoder;

public class CrosstabCellWriterToJSON {
    /**
     * Any cell whose type is not TableCellDumy is cast to DocumentCrosstabCellNormal, so the
     * caller must only pass those two cell classes or the cast throws ClassCastException.
     */
    public static void cellTypeWrite(StringBuffer writer, DocumentControlBase cell, boolean isDRM) throws IOException
    {
    	if(cell.getType() == DocumentControlType.TableCellDumy){
    		writeToDumyCell(writer, (DocumentCrosstabCellDumy)cell);
    	}else{
    		writeToNormalCell(writer, (DocumentCrosstabCellNormal)cell, isDRM);
    	}
    }        
	
	/**
	 * For example, a dummy cell covered by the cell at row 2, column 3 is written as [type,2,3].
	 * Only the base cell's indexes are kept, not its content.
	 */
	private static void writeToDumyCell(StringBuffer writer, DocumentCrosstabCellDumy cell){
		// type, baseCellRowIndex, baseCellColumnIndex

		writer.append("[");								
		writer.append(cell.getType().getValue()).append(",");
		writer.append(cell.getBaseCell().getRowIndex());
		writer.append(",");
		writer.append(cell.getBaseCell().getColIndex());
			
		writer.append("]");	
	}
		
	private static void writeToNormalCell(StringBuffer writer, DocumentCrosstabCellNormal cell, boolean isDRM) throws IOException{
		// type, backgroundStyleKey, rowSpan, colSpan, leftLineStyleKey, topLineStyleKey, rightLineStyleKey, bottomLineStyleKey, frontDiagonalLineStyleKey, backDiagonalLineStyleKey, imageInfo, detailTextInfo, name, accessibilityString, webLinkInfo, brailleType
		
		writer.append("[");								
		writer.append(cell.getType().getValue()).append(",");		
		// The quote opened here closes after the back diagonal key, so the background key, both
		// spans and the six line style keys form one comma-joined string element.
		writer.append("\"").append(cell.getBackgroundStyleKey()).append(",");
		writer.append(cell.getRowSpan()).append(",");
		writer.append(cell.getColSpan()).append(",");
		writer.append(cell.getLeftLineStyleKey()).append(",");
		writer.append(cell.getTopLineStyleKey()).append(",");
		writer.append(cell.getRightLineStyleKey()).append(",");
		writer.append(cell.getBottomLineStyleKey()).append(",");
		writer.append(cell.getFrontDiagonalLineStyleKey()).append(",");
		writer.append(cell.getBackDiagonalLineStyleKey()).append("\",");
				
		// A missing image is written as the literal null, so every later element keeps its
		// position.
		if(cell.getImageInfo() == null)
			writer.append("null,");
		else
		{
            ImageInfoWriterToJSON.write(writer, cell.getImageInfo());
            writer.append(",");
		}
				
		// The DRM variant also receives the cell height from getRect. Either branch is followed by
		// the same separator.
		if(isDRM)
			TextInfoWriterToJSON.writeDRM(writer, cell.getDetailTextInfo(), cell.getRect().getHeight());
		else
		 TextInfoWriterToJSON.write(writer, cell.getDetailTextInfo());
		writer.append(",");
		

		writer.append("\"").append(cell.getName()).append("\",");

		// A null accessibility string becomes empty, so URLEncoder.encode, which throws on null,
		// always gets a value. The text is percent-encoded as UTF-8, with spaces becoming '+'.
		String accessibilityString = (cell.getAccessibilityString() == null)?"":cell.getAccessibilityString();
		if(isDRM){
			// DRM 출력에서는 접근성 문자열, 웹링크, 점자 정보를 비워둔다
			writer.append("\""+"\"");
			writer.append(",null");
			writer.append(",null");
		}else{
			// Both branches write three elements after the name: in non-DRM output these are the
			// encoded accessibility text, the web link info and the braille type.
			writer.append("\"").append(URLEncoder.encode(accessibilityString, "UTF-8")).append("\"");
			writer.append(",");
			WebLinkInfoWriterToJSON.write(writer, cell.getWebLinkInfo());
			writer.append(",");
			writer.append(cell.getBrailleControl().getBrailleType());
		}
		
		writer.append("]");
	}
    
}
