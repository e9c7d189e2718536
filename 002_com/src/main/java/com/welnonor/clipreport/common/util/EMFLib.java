/*
 * Scans an EMF byte array for the first comment record that carries embedded image data and
 * returns those bytes, or null if there are none. getImageData checks the leading signature with
 * isEMFFormat and skips the header by its size. It then walks the records by their size fields and
 * stops at the end-of-file record or at any record whose offset or size falls outside the array.
 */
package com.welnonor.clipreport.common.util;

import com.welnonor.clipreport.common.util.emf.EMFComment;
import com.welnonor.clipreport.common.util.emf.EMFHeader;
import com.welnonor.clipreport.common.util.emf.EMFUtil;

public class EMFLib {
	public static byte[] getImageData(byte[] data){
		byte[] imageData = null;
		
		if(isEMFFormat(data)){
			int offset = 0;
			EMFHeader header = new EMFHeader(data,offset);
			offset += header.size;
			for(int i = 0 ; i < header.records;i++){
				if(offset < 0 || offset > data.length - 8){
					break;
				}
				int type = EMFUtil.getInt(data,offset);
				int size = EMFUtil.getInt(data,offset + 4);
				// A size under 8 would stall or rewind the walk, and one that runs past the array
				// end would make later reads go out of bounds.
				if(size < 8 || size > data.length - offset){
					break;
				}
				// 70 = EMR_COMMENT
				if(type == 70){
					EMFComment comment = new EMFComment(data,offset);
					if(comment.imageData != null){
						imageData = comment.imageData;
						break;
					}
					if(comment.size <= 0){
						break;
					}
					offset += comment.size;
					size = comment.size;
				// 14 = EMR_EOF
				}else if(type == 14){
					break;
				}else{
					
					offset += size;
				}
			}
		}
		return imageData;
	}
	public static boolean isEMFFormat(byte[] data){
		 if(data != null 
				 && data.length > 4
				 && data[0] == 0x01
				 && data[1] == 0x00
				 && data[2] == 0x00
				 && data[3] == 0x00){
			 return true;
		 }
		 return false;
	}
}
