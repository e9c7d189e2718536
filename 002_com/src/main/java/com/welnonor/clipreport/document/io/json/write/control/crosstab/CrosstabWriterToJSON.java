/*
 * Serializes a whole crosstab control as one JSON array. It holds the type, a quoted string
 * packing the rectangle and two style keys, and then the header, row, column and summarized
 * matrices, in that fixed order, through CrosstabMatrixWriterToJSON. Outside DRM output, four
 * braille table fields follow. In DRM output the array ends after the summarized matrix.
 */
package com.welnonor.clipreport.document.io.json.write.control.crosstab;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * 크로스탭 컨트롤을 JSON 형태로 쓰는 객체.
 */
public class CrosstabWriterToJSON {
    public static void write(StringBuffer writer, DocumentCrosstab control, boolean isDRM) throws IOException
    {
		Rect rect = control.getRect();
		writer.append("[");
		
		writer.append(control.getType().getValue()).append(",");
		// Left, top, right, bottom, the outline key and the visible option key share one quoted
		// string, which closes after the last key. For example: "0,0,400,300,k1,k2".
		writer.append("\"").append(rect.left).append(",");
		writer.append(rect.top).append(",");
		writer.append(rect.right).append(",");
		writer.append(rect.bottom).append(",");
		writer.append(control.getOutterlineStyleKey()).append(",");
		writer.append(control.getVisibleOptionStyleKey()).append("\",");
		
		CrosstabMatrixWriterToJSON.write(writer, control.getMatrixHeader(), isDRM);
		writer.append(",");
		CrosstabMatrixWriterToJSON.write(writer, control.getMatrixRow(), isDRM);
		writer.append(",");
		CrosstabMatrixWriterToJSON.write(writer, control.getMatrixColumn(), isDRM);
		writer.append(",");
		CrosstabMatrixWriterToJSON.write(writer, control.getMatrixSummarized(), isDRM);
		// The leading comma sits inside this branch, so DRM output ends cleanly with the
		// summarized matrix.
		if(!isDRM)
		{
			writer.append(",");
			writer.append(control.getBrailleTableControl().getBrailleType()).append(",");
			// Both captions are percent-encoded as UTF-8, and URLEncoder.encode throws on null, so
			// the braille table control must supply non-null captions.
			writer.append("\"").append(URLEncoder.encode(control.getBrailleTableControl().getBrailleTableUpperCaption(), "UTF-8")).append("\",");
			writer.append("\"").append(URLEncoder.encode(control.getBrailleTableControl().getBrailleTableBottomCaption(), "UTF-8")).append("\",");
			writer.append(control.getBrailleTableControl().getBrailleTableRepeatPartRowCount());
		}
		writer.append("]");
    }        
}
