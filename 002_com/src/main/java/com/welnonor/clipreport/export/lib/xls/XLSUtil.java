package com.welnonor.clipreport.export.lib.xls;

public class XLSUtil {
	
	public static int rexToTwips(int rex){
		// Integer division truncates: 100 gives 144000 / 254 = 566 twips.
		int twips = ((rex * 1440) / 254);
		return twips;
	}
	
	public static int pixelToTwips(int pixel){
		int twips = ((pixel * 1440) / 96);
		return twips;
	}
	
	public static int ptToTwips(int pt){
		int twips = pt * 20;
		return twips;
	}
}
