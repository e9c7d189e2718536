/*
 * Builds a record of type 0x001D from five scalar fields and a list of RefU ranges, and writes it
 * through a Writer. writeBody writes the scalars, then the list length, then every RefU in list
 * order. getSize works out the byte count from the same list, so adding or removing ranges changes
 * both the output and the size.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.RefU;

import java.io.IOException;
import java.util.Vector;

public class RecordSelection extends Record {
	private short pnn;
	private int rwAct; // Unsigned Byte
	private int colAct; // Unsigned Byte
	private short irefAct;
	private Vector<RefU> rgRefList;

	/**
	 * A new record starts with one all-zero RefU, so getItemCountRGREF returns 1 and getSize
	 * returns 9 + 6 + 4 = 19 until the list changes; deleteAllItemRGREF removes that default range
	 * too.
	 */
	public RecordSelection() {
		rwAct = 0;
		colAct = 0;
		rgRefList = new Vector<RefU>();
		pnn = 3;
		irefAct = 0;
		
		RefU ref = addNewItemRGREF();
		ref.setFirst(0);
		ref.setLast(0);
		ref.setColFirst((short) 0);
		ref.setColLast((short)0);
		
	}
	
	protected long writeBody(Writer bw) throws IOException {
		long writeSize = 0;
		writeSize += bw.writeUnsignedByte1(pnn);
		writeSize += bw.writeUnsignedByte2(rwAct);
		writeSize += bw.writeUnsignedByte2(colAct);
		writeSize += bw.writeByte2(irefAct);
		writeSize += bw.writeUnsignedByte2(getItemCountRGREF());

		for (RefU refU : rgRefList) {
			writeSize += refU.write(bw);
		}

		return writeSize;
	}
	
	public long getSize(){
		long size = 0;
		
		// The 9 bytes are pnn (1) plus rwAct, colAct, irefAct and the range count (2 each). Each
		// RefU is counted as 6 bytes, and a fixed 4 is added, as in every size here.
		size +=9;
		size+=6*getItemCountRGREF();
		size+=4;
		
		return size;
		
	}
	
	public int getType(){
		return 0x001D;
	}

	public int getItemCountRGREF() {
		return rgRefList.size();
	}

	public RefU getItemRGREF(int index) {
		return rgRefList.get(index);
	}

	public RefU addNewItemRGREF() {
		RefU refU = new RefU();
		rgRefList.add(refU);
		return refU;
	}

	public void deleteAllItemRGREF() {
		rgRefList.clear();
	}

	public short getPNN() {
		return pnn;
	}

	public void setPNN(short value) {
		pnn = value;
	}

	public int getRWAct() {
		return rwAct;
	}

	public void setRWAct(int value) {
		rwAct = value;
	}

	public int getColAct() {
		return colAct;
	}

	public short getIREFAct() {
		return irefAct;
	}

	public void setIREFAct(short value) {
		irefAct = value;
	}
}
