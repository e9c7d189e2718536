package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Base of all XLS records: a 4-byte header (type, then body length) followed by the body.
 * Subclasses override getType, getSize and writeBody.
 */
public class Record {
	
	/**
	 * 기본 Record 헤더 사이즈
	 */
	public static final int RecordHeaderSize = 4;
	/**
	 * 값을 최종 쓴다.
	 * @param writer
	 * @return long 쓰여진 byte 개수
	 * @throws IOException
	 */
	public long write(Writer writer) throws IOException {
		long wrote = 0;
		// The header is written before the body, so the length must be known before any body bytes
		// go out.
		wrote += writeHeader(writer);
		wrote += writeBody(writer);
		return wrote;
	}
	/**
	 * 레코드의 종류를 나타내는 0~65535 범위의 수 
	 * 여기서 이 값은 getType으로 리턴되는 값이다.
	 * @param writer
	 * @return
	 * @throws IOException
	 */
	protected int writeHeader(Writer writer) throws IOException{
		int size = 0;
		size += writer.writeUnsignedByte2(getType());
		// getSize() includes the header, so it is subtracted here. The base record writes a length
		// of 0.
		size += writer.writeUnsignedByte2((int)getSize()-RecordHeaderSize);
		return size;
	}
	
	/**
	 * 레코드의 body 크기 + 헤더 4byte 사이즈
	 */
	public long getSize(){
		return RecordHeaderSize;
	}
	
	/**
	 * 레코드의 Type 값을 지정한다.
	 * @return
	 */
	public int getType(){
		return 0xFFFF; // recordtype:  0x0000~0xFFFF
	}
	
	/**
	 * 레코드의 body 에 들어갈 값 지정
	 * @param writer
	 * @return
	 * @throws IOException
	 */
	protected long writeBody(Writer writer) throws IOException {
		return 0L;
	}
}
