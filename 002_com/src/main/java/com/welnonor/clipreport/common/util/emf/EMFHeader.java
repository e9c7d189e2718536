package com.welnonor.clipreport.common.util.emf;

public class EMFHeader {
	public int size = 0; //이 레코드의 크기(바이트)
	public int records = 0; //이 FILE에 있는 EMF 레코드의 개수
	public int handles = 0; //EMF 파일의 Handle Table Entry 수(INDEX 0은 사용되지 않음)

	/**
	 * Values are little-endian. handles is read as an unsigned 16-bit value at +56.
	 */
	public EMFHeader(byte[] data, int offset) {

		this.size = EMFUtil.getInt(data, offset + 4);
		this.records = EMFUtil.getInt(data, offset + 52);
		this.handles = EMFUtil.getShort(data, offset + 56);
	}
}
