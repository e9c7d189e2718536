/*
 * Serializes a column-definition control header. writeBody emits the 'cold' control ID and a
 * 2-byte attribute word built by calculateMask. It then writes either the per-column entries or a
 * single shared gap, and finally the split-line sort, thickness and colour, summing the byte
 * counts each write reports. getSize predicts the same total without writing, so both must take
 * the same branch on columnCount and sameColumnWidth. Callers fill the fields and columnInfoList
 * through the setters before either call.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.ColumnInfo;
import com.welnonor.clipreport.export.lib.hwp.HWPUtil;

import java.io.IOException;
import java.util.ArrayList;

public class RecordCtrlHeaderCold extends HwpRecord {
	private short columnSort;
	private short columnCount;
	private short columnDirection;
	private boolean sameColumnWidth;
	private int columnGap;
	/**
	 * Entries are written only in the unequal-width branch, and the list size, not columnCount,
	 * decides how many are written and counted.
	 */
	private ArrayList<ColumnInfo> columnInfoList = new ArrayList<ColumnInfo>();
	private short columnSplitLineSort;
	private short columnSplitLineThickness;
	private int columnSplitLineColor;
	
	@Override
	public long writeBody(Writer writer) throws IOException {
		long size = 0;
		
		//컨트롤ID
		size += writer.writeUnsignedByte4(HWPUtil.makeCtrlID('c','o','l','d'));
		
		//속성
		int mask = this.calculateMask();
		// Only 2 bytes are written, which is enough because calculateMask uses bits 0 to 12 only.
		size += writer.writeUnsignedByte2(mask);
		
		//단계, 각가의 단이 같은 너비를 가져야하는지에 따라서 값이 분리
		if(columnCount >= 2 && sameColumnWidth == false) {
			// Two zero bytes stand where the gap sits in the else branch; columnGap itself is not
			// written in this branch.
			size += writer.writeZero(2);
			
			int count = this.getItemCountColumnInfo();
			
			for(int i=0; i<count; i++) {
				ColumnInfo columnInfo = getItemColumnInfo(i);
				size += columnInfo.write(writer);
			}
		}
		else {
			//단 간격
			size += writer.writeUnsignedByte2(columnGap);
			// The gap plus two zero bytes make this branch 4 bytes, matching the else case in
			// getSize.
			size += writer.writeZero(2);
		}

		//단 구분선 종류
		size += writer.writeUnsignedByte1(columnSplitLineSort);
		
		//단 구분선의 굵기
		size += writer.writeUnsignedByte1(columnSplitLineThickness);
		
		//단 구분선의 색
		size += writer.writeByte4(columnSplitLineColor);
		
		return size;
	}

	/**
	 * Packs the layout fields into one word: columnSort in bits 0-1, columnCount in bits 2-9 (room
	 * for counts up to 255), columnDirection in bits 10-11 and the equal-width flag in bit 12.
	 */
	private int calculateMask() {
		int mask = 0;
		mask = BinaryUtil.setBitValue(mask, 0, 1, columnSort);
		mask = BinaryUtil.setBitValue(mask, 2, 9, columnCount);
		mask = BinaryUtil.setBitValue(mask, 10, 11, columnDirection);
		mask = BinaryUtil.setBitFlag(mask, 12, sameColumnWidth);

		return mask;

	}

	@Override
	public int getSize() {

		int size = 0;
		
		// Control ID (4 bytes) plus attribute word (2 bytes).
		size += 6;
		
		if(columnCount >= 2 && sameColumnWidth == false) {
			size += 2;
			
			// Counts four bytes per ColumnInfo, so this matches writeBody only while each
			// ColumnInfo.write reports 4 bytes. With an empty list the branch still adds 2, e.g.
			// 6+2+6 = 14.
			size += 4 * getItemCountColumnInfo();
		}
		else {
			size += 4;
		}
		
		// Split-line sort (1), thickness (1) and colour (4).
		size += 6;
		
		return size;
	}

	@Override
	public int getTagID() {
		return RecordTag.CTRL_HEADER;
	}

	
	private int getItemCountColumnInfo() {
		return columnInfoList.size();
	}

	private ColumnInfo getItemColumnInfo(int index) {
		return columnInfoList.get(index);
	}
	
	
	/********************************************
	 * 
	 * Get / Set
	 * 
	 ********************************************/
	
	public short getColumnSort() {
		return columnSort;
	}

	public void setColumnSort(short columnSort) {
		this.columnSort = columnSort;
	}

	public short getColumnCount() {
		return columnCount;
	}

	public void setColumnCount(short columnCount) {
		this.columnCount = columnCount;
	}

	public short getColumnDirection() {
		return columnDirection;
	}

	public void setColumnDirection(short columnDirection) {
		this.columnDirection = columnDirection;
	}

	public boolean getSameColumnWidth() {
		return sameColumnWidth;
	}

	public void setSameColumnWidth(boolean sameColumnWidth) {
		this.sameColumnWidth = sameColumnWidth;
	}

	public int getColumnGap() {
		return columnGap;
	}

	public void setColumnGap(int columnGap) {
		this.columnGap = columnGap;
	}

	/**
	 * Returns the live list, so entries added through it are written by writeBody;
	 * setColumnInfoList swaps in the caller's list instead.
	 */
	public ArrayList<ColumnInfo> getColumnInfoList() {
		return columnInfoList;
	}

	public void setColumnInfoList(ArrayList<ColumnInfo> columnInfoList) {
		this.columnInfoList = columnInfoList;
	}

	public long getColumnSplitLineSort() {
		return columnSplitLineSort;
	}

	public void setColumnSplitLineSort(short columnSplitLineSort) {
		this.columnSplitLineSort = columnSplitLineSort;
	}

	public long getColumnSplitLineThickness() {
		return columnSplitLineThickness;
	}

	public void setColumnSplitLineThickness(short columnSplitLineThickness) {
		this.columnSplitLineThickness = columnSplitLineThickness;
	}

	public int getColumnSplitLineColor() {
		return columnSplitLineColor;
	}

	public void setColumnSplitLineColor(int columnSplitLineColor) {
		this.columnSplitLineColor = columnSplitLineColor;
	}
}
