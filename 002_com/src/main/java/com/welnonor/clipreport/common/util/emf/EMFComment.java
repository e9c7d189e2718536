/*
 * Parses one comment record of an EMF byte array at a given offset. It reads the record size and
 * classifies the record by the four bytes at offset 12, using the two tags noted below. For the
 * EMF+ kind it walks the nested records and copies out one image payload. The walk stops at the
 * declared record end, at the array end, or at a bad nested size.
 */
package com.welnonor.clipreport.common.util.emf;

public class EMFComment {
	public int size = 0;
	public byte[] imageData = null;
	public int commentIdentifier = 0; //1=EMF+ 2=GDIC
	public EMFComment(byte[] data, int offset) {

		this.size = EMFUtil.getInt(data, offset + 4);

		imageData = null;

		//GDIC
		if(data[offset + 12] == 0x47 &&
				data[offset + 12 + 1] == 0x44 &&
				data[offset + 12 + 2] == 0x49 &&
				data[offset + 12 + 3] == 0x43) {
			
			commentIdentifier = 2;			
		}
		//EMF+
		else if(data[offset + 12] == 0x45 &&
				data[offset + 12 + 1] == 0x4D &&
				data[offset + 12 + 2] == 0x46 &&
				data[offset + 12 + 3] == 0x2B) {

			commentIdentifier = 1;
		}else {
			commentIdentifier = 0;
		}
		
		if(commentIdentifier == 1) {
			int pos = offset + 12 + 4;
			// The smaller of the declared record end and the array length, computed in long so
			// that a very large size cannot wrap around the int range.
			int endPos = (int) Math.min((long) offset + this.size, (long) data.length);
			
			// walk the EMF+ records and copy out the first embedded image payload
			while(pos < endPos) {
				if(pos + 8 > data.length) {
					break;
				}

				int type = EMFUtil.getShort(data, pos);
				
				int objectType = data[pos + 3];
				
				int objectSize = EMFUtil.getInt(data, pos + 4);

				// A size of zero or less would never advance pos, and a size past the array end
				// would overrun the copy, so either one ends the walk.
				if(objectSize <= 0 || objectSize > data.length - pos) {
					break;
				}

				int offSet = 0;

				if(type == 0x4008 && objectType == 0x05) {
					offSet = 40;

					// Example: a matching record of size 140 gives a 100-byte copy that starts 40
					// bytes into the record.
					int pngLen = objectSize - offSet;
					if(pngLen < 0) {
						break;
					}
					imageData = new byte[pngLen];

					System.arraycopy(data, pos + offSet, imageData, 0, pngLen);

					break;
				}

				pos += objectSize;
			}
		}
	}
}
