/*
 * Maps an RGB int to a color index in a RecordPalette that must be set first. getIcvValue looks
 * for an exact match first. For up to 40 unmatched colors it overwrites palette slots starting at
 * 16; after that it picks the closest existing color. Returned values are palette positions plus
 * 8, and setPalette resets the overwrite counter.
 */
package com.welnonor.clipreport.export.lib.xls;

import com.welnonor.clipreport.export.lib.xls.record.RecordPalette;
import com.welnonor.clipreport.export.lib.xls.structs.LongRGB;

public class IcvSelectorUtil {
    protected RecordPalette palette;
    protected int colorResetCount;
    
    public IcvSelectorUtil() {
    	palette = null;
    }
    
    public void setPalette(RecordPalette palette) {
		this.palette = palette;
		colorResetCount = 0;
	}

    public int getIcvValue(int rgb) {    
		int icv = 0; 
		
		// Red is the low byte, green the next and blue the third; for example, 0x00FF8040 gives
		// red 0x40, green 0x80 and blue 0xFF.
		byte red = (byte)(rgb & 0xFF);
		byte green = (byte)((rgb >> 8) & 0xFF);
		byte blue = (byte)((rgb >> 16) & 0xFF);

		icv = findICV(red, green, blue);
 		if(icv == -1) {
 			if(colorResetCount < 40) {
 				icv = changeICV(red, green, blue);
 			}
 			else {
 				icv = selectNearICV(red, green, blue);
			}
		}

		return icv;
    }
    
    protected int findICV(byte red, byte green, byte blue) {
    	int icv = -1;
    	
    	int count = palette.getColorCount();
    	LongRGB longRGB;
    	for(int index=0; index<count; index++) {
    		longRGB = palette.getColor(index);
     		if(longRGB.getRed() == red && longRGB.getGreen() == green && longRGB.getBlue() == blue) {
     			// The first matching slot wins, so a duplicate color later in the palette is never
     			// returned.
     			icv = index + 8;
     			break;
    		}
    	}
 		return icv;
    }
    
    protected int changeICV(byte red, byte green, byte blue) {
    	int icv = -1;
     	
		// New colors fill slots 16, 17 and onward in call order; for example, the third new color
		// goes to slot 18 and returns 26.
		int index = 16 + colorResetCount;
		LongRGB resetLongRGB = palette.getColor(index);
 		resetLongRGB.setRed((short)red);
 		resetLongRGB.setGreen((short)green);
 		resetLongRGB.setBlue((short)blue);
 		
 		icv = index + 8;
 		
 		colorResetCount++;
		return icv;
	}
    
    protected int selectNearICV(byte red, byte green, byte blue) {
     	int icv = 0;
    	
    	// The value 765 is 3 times 255, the largest possible sum of channel differences. Only a
    	// strictly smaller distance replaces the best, so ties keep the earlier slot. If nothing
    	// is below 765, 0 is returned.
    	int nearestDistance = 765;
    	int distance;
 
    	int count = palette.getColorCount();
    	LongRGB longRGB;
    	for(int index=0; index<count; index++) {
    		longRGB = palette.getColor(index);  
    		
    		// Masking with 0xFF compares channels as 0 to 255 instead of as signed bytes.
    		distance = Math.abs((longRGB.getRed() & 0xFF) - (red & 0xFF))
    				+ Math.abs((longRGB.getGreen() & 0xFF) - (green & 0xFF))
    				+ Math.abs((longRGB.getBlue() & 0xFF) - (blue & 0xFF));
    		if(distance < nearestDistance) {
    			nearestDistance = distance;
    			icv = index + 8;
    			if(nearestDistance == 0) {
      				break;
    			}
    		}
    	}

    	return icv;
	}
  
}
