/*
 * Writes a text item's lines as comma-separated JSON arrays, in two forms. textLineListWrite gives
 * each line its character batches, a packed position string, its text shapes, a continuation flag
 * and, when multi-language is on, its URL-encoded text. textLineListWriteDRM writes a shorter
 * record per line and stops at the first line whose y position reaches the given height.
 */
package com.welnonor.clipreport.document.io.json.write.text;

import com.welnonor.clipreport.document.text.TextCharacter;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextLine;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class TextLineListWriterToJSON 
{
	public static void textLineListWrite(StringBuffer writer, ArrayList<TextLine> textLineList, boolean useMultiLanguage) throws IOException
	{
		int count = textLineList.size();
		if(count > 0){
			TextLine textLine = null;
			
			int i=0;
			for (; i < count - 1; i++) {
				textLine = textLineList.get(i);
				write(writer, textLine, useMultiLanguage);
				writer.append(",");				
			}		
			
			textLine = textLineList.get(count - 1);
			write(writer, textLine, useMultiLanguage);			
		}
	}	
	
	private static void write(StringBuffer writer, TextLine textLine, boolean useMultiLanguage) throws IOException
	{					
		writer.append("[");
		
		writer.append("[");
		TextCharacterBatchWriterToJSON.listWrite(writer, textLine);
		writer.append("],");		
		
		writer.append("\"").append(textLine.getYPosition()).append(",");
		writer.append(textLine.getHeight()).append(",");
		writer.append(textLine.getEraseSpaceCount()).append("\",");
		
		writer.append("[");
		TextShapeListWriterToJSON.textShapeListWrite(writer, textLine.getTextShapeList());
		writer.append("],");
		
		writer.append(textLine.isContinuesLine()?1:0);
		
		// Only with multi-language on does a line get a sixth element, so the element count
		// follows the flag written in the text header.
		if(useMultiLanguage){
			writer.append(",");
			writer.append("\"").append(URLEncoder.encode(textLine.getText(), "UTF-8")).append("\"");		
		}
		
		writer.append("]");
	}
	
	public static void textLineListWriteDRM(StringBuffer writer, ArrayList<TextLine> textLineList, int controlHeight) throws IOException
	{
		int count = textLineList.size();
		if(count > 0){
			TextLine textLine = null;
			
			int i=0;
			for (; i < count - 1; i++) {
				textLine = textLineList.get(i);
				// The loop stops at the first line at or past controlHeight, yet that line is
				// still written below. With controlHeight 100 and lines at y 0, 40, 120 and 160,
				// the lines at 0, 40 and 120 are written.
				if(controlHeight <= textLine.getYPosition()){
					break;
				}
				writeDRM(writer, textLine);
				writer.append(",");				
			}		
			
			textLine = textLineList.get(i);
			writeDRM(writer, textLine);		
		}
	}	
	
	private static void writeDRM(StringBuffer writer, TextLine textLine) throws IOException
	{		
		writer.append("[");
		
		writer.append(textLine.getYPosition()).append(",");
		writer.append(",");
		
		// The x position is that of the first character of the first batch. It is 0 when the line
		// has no batch or that batch has no character.
		int xPostion = 0;
		if(textLine.getCharacterBatchCount() > 0){
			TextCharacterBatch txtChar = textLine.getCharacterBatch(0);
			if(txtChar.getCharacterCount() > 0){
				TextCharacter character = txtChar.getCharacter(0);
				xPostion = character.getXPosition();	
			}
		}
		writer.append(xPostion + ",");
		writer.append(textLine.getHeight()+ ",");
		
		// An empty text is written as JSON null rather than as an empty string.
		if("".equals(textLine.getText())){
			writer.append("null");
		}else{
			writer.append("\"").append(URLEncoder.encode(textLine.getText(), "UTF-8")).append("\"");		
		}
		writer.append("]");
	}
}
