/*
 * Writes a fixed 366-byte printer-settings block as the whole body. Nothing in the record can be
 * set from outside, so every instance produces the same bytes.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Specifies printer-specific information.
 */
public class RecordPls extends Record {

	/**
	 * There is no state to set up, because writeBody fully determines the body.
	 */
	public RecordPls() {
	}

	@Override
	public long writeBody(Writer channel) throws IOException {
		long wrote = 0;
		
		//0x77 = w
		//0x64 = d
		
		// 고정된 프린터 설정 데이터 (UTF-16 장치 이름 포함)
	    byte[]buffer=new  byte[366] ; 
	    // A new byte array starts all zero, so only the positions assigned below are non-zero. The
	    // layout depends on exact offsets, and moving any assignment changes the settings written.
	    buffer [2]=0x4D; 
	    buffer [4]=0x69; 
	    buffer [6]=0x63; 
	    buffer [8]=0x72; 
	    buffer[10]=0x6F; 
	    buffer[12]=0x73; 
	    buffer[14]=0x6F; 
	    buffer[16]=0x66; 
	    buffer[18]=0x74; 
	    buffer[20]=0x20; 
	    buffer[22]=0x4F; 
	    buffer[24]=0x66; 
	    buffer[26]=0x66; 
	    buffer[28]=0x69; 
	    buffer[30]=0x63; 
	    buffer[32]=0x65; 
	    buffer[34]=0x20; 
	    buffer[36]=0x44; 
	    buffer[38]=0x6F; 
	    buffer[40]=0x63; 
	    buffer[42]=0x75; 
	    buffer[44]=0x6D; 
	    buffer[46]=0x65; 
	    buffer[48]=0x6E; 
	    buffer[50]=0x74; 
	    buffer[52]=0x20; 
	    buffer[54]=0x49; 
	    buffer[56]=0x6D; 
	    buffer[58]=0x61; 
	    buffer[60]=0x67; 
	    buffer[66]=0x01; 
	    buffer[67]=0x04; 
	    buffer[69]=0x04; 
	    buffer[70]=(byte) 0xDC; 
	    buffer[72]=(byte) 0x90; 
	    buffer[74]=0x03; 
	    buffer[75]=0x2F; 
	    buffer[78]=0x01; 
	    buffer[80]=0x09; 
	    buffer[86]=0x64; 
	    buffer[88]=0x01; 
	    buffer[90]=0x01; 
	    buffer[92]=0x2C; 
	    buffer[93]=0x01; 
	    buffer[94]=0x02; 
	    buffer[96]=0x01; 
	    buffer[98]=0x2C; 
	    buffer[99]=0x01; 
	    buffer[100]=0x01; 
	    buffer[104]=0x4C; 
	    buffer[106]=0x65; 
	    buffer[108]=0x74; 
	    buffer[110]=0x74; 
	    buffer[112]=0x65; 
	    buffer[114]=0x72; 
	    buffer[222]=0x77; 
	    buffer[223]=0x69; 
	    buffer[224]=0x64; 
	    buffer[225]=0x6D; 
	    buffer[230]=0x01; 
	    buffer[242]=(byte) 0xFE; 
	    buffer[246]=0x01; 
	    buffer[254]=(byte) 0xC8; 
		
		// The whole buffer is written, so its length must stay 366 to match the 370 bytes reported
		// by getSize.
		wrote += channel.writeBin(buffer);
		return wrote;
	}

	@Override
	public long getSize() {
		return 370L; //4+366
	}

	@Override
	public int getType() {
		return 77;
	}
}
