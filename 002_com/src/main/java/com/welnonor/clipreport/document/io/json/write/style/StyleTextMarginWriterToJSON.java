/*
 * Writes every text-margin style in the list as a comma-separated sequence of five-element arrays,
 * with no outer brackets. An empty list writes nothing.
 */
package com.welnonor.clipreport.document.io.json.write.style;

import com.welnonor.clipreport.document.style.StyleTextMarginList;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;

import java.io.IOException;
import java.util.ArrayList;

public class StyleTextMarginWriterToJSON {
	public static void textMarginListWrite(StringBuffer buffer, StyleTextMarginList foTextMargin) throws IOException{
		ArrayList<StyleTextMargin> marginArray = foTextMargin.list();
		
		int count = marginArray.size();
		if(count > 0 ){
			StyleTextMargin margin = null;
			for(int i = 0; i < count - 1; i++){
				margin = marginArray.get(i);
				write(buffer, margin);
				buffer.append(",");
			}
			margin = marginArray.get(count - 1);
			write(buffer ,margin);
		}
	}
	
	
	/**
	 * The four margins are written in left, top, right, bottom order, followed by the split value,
	 * for example [left,top,right,bottom,split].
	 */
	private static void write(StringBuffer buff, StyleTextMargin style) throws IOException{
		buff.append("[");
		buff.append(style.getLeft()).append(",");
		buff.append(style.getTop()).append(",");
		buff.append(style.getRight()).append(",");
		buff.append(style.getBottom()).append(",");
		buff.append(style.getSplit());
		buff.append("]");
	}
}
