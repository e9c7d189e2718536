package com.welnonor.clipreport.export.reportresult.enums;

/**
 * 그림 포멧 정보를 나타내는 Enum
 * 
 */
public enum PictureFormat {
	
	/** 알수없음 */
	Unknown, 
	/** Windows Bitmap */
	BMP, 
	/** JPG(JPEG) */
	JPG, 
	/** GIF */
	GIF, 
	/** PNG */
	PNG
}
