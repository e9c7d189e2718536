/*
 * Reads little-endian unsigned values from a byte array and returns 0 when the array is too short.
 */
package com.welnonor.clipreport.common.util.emf;

 public class EMFUtil {
	 
	public static int getInt(byte[] data, int offset){
		
		int reulst = 0;
		if(data.length > offset+4){
			int b1 = data[offset] 	& 0xff;
			int b2 = data[offset+1] & 0xff;
			int b3 = data[offset+2] & 0xff;
			int b4 = data[offset+3] & 0xff;
	
			// The lowest-addressed byte is the least significant, so bytes 01 00 00 00 give 1;
			// only arrays longer than offset+4 are read.
			reulst = (b4<<24) + (b3<<16) + (b2<<8) + b1;
		}
		return reulst;
	}
	
	public static int getShort(byte[] data, int offset){
		
		int reulst = 0;
		if(data.length > offset+2){
			int b1 = data[offset] 	& 0xff;
			int b2 = data[offset+1] & 0xff;
			reulst =  (b2<<8) + b1;
		}
		return reulst;
	}
}
