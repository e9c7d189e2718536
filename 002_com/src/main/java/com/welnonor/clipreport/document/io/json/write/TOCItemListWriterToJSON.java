/*
 * Serializes table-of-contents entries as comma-separated JSON arrays, each holding depth,
 * URL-encoded title and page, with no surrounding brackets and nothing for an empty list.
 */
package com.welnonor.clipreport.document.io.json.write;

import com.welnonor.clipreport.document.util.DocumentTOCItem;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class TOCItemListWriterToJSON {
	public static void itemListWrite(StringBuffer writer,ArrayList<DocumentTOCItem> itemList) throws IOException {
		int count = itemList.size(); 
	 	if(count > 0){
	 		DocumentTOCItem item = null;
	 		for(int i = 0;i < count -1;i++){
	 			item = itemList.get(i);
	 			write(writer,item);
	 			writer.append(",");
	 		}
	 		item = itemList.get(count-1);
	 		write(writer,item);	 		
	 	}
	}

	private static void write(StringBuffer writer,DocumentTOCItem item) throws IOException {
		writer.append("[");
		writer.append(item.getDepth()).append(",");
		// Encoding the title keeps quotes in it from breaking the JSON string; URLEncoder also
		// turns spaces into plus signs.
		writer.append("\"").append(URLEncoder.encode(item.getTitle(),"UTF-8")).append("\",");
		writer.append(item.getPage());
		writer.append("]");
	}

}
