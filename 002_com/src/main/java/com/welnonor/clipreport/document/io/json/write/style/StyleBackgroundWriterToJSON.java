/*
 * Writes every background style in the list as a comma-separated sequence of seven-element arrays,
 * with no outer brackets. An empty list writes nothing.
 */
package com.welnonor.clipreport.document.io.json.write.style;

import com.welnonor.clipreport.document.style.StyleBackgroundList;
import com.welnonor.clipreport.document.style.style.StyleBackground;

import java.io.IOException;
import java.util.ArrayList;

public class StyleBackgroundWriterToJSON {

	public static void backgroundListWrite(StringBuffer buffer, StyleBackgroundList forBackground) throws IOException{
		ArrayList<StyleBackground> fontArray = forBackground.list();
		
		// The last entry is written outside the loop so that no comma trails it; one style yields
		// just "[..]".
		int count = fontArray.size();
		if(count > 0 ){
			StyleBackground font = null;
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
	 * Back, fill and gradient styles are written through getValue(), while the four colors are
	 * appended as their own values, in the order back style, back color, fill style, fill color,
	 * gradient style, start color, end color.
	 */
	private static void write(StringBuffer buff, StyleBackground style) throws IOException{
		buff.append("[");
		buff.append(style.getBackStyle().getValue()).append(",");		//배경 스타일
		buff.append(style.getBackColor()).append(",");					//배경 색상
		buff.append(style.getFillStyle().getValue()).append(",");		//채우기 스타일
		buff.append(style.getFillColor()).append(",");					//채우기 색상
		buff.append(style.getGradientStyle().getValue()).append(",");	//그라디언트 방향
		buff.append(style.getGradientStartColor()).append(",");			//그라디언트 시작 색상
		buff.append(style.getGradientEndColor());						//그라디언트 끝 색상
		buff.append("]");
	}
	

	
}
