/*
 * Writes every page style in the list as a comma-separated sequence of ten-element arrays, with no
 * outer brackets. An empty list writes nothing, and no comma follows the last entry.
 */
package com.welnonor.clipreport.document.io.json.write.style;

import com.welnonor.clipreport.document.style.StylePageList;
import com.welnonor.clipreport.document.style.style.StylePage;

import java.io.IOException;
import java.util.ArrayList;

public class StylePageWriterToJSON {

	public static void pageListWrite(StringBuffer buffer, StylePageList forPage) throws IOException{
		ArrayList<StylePage> pageArray = forPage.list();
		
		int count = pageArray.size();
		if(count > 0 ){
			StylePage page = null;
			for(int i = 0; i < count - 1; i++){
				page = pageArray.get(i);
				write(buffer, page);
				buffer.append(",");
			}
			page = pageArray.get(count - 1);
			write(buffer ,page);
		}
	}
	
	
	/**
	 * Paper type, orientation and multi-column direction go through getValue(); width, height, the
	 * four margins and page count are appended directly.
	 */
	private static void write(StringBuffer buff, StylePage style) throws IOException{
		buff.append("[");
		buff.append(style.getPaperType().getValue()).append(",");
		buff.append(style.getWidth()).append(",");
		buff.append(style.getHeight()).append(",");
		buff.append(style.getOrientation().getValue()).append(",");		//용지 방향
		buff.append(style.getLeftMargin()).append(",");
		buff.append(style.getTopMargin()).append(",");
		buff.append(style.getRightMargin()).append(",");
		buff.append(style.getBottomMargin()).append(",");
		// The page count sits second to last, just before the multi-column direction, which closes
		// the array without a trailing comma.
		buff.append(style.getPageCount()).append(",");
		buff.append(style.getMultiColumnDirection().getValue());
		buff.append("]");
	}
	

	
}
