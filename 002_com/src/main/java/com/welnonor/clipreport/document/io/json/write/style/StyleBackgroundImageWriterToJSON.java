/*
 * Writes every background-image style in the list as a comma-separated sequence of six-element
 * arrays, with no outer brackets. An empty list writes nothing.
 */
package com.welnonor.clipreport.document.io.json.write.style;

import com.welnonor.clipreport.document.style.StyleBackgroundImageList;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;

import java.io.IOException;
import java.util.ArrayList;

public class StyleBackgroundImageWriterToJSON {

	public static void backgroundImageListWrite(StringBuffer buffer, StyleBackgroundImageList forBackground) throws IOException{
		ArrayList<StyleBackgroundImage> fontArray = forBackground.list();
		
		// The loop stops before the last item and writes it separately, so commas fall only
		// between entries; two styles give "[..],[..]".
		int count = fontArray.size();
		if(count > 0 ){
			StyleBackgroundImage font = null;
			for(int i = 0; i < count - 1; i++){
				font = fontArray.get(i);
				write(buffer, font);
				buffer.append(",");
			}
			font = fontArray.get(count - 1);
			write(buffer ,font);
		}
	}
	
	/**
	 * Writes the draw method, image frame, horizontal and vertical alignment, rate and
	 * transparency; the three enum-like fields are written through getValue().
	 */
	private static void write(StringBuffer buff, StyleBackgroundImage style) throws IOException{
		buff.append("[");
		buff.append(style.getImageDrawMethod().getValue()).append(",");		// 이미지 그림방식
		buff.append(style.getImageFrame()).append(",");						//이미지 Index
		buff.append(style.getHorizontalAlignment().getValue()).append(",");		// 이미지 가로 정렬
		buff.append(style.getVerticalAlignment().getValue()).append(",");		// 이미지 세로 정렬
		buff.append(style.getRate()).append(",");								// 이미지 비율
		buff.append(style.getTransparency());									// 이미지 투명도
		buff.append("]");
	}
	

	
}
