/*
 * Converts integer lengths to twips using truncating integer division, so pixelToTwips(10) is
 * 14400 / 96 = 150.
 */
package com.welnonor.clipreport.export.lib.xls;

public class XLSUtil {
	
	public static int rexToTwips(int rex){
		return (rex * 1440) / 254;
	}
	
	public static int pixelToTwips(int pixel){
		return (pixel * 1440) / 96;
	}
	
	public static int ptToTwips(int pt){
		return pt * 20;
	}
}
