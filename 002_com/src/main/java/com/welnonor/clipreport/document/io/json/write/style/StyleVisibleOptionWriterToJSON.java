/*
 * Turns a style manager's visible options into comma-separated JSON arrays, one twelve-flag
 * boolean array per option, with the caller supplying the enclosing brackets.
 * visibleOptionListWrite walks the list and hands each element to write, putting commas only
 * between elements.
 */
package com.welnonor.clipreport.document.io.json.write.style;

import com.welnonor.clipreport.document.style.StyleVisibleOptionList;
import com.welnonor.clipreport.document.style.style.StyleVisibleOption;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 스타일 보이기 옵션을 JSON으로 출력하는 class
 *
 */
public class StyleVisibleOptionWriterToJSON 
{
	
	public static void visibleOptionListWrite(StringBuffer writer, StyleVisibleOptionList visibleOptionList) throws IOException
	{
		ArrayList<StyleVisibleOption> list = visibleOptionList.list();
		int count = list.size();
		// An empty list writes nothing, so the caller's brackets become an empty array.
		if(count > 0){
			StyleVisibleOption visoOption = null;
			
			int i=0;
			for (; i < count - 1; i++) {
				visoOption = list.get(i);
				write(writer, visoOption);
				writer.append(",");
			}
			// The last element is written outside the loop so that no comma follows it.
			visoOption = list.get(count-1);
			write(writer, visoOption);
		}
	}
	
	private static void write(StringBuffer writer, StyleVisibleOption visibleOption) throws IOException
	{		
		// Each flag's position is its only label: screen view, then print, then the export
		// formats. An option hidden only from print gives [true,false,true,...,true].
		writer.append("[");
		
		writer.append(visibleOption.isToView()).append(",");
		writer.append(visibleOption.isToPrint()).append(",");
		writer.append(visibleOption.isToXLS()).append(",");
		writer.append(visibleOption.isToPDF()).append(",");
		writer.append(visibleOption.isToHWP()).append(",");
		writer.append(visibleOption.isToHTM()).append(",");
		writer.append(visibleOption.isToPPT()).append(",");
		writer.append(visibleOption.isToRTF()).append(",");
		writer.append(visibleOption.isToBMP()).append(",");
		writer.append(visibleOption.isToJPG()).append(",");
		writer.append(visibleOption.isToTIF()).append(",");
		writer.append(visibleOption.isToTXT());

		writer.append("]");
	}
}
