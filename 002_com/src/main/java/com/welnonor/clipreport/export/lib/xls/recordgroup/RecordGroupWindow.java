/*
 * Groups the sheet window records written as one block: one RecordWindow2, an optional RecordPLV,
 * then zero or more RecordSelection records. write and getSize walk the same members in the same
 * order, so the size precomputed by getSize matches the bytes write emits. A new group starts with
 * one selection and no PLV. Callers can add selections with addNewItemSelection, clear them all,
 * or drop the PLV.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.record.RecordPLV;
import com.welnonor.clipreport.export.lib.xls.record.RecordSelection;
import com.welnonor.clipreport.export.lib.xls.record.RecordWindow2;

import java.io.IOException;
import java.util.Vector;

/**
 * <p>[MS-XLS] 명세서 2.4.126 Window 에 참조</p>
 */
public class RecordGroupWindow extends RecordGroup {
	
	private RecordWindow2 window2;
	private RecordPLV plv;
	/**
	 * Written in insertion order after window2 and the PLV. The list may be empty after
	 * deleteAllItemSelection, and then no selection record is written at all.
	 */
	private Vector<RecordSelection> selectionList;

	/**
	 * @see com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroup#write(com.welnonor.clipreport.export.lib.Writer)
	 */
	@Override
	public long write(Writer writer) throws IOException {
		long writtenSize = 0;
		
		writtenSize += this.window2.write(writer);
		
		// The PLV is optional: when it is null it contributes no bytes, and getSize skips it under
		// the same test so the two stay equal.
		if(this.plv != null){
			writtenSize += this.plv.write(writer);
		}
		
		for(RecordSelection itemSelection : this.selectionList){
			writtenSize += itemSelection.write(writer);
		}
		
		return writtenSize;
	}

	/**
	 * @see com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroup#getSize()
	 */
	@Override
	public long getSize() {
		long size = 0;
		
		size += this.window2.getSize();
		
		if(this.plv != null){
			size += this.plv.getSize();
		}
		
		for(RecordSelection itemSelection : this.selectionList){
			size += itemSelection.getSize();
		}

		return size;
	}
	
	public RecordGroupWindow() {
		super();
		
		this.selectionList = new Vector<RecordSelection>();
		
		this.window2 = new RecordWindow2();
		// Every new window group already holds one default selection, so a caller that adds its
		// own ends up with two unless it first calls deleteAllItemSelection.
		this.addNewItemSelection();
		this.plv = null;
	}
	
	public RecordSelection addNewItemSelection(){
		RecordSelection itemSelection = new RecordSelection();
		this.selectionList.add(itemSelection);
		
		return itemSelection;
	}
	
	public void deletePLV(){
		this.plv = null;
	}
	
	public int getItemCountSelection(){
		return this.selectionList.size();
	}
	
	public RecordSelection getItemSelection(int index){
		return this.selectionList.get(index);
	}
	
	public void deleteAllItemSelection(){
		this.selectionList.clear();
	}

	public RecordWindow2 getWindow2(){
		return this.window2;
	}

	public RecordPLV getPLV(){
		return this.plv;
	}

}
