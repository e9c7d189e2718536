package com.welnonor.clipreport.export.lib.ppt.struct;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * MS-PPT: Microsoft PowerPoint(.ppt) 바이너리 파일 형식
 */
/**
IMsoArray 구조체는 TextArray 타입의 데이터 교환을 위해 사용된다.

IMsoArray 정의:
- rgData: 이 값은 물리적인 데이터를 포함하고 있다.
- cData: 이 값은 rgData 배열 안의 반복 개수를 지정한다.
- cbElem: 이 값은 rgData 배열 안 각 반복의 바이트 단위 크기를 지정한다.
*/
public class IMsoArray4Byte {

	protected ArrayList<Integer> data;

	public IMsoArray4Byte() {
		data = new ArrayList<Integer>();
	}

	/**
	 * Layout: item count, twice the item count, then element size 4, each as a 2-byte
	 * little-endian value. These are followed by every item as 4 bytes little-endian. Example:
	 * items 1 and 2 give 14 bytes: 02 00 04 00 04 00 01 00 00 00 02 00 00 00.
	 */
	public byte[] transformBinary(){
		byte[] ret= null;
		
		int size = 6 + this.getItemCount() * 4;//4바이트 정수
		ret = new byte[size];

		byte[] bytes = null;
		// The count is narrowed to 16 bits, so the header only holds counts up to 32767.
		short elems = (short)this.getItemCount();
		bytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putShort(elems).array();
		ret[0] = bytes[0];
		ret[1] = bytes[1];

		short elemsAlloc = (short)(elems*2);
		bytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putShort(elemsAlloc).array();
		ret[2] = bytes[0];
		ret[3] = bytes[1];

		short elem = 4;
		bytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putShort(elem).array();
		ret[4] = bytes[0];
		ret[5] = bytes[1];

		
		for ( int index=0; index<elems; index++) {
			int item = this.getItem(index);
			byte[] bytedata = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(item).array();
			ret[6+index*4 + 0] = bytedata[0];
			ret[6+index*4 + 1] = bytedata[1];
			ret[6+index*4 + 2] = bytedata[2];
			ret[6+index*4 + 3] = bytedata[3];
		}


		return ret;
	}

	//==================================================
	//getter, setter

	public int getItemCount() {
		return data.size();
	}

	public int getItem(int index) {
		return data.get(index);
	}

	public void addItem(int item) {
		data.add(item);
	}

	public void deleteAllItem() {
		data.clear();
	}

}
