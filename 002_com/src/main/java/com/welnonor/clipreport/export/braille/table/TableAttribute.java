/*
 * Packs a braille table's attributes into a fixed 12-byte tag body and reads it back. Table sets
 * the type, the row and column counts, the repeated header row count and the count of normal cells
 * from a document table or crosstab. buildByteArray lays these out, and buildBrailleTagObject
 * decodes the same offsets, so the two methods must change together.
 */
package com.welnonor.clipreport.export.braille.table;

import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.BrailleUtils;

/**
 * 점자표 테이블에 대한 하나의 속성값을 가진다.(값에 대한 보완이 필요하다.)
 * 
 */
public class TableAttribute implements BrailleTagObject {
	
	private String tag;
	
	private int type;
	
	
	/**
	 * subType, titleType and thick keep these defaults unless the deprecated setters are called.
	 * Table does not call those setters, so the attributes it builds carry 0, 0 and 2 in bytes 1
	 * to 3.
	 */
	private int subType = 0;
	
	
	private int titleType = 0;
	
	private int thick = 2;

	private int numberOfRows;
	
	private int numberOfColumns;
	
	private int numberOfRepeatHeader;
	
	private int countOfCell;
	
	public void setType(int type) {
		this.type = type;
	}
	
	@Deprecated
	public void setSubType(int subType) {
		this.subType = subType;
	}
	
	@Deprecated
	public void setTitleType(int titleType) {
		this.titleType = titleType;
	}

	@Deprecated
	public void setThick(int thick) {
		this.thick = thick;
	}

	public void setNumberOfRows(int numberOfRows) {
		this.numberOfRows = numberOfRows;
	}

	public void setNumberOfColumns(int numberOfColumns) {
		this.numberOfColumns = numberOfColumns;
	}

	public void setNumberOfRepeatHeader(int numberOfRepeatHeader) {
		this.numberOfRepeatHeader = numberOfRepeatHeader;
	}

	public void setCountOfCell(int countOfCell) {
		this.countOfCell = countOfCell;
	}

	@Override
	public byte[] buildByteArray() throws Exception {
		
		// Bytes 0 to 3 hold one byte each for type, subType, titleType and thick. Bytes 4-5, 6-7,
		// 8-9 and 10-11 hold two bytes each for rows, columns, repeated header rows and cell
		// count. For example, a 3 by 4 table with 12 normal cells puts 3 in bytes 4-5 and 12 in
		// bytes 10-11.
		byte[] data = new byte[12];

		//데이터 입력(길이값)+(데이터)
		BrailleUtils.fillNumberToBuffer(data,type, 1, 0);
		BrailleUtils.fillNumberToBuffer(data,subType, 1, 1);
		BrailleUtils.fillNumberToBuffer(data,titleType, 1, 2);
		BrailleUtils.fillNumberToBuffer(data,thick, 1, 3);
		BrailleUtils.fillNumberToBuffer(data,numberOfRows, 2, 4);
		BrailleUtils.fillNumberToBuffer(data,numberOfColumns, 2, 6);
		BrailleUtils.fillNumberToBuffer(data,numberOfRepeatHeader, 2, 8);
		BrailleUtils.fillNumberToBuffer(data,countOfCell, 2, 10);
		
		return BrailleUtils.buildTagData(tag, data);
	}

	@Override
	public void setTagString(String tag) {
		this.tag = tag;
	}

	@Override
	public String toVerifyString() throws Exception {
		final StringBuilder sb = new StringBuilder();
		
		sb.append("(TB:12){").append(type).append(", ");
		sb.append(subType).append(", ");
		sb.append(titleType).append(", ");
		sb.append(thick).append(", ");
		sb.append(numberOfRows).append(", ");
		sb.append(numberOfColumns).append(", ");
		sb.append(numberOfRepeatHeader).append(", ");
		sb.append(countOfCell).append("}");
		return sb.toString();
	}

	@Override
	public void buildBrailleTagObject(byte[] lengthContent) throws Exception {
		// Each field is read back as little-endian from an inclusive byte range that matches the
		// offset it was written at. A one-byte field uses a range such as 1 to 1.
		type = BrailleUtils.getLittleEndianIntegerFromByteArray(lengthContent, 0, 0);
		subType = BrailleUtils.getLittleEndianIntegerFromByteArray(lengthContent, 1, 1);
		titleType = BrailleUtils.getLittleEndianIntegerFromByteArray(lengthContent, 2, 2);
		thick = BrailleUtils.getLittleEndianIntegerFromByteArray(lengthContent, 3, 3);
		numberOfRows = BrailleUtils.getLittleEndianIntegerFromByteArray(lengthContent, 4, 5);
		numberOfColumns = BrailleUtils.getLittleEndianIntegerFromByteArray(lengthContent, 6, 7);
		numberOfRepeatHeader = BrailleUtils.getLittleEndianIntegerFromByteArray(lengthContent, 8, 9);
		countOfCell = BrailleUtils.getLittleEndianIntegerFromByteArray(lengthContent, 10, 11);
	}

	
	
}
