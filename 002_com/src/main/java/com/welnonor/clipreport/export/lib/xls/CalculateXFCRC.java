/*
 * Computes a table-driven CRC over a byte array, rebuilding the 256-entry lookup table on every
 * getCRC call before folding each byte into the running value.
 */
package com.welnonor.clipreport.export.lib.xls;

public class CalculateXFCRC {
	protected int[] cache = new int[256]; 
	
	protected void initCRCCache() { 
		for (int i = 0; i < 256; i++) {
			int value = i<<24;
			for (int j = 0; j < 8; j++) {
				if((value & 0x80000000) != 0) {
				    value <<= 1; 
				    value ^= 0xaf;
				}
				else {
				    value <<= 1;
				}
			} 
			// Only the low 16 bits of each shifted table value are kept.
			cache[i] = value & 0xFFFF;
		} 
	}

	public int getCRC(int cRCValue, byte[] binary) { 
		initCRCCache();
		
		int temp = cRCValue; 
	    for (int i = 0; i < binary.length; i++) {
	        int b = binary[i] & 0xFF;  
	        int index = temp >> 24; 
	        index = index ^ b; 
	        temp <<= 8; 
	        temp = temp ^ cache[index & 0xFF]; 
	    } 
	    return temp; 
	}
}
