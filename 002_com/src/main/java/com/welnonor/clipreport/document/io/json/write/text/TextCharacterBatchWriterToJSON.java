/*
 * Writes the character batches of one text line as comma-separated JSON arrays. Each array holds a
 * packed style string, followed by the batch's characters and x positions from
 * TextCharacterWriterToJSON. The caller supplies the outer brackets.
 */
package com.welnonor.clipreport.document.io.json.write.text;

import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextLine;

import java.io.IOException;

public class TextCharacterBatchWriterToJSON 
{
	public static void listWrite(StringBuffer writer, TextLine textLine) throws IOException
	{
		int count = textLine.getCharacterBatchCount();		
		if(count > 0){
			TextCharacterBatch batch = null;
			
			int i=0;
			for (; i < count - 1; i++) {
				batch = textLine.getCharacterBatch(i);
				write(writer, batch);
				writer.append(",");
			}
			batch = textLine.getCharacterBatch(count-1);
			write(writer, batch);
		}
	}

	private static void write(StringBuffer writer, TextCharacterBatch batch) throws IOException
	{
		writer.append("[");
		
		// 속성
		writer.append("\"").append(batch.getFontStyleKey()).append(",");
		// The font style key and the small, superscript and subscript flags (as 1/0) share one
		// quoted string, e.g. "5,0,1,0".
		writer.append(batch.isSmallChar()?1:0).append(",");
		writer.append(batch.isSupScript()?1:0).append(",");
		writer.append(batch.isSubScript()?1:0).append("\",");
		
		writer.append("[");
		TextCharacterWriterToJSON.listWrite(writer, batch);
		writer.append("]");
		
		writer.append("]");
	}
	
}
