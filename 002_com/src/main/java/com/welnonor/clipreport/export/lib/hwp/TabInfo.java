/*
 * Describes one tab stop and writes it as an 8-byte record: a 4-byte position, one byte each for
 * the tab kind and the fill kind, then 2 bytes of padding.
 */
package com.welnonor.clipreport.export.lib.hwp;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class TabInfo extends HWPObject{
	private long tabPosition;                     //탭 위치
	private short tabSort;                           //탭 종류(0:왼쪽 정렬, 1:오른쪽 정렬, 2:가운데 정렬, 3:소수점 정렬)
	private short fillSort;                          //채움 종류(UInt1타입을 shor로 대체)
	
	public TabInfo(){
	}
	@Override
	public long write(Writer writer) throws IOException{
		long size = 0;
		
		size += writer.writeUnsignedByte4(tabPosition);
		size += writer.writeUnsignedByte1(tabSort);
		size += writer.writeUnsignedByte1(fillSort);
		// The 2 zero bytes bring the record to the 8 bytes getSize reports, so a change to write
		// needs a matching change to getSize.
		size += writer.writeZero(2);
		
		return size;
	}

	public int getSize(){
		return 8;
	}
	
	public long getTabPosition(){
		return this.tabPosition;
	}

	public void setTabPosition(long tabPosition){
		this.tabPosition = tabPosition;
	}

	public short getTabSort(){
		return this.tabSort;
	}

	public void setTabSort(short tabSort){
		this.tabSort = tabSort;
	}

	public short getFillSort(){
		return this.fillSort;
	}

	public void setFillSort(short fillSort){
		this.fillSort = fillSort;
	}

}
