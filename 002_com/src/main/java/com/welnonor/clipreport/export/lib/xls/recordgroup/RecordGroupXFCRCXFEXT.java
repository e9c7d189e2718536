/*
 * Holds one RecordXFCRC followed by a list of RecordXFExt records and writes them in that order,
 * with getSize summing the same records so both agree. On construction the list is filled with 21
 * default extension records for ixfe 0 through 20. Callers can append more with addNewItemXFEXT,
 * find one by ixfe with getXFEXT, or clear the list. getXFEXTList hands out the live Vector, so
 * changes made through it change what write emits.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.record.RecordXFCRC;
import com.welnonor.clipreport.export.lib.xls.record.RecordXFExt;
import com.welnonor.clipreport.export.lib.xls.structs.ExtProp;

import java.io.IOException;
import java.util.Vector;

/**
 * @desc [MS-XLS] 2.2 XF Structure
 * @desc [MS-XLS] 2.2.7 Conditional Formatting Overview
 * @desc [MS-XLS] 2.2.8 Cell Styles
 */
public class RecordGroupXFCRCXFEXT extends RecordGroup {
	
	private RecordXFCRC xfcrc;
	private Vector<RecordXFExt> xfExtList;

	/**
	 * @see com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroup#write(com.welnonor.clipreport.export.lib.Writer)
	 */
	@Override
	public long write(Writer writer) throws IOException {
		long writtenSize = 0;
		
		RecordXFExt itemXFExt;
		int countXFExt = 0;

		// The XFCRC record always comes first, ahead of every XFExt record, and getSize counts it
		// first in the same way.
		writtenSize += this.xfcrc.write(writer);
		
		countXFExt = this.getItemCountXFEXT();
		for(int i = 0; i < countXFExt; ++i){
			itemXFExt = this.getItemXFEXT(i);
			writtenSize += itemXFExt.write(writer);
		}

		return writtenSize;
	}

	/**
	 * @see com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroup#getSize()
	 */
	@Override
	public long getSize() {
		long size = 0;

		RecordXFExt itemXFExt;
		int countXFExt = 0;
		
		size += this.xfcrc.getSize();

		countXFExt = this.getItemCountXFEXT();
		for(int i = 0; i < countXFExt; ++i){
			itemXFExt = this.getItemXFEXT(i);
			size += itemXFExt.getSize();
		}

		return size;
	}
	
	public RecordGroupXFCRCXFEXT() {
		super();
		this.xfcrc = new RecordXFCRC();
		this.xfExtList = new Vector<RecordXFExt>();
		
		this.addDefaultXFEXT();
	}
	
	public int getItemCountXFEXT(){
		return this.xfExtList.size();
	}
	
	public RecordXFExt getItemXFEXT(int index){
		return this.xfExtList.get(index);
	}
	
	public RecordXFExt addNewItemXFEXT(){
		RecordXFExt itemXFExt = new RecordXFExt();		
		this.xfExtList.add(itemXFExt);
		
		return itemXFExt;
	}
	
	public void deleteAllItemXFEXT(){
		this.xfExtList.clear();
	}
	

	// ixfe 0 ~ 20 의 기본 XFExt 레코드를 추가한다.
	public void addDefaultXFEXT() {
		RecordXFExt itemXFExt = null;
		ExtProp itemExtProp = null;
		
		// Each pass appends a record for ixfe i with two properties: type 13 with color type 3,
		// tint/shade 0 and theme color index 1, then type 14 with extData2 set to 2. Calling this
		// again appends a second set of 21 records rather than replacing the first.
		for(int i = 0; i < 21; i++){
			itemXFExt = this.addNewItemXFEXT();
			
			itemXFExt.setIxfe(i);
			
			itemExtProp = itemXFExt.addNewItemExtProp();
			itemExtProp.setExtType(13);
			itemExtProp.getFullColorExt().setClrType(3);
			itemExtProp.getFullColorExt().setTintShade((short) 0x0000);
			itemExtProp.getFullColorExt().setValueColorTheme(1L);	// 테마 색상 index 1
			
			itemExtProp = itemXFExt.addNewItemExtProp();
			itemExtProp.setExtType(14);
			itemExtProp.setExtData2(2);
		}
	}
	

	/**
	 * Linear search by ixfe that stops at the first match and returns null when no record has that
	 * ixfe. With duplicate ixfe values only the earliest one added is found. For example, right
	 * after construction getXFEXT(5) returns the sixth default record.
	 */
	public RecordXFExt getXFEXT(int ixfe) {
		RecordXFExt ret = null;
		
		RecordXFExt item = null;
		int itemCount = this.getItemCountXFEXT();
		
		for(int i = 0; ret == null && i < itemCount; ++i){
			item = this.getItemXFEXT(i);
			if(item.getIxfe() == ixfe){
				ret = item;
			}
		}

		return ret;
	}


	public RecordXFCRC getXFCRC() {
		return xfcrc;
	}

	public Vector<RecordXFExt> getXFEXTList() {
		return xfExtList;
	}
}
