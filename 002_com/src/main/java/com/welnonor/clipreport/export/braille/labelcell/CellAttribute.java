/*
 * Encodes the grid position, spans, slash flag, cell type and paragraph count of a table or
 * crosstab cell as a fixed 12-byte tagged record, and decodes the same layout back. Paragraph
 * texts are kept here only as strings. toVerifyString renders each one through a TextParagraph,
 * and addParagraph(byte[]) decodes one the same way. The count written out is the list size, while
 * a decoded count is kept apart until paragraphs are added.
 */
package com.welnonor.clipreport.export.braille.labelcell;

import com.welnonor.clipreport.export.braille.BrailleTag;
import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.BrailleUtils;
import com.welnonor.clipreport.export.braille.text.TextParagraph;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CellAttribute implements BrailleTagObject {
	private String tag;
	
	private int x;
	private int y;
	private int rowspan;
	private int colspan;
	private boolean hasSlash;
	private int cellType;
	
	private List<String> paragraphList;
	/**
	 * Holds the count read by buildBrailleTagObject; it is reported only while paragraphList is
	 * empty.
	 */
	private int paragraphCount = 0;
	
	public CellAttribute(){
		this.paragraphList = new ArrayList<String>();
	}
	
	public void addParagraph(String text){
		this.paragraphList.add(text);
	}
	
	public void setX(int x){
		this.x = x;
	}
	public void setY(int y){
		this.y = y;
	}
	public void setRowspan(int rowspan){
		this.rowspan = rowspan;
	}
	public void setColspan(int colspan){
		this.colspan = colspan;
	}
	public void setHasSlash(boolean hasSlash){
		this.hasSlash = hasSlash;
	}
	public void setCellType(int cellType){
		this.cellType = cellType;
	}
	
	public byte[] buildByteArray() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		
		try{
			bos.write(buildByteArrayCellOnly());
			
			return bos.toByteArray();
		} finally{
			bos.close();
		}
	}
	
	private byte[] buildByteArrayCellOnly() throws Exception {
		// A cell with no text is still written with one empty paragraph, so the encoded count is
		// never 0. This also changes the list, so later calls report a count of 1.
		if(this.paragraphList.size() == 0)
			this.paragraphList.add("");
		
		// Layout: x, y, rowspan and colspan are two-byte fields at offsets 0, 2, 4 and 6, then one
		// byte each for the slash flag and cell type at 8 and 9, and the paragraph count at 10.
		// buildBrailleTagObject reads the same ranges, so both sides must change together.
		byte[] buffer = new byte[12];
		
		BrailleUtils.fillNumberToBuffer(buffer, this.x, 2, 0);
		BrailleUtils.fillNumberToBuffer(buffer, this.y, 2, 2);
		BrailleUtils.fillNumberToBuffer(buffer, this.rowspan, 2, 4);
		BrailleUtils.fillNumberToBuffer(buffer, this.colspan, 2, 6);
		// slash flag is stored as 2 (slash) or 1 (no slash)
		BrailleUtils.fillNumberToBuffer(buffer, this.hasSlash ? 2 : 1, 1, 8);
		BrailleUtils.fillNumberToBuffer(buffer, this.cellType, 1, 9);
		BrailleUtils.fillNumberToBuffer(buffer, this.paragraphList.size(), 2, 10);

		return BrailleUtils.buildTagData(tag, buffer);
	}

	@Override
	public void setTagString(String tag) {
		this.tag = tag;
	}

	/**
	 * Manual check that prints a cell at x 3, y 13 with no spans, no slash and type 7.
	 */
	public static void main(String[] args) throws Exception{
		CellAttribute tc = (CellAttribute)BrailleTag.CELL_ATTRIBUTE.getObject();
		
		tc.setX(3);
		tc.setY(13);
		tc.setRowspan(0);
		tc.setColspan(0);
		tc.setHasSlash(false);
		tc.setCellType(7);
		
		BrailleUtils.testPrint(tc);
	}

	public String toVerifyString() throws Exception {
		String result =
				"(TC:12){" +
				this.x + ", " +
				this.y + ", " +
				this.rowspan + ", " +
				this.colspan + ", " +
				(this.hasSlash ? 2 : 1) + ", " +
				this.cellType + ", " +
				getParagraphCount() + "}";

		for(String paragraph : this.paragraphList){
			TextParagraph tp = (TextParagraph)BrailleTag.TEXT_PARAGRAPH.getObject();
			
			tp.setText(paragraph);
			
			result += tp.toVerifyString();
		}

		return result;
	}

	@Override
	public void buildBrailleTagObject(byte[] value) throws Exception {
		this.x = BrailleUtils.getLittleEndianIntegerFromByteArray(value, 0, 1);
		this.y = BrailleUtils.getLittleEndianIntegerFromByteArray(value, 2, 3);
		this.rowspan = BrailleUtils.getLittleEndianIntegerFromByteArray(value, 4, 5);
		this.colspan = BrailleUtils.getLittleEndianIntegerFromByteArray(value, 6, 7);
		// Any stored value other than 2 decodes as no slash.
		this.hasSlash = (BrailleUtils.getLittleEndianIntegerFromByteArray(value, 8, 8) == 2);
		this.cellType = BrailleUtils.getLittleEndianIntegerFromByteArray(value, 9, 9);
		this.paragraphCount = BrailleUtils.getLittleEndianIntegerFromByteArray(value, 10, 11);
	}
	
	public void addParagraph(byte[] value) throws Exception {
		TextParagraph tp = (TextParagraph)BrailleTag.TEXT_PARAGRAPH.getObject();
		tp.buildBrailleTagObject(value);
		
		this.paragraphList.add(tp.getText());
	}
	
	public int getParagraphCount(){
		// Prefers the actual paragraph list; the decoded count fills in when a cell has been
		// parsed but its paragraphs have not yet been added.
		return this.paragraphList.size() == 0 ? this.paragraphCount : this.paragraphList.size();
	}
}
