/*
 * Appends table-of-contents entries to a Document from a JSON array in which each element is a
 * three-item array of depth, URL-encoded title and page, adding them in array order.
 */
package com.welnonor.clipreport.document.io.json.read;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.util.DocumentTOCItem;
import com.welnonor.org.json.simple.JSONArray;

import java.io.IOException;
import java.net.URLDecoder;

public class TOCItemListReaderToJSON {

	public static void itemListRead(JSONArray itemList, Document document) throws IOException
	{
		int count = itemList.size();
		for( int index = 0 ; index < count ; index++ )
		{
			JSONArray items = (JSONArray)itemList.get(index);
			read(items, document);
		}
	}
	
	private static void read(JSONArray json, Document document) throws IOException
	{
		
		DocumentTOCItem item = new DocumentTOCItem();
	
		// Positions are fixed: 0 is depth, 1 is title and 2 is page; numbers arrive as Long and
		// are narrowed to int, and the title is decoded as UTF-8, so "Part%201" becomes "Part 1".
		long depth = (Long)json.get(0);
		String title = URLDecoder.decode((String)json.get(1),"UTF-8");
		long page = (Long)json.get(2);
	
		item.setDepth((int)depth);
		item.setTitle(title);
		item.setPage((int)page);
		
		document.addTOCItem(item);
	}
		
}
