/*
 * Builds a crosstab control from a positional JSON array and appends it to the control list.
 * Element 1 gives the bounds and two style keys. Elements 2 to 5 are four matrices, read in turn
 * by the matrix reader into the header, row, column and summarized matrices that the crosstab
 * already owns. Braille table settings follow only in longer arrays, in two tiers: elements 6 to 9
 * when there are more than six entries, and a Base64 command at element 10 when there are more
 * than ten.
 */
package com.welnonor.clipreport.document.io.json.read.control.crosstab;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CrosstabReaderToJSON {

	public static void read(JSONArray json, DocumentControlList controlList, DocumentSubSection subSection) throws UnsupportedEncodingException{
		DocumentCrosstab crosstab = new DocumentCrosstab();
		crosstab.setParentSubSection(subSection);
		
		String[] attr = ((String)json.get(1)).split(",");
		crosstab.getRect().set(Integer.parseInt(attr[0]), 
				Integer.parseInt(attr[1]), 
				Integer.parseInt(attr[2]), 
				Integer.parseInt(attr[3]));
		// Style keys are parsed as int here, whereas the label and video readers parse them as
		// short.
		crosstab.setOutterlineStyleKey(Integer.parseInt(attr[4]));
		crosstab.setVisibleOptionStyleKey(Integer.parseInt(attr[5]));
		
		//crosstabMatrixInfo(header, row, column, summarized)
		
		CrosstabMatrixReaderToJSON.read((JSONArray)json.get(2), crosstab.getMatrixHeader());
		// Each matrix call fills an object obtained from the crosstab's getters rather than a new
		// one, so all four matrices are populated in place.
		CrosstabMatrixReaderToJSON.read((JSONArray)json.get(3), crosstab.getMatrixRow());
		CrosstabMatrixReaderToJSON.read((JSONArray)json.get(4), crosstab.getMatrixColumn());
		CrosstabMatrixReaderToJSON.read((JSONArray)json.get(5), crosstab.getMatrixSummarized());
		
		//Braille Table Control Data Read
		//braille table data is present only when the array has more than 6 entries
		if (json.size()>6) {
		    //1. typeCode, code:6
		    long brailleType = (Long)json.get(6);
		    
	        //2. Braille_Table_UpperCaption, code:7
            String brailleTableUpperCaption = (String)json.get(7);
            // Both captions are URL-decoded. The repeat row count is a Long narrowed to int.
            brailleTableUpperCaption = URLDecoder.decode(brailleTableUpperCaption, "UTF-8");
	        
	        //3. Braille_Table_BottomCaption, code:8
            String brailleTableBottomCaption = (String)json.get(8);
            brailleTableBottomCaption = URLDecoder.decode(brailleTableBottomCaption, "UTF-8");
            
            //4. Braille_Table_RepeatPartRowCount, code:9
            long brailleTableRepeatPartRowCount = (Long)json.get(9);

            //add data TableControl
            crosstab.getBrailleTableControl().setBrailleType((int)brailleType);
            
            // These values are applied only after all four elements have been read, so an
            // exception while reading them leaves the braille table control untouched.
            crosstab.getBrailleTableControl().setBrailleTableUpperCaption(brailleTableUpperCaption);
            
            crosstab.getBrailleTableControl().setBrailleTableBottomCaption(brailleTableBottomCaption);
            
            crosstab.getBrailleTableControl().setBrailleTableRepeatPartRowCount((int)brailleTableRepeatPartRowCount);
        
            //Braille Table Control End
            if (json.size()>10) {
                String jsonStr = (String)json.get(10);

                // An empty decoded command is stored as null rather than as an empty array, as in
                // the label reader.
                byte[] tableBraillePreTitle = Base64.decodeBase64(jsonStr);
                if (tableBraillePreTitle.length == 0)
                {
                    tableBraillePreTitle = null;
                }
                //set crosstab BrailleTableControl data
                crosstab.getBrailleTableControl().setBrailleCommand(tableBraillePreTitle);
            }
		}
		
		// Arrays of six or fewer entries still produce a crosstab, just without braille table
		// data.
		controlList.addControl(crosstab);
	}
}
