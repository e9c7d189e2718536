/*
 * Builds the column part of a worksheet: one default column width record, then one column info
 * record per column given a width. The info records sit in a TreeMap keyed by column index, so
 * write emits them in ascending column order. getSize adds up the same records in the same way.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.record.RecordColInfo;
import com.welnonor.clipreport.export.lib.xls.record.RecordDefColWidth;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 열 레코드 그룹을 정의한다.
 */
public class RecordGroupColumns extends RecordGroup {
	private RecordDefColWidth defColWidth = new RecordDefColWidth();
	private Map<Integer, RecordColInfo> colInfoList = new TreeMap<Integer, RecordColInfo>();	// key : col의 index
			
	/**
	 * {@inheritDoc}
	 */
	@Override
	public long write(Writer writer) throws IOException  {
		long ret = 0;
		
		ret += defColWidth.write(writer);
		
		// Iterating the TreeMap's values visits columns by ascending index, so COLINFO records
		// come out sorted.
		Iterator<RecordColInfo> iterColInfo = colInfoList.values().iterator();
		while (iterColInfo.hasNext()) {
			ret += iterColInfo.next().write(writer);
		}
		
		return ret;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public long getSize() {
		long ret = 0;

		ret += defColWidth.getSize();

		Iterator<RecordColInfo> iterColInfo = colInfoList.values().iterator();
		while (iterColInfo.hasNext()) {
			ret += iterColInfo.next().getSize();
		}
		
		return ret;
	}
	
	/**
	 * GET : 기본 열 너비 레코드를 반환한다.
	 */
	public RecordDefColWidth getDefColWidth() {
		return defColWidth;
	}
	
	/**
	 * GET : 열 정보 레코드 개수를 반환한다.
	 */
	public int getColInfoCount() {
		return colInfoList.size();
	}
	
	/**
	 * DELETE : 열 정보 레코드를 전부 삭제한다.
	 */
	public void deleteAllColInfo() {
		// Only the per-column records are removed; the default width record stays and is still
		// written.
		colInfoList.clear();
	}
	
    /**
     * Column Width를 API에서 설정한 값으로 한다. 
     */
	public void setColumnWidth(int col, int width) {
		RecordColInfo colInfo = null;
		colInfo = colInfoList.get(col);
		// The first call for a column creates a record covering just that column. Later calls
		// reuse it, so setColumnWidth(2, 3000) followed by setColumnWidth(2, 4000) leaves one
		// record with width 4000.
		if (colInfo == null) {
			colInfo = new RecordColInfo();
			colInfo.setColFirst(col);
			colInfo.setColLast(col);
			colInfoList.put(col, colInfo);
		}
		
		colInfo.setColdx(width);
	}
	

}
