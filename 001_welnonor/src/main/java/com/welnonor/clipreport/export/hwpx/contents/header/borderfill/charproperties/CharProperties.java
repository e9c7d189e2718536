/*
 * Stores CharPr records in an ordered list. Entries are only ever appended, so a record's
 * position, which serves as its ID, stays fixed once given out.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties;

import java.util.ArrayList;
import java.util.List;

public class CharProperties {
	private List<CharPr> charProperties;
	
	public CharProperties() {
		charProperties = new ArrayList<CharPr>();
	}
	
	public void addCharPr(CharPr charPr) {
		charProperties.add(charPr);
	}
	
	public int getItemCnt() {
		return charProperties.size();
	}
	
	public CharPr getCharPr(int index) {
		return charProperties.get(index);
	}

    // Returns the index of an equal entry, appending the given one if none exists
    public int getCharPrID(CharPr charPr){
        // CharPr keeps the default equals, so only the very same instance matches; a separate but
        // identical object is appended with a new ID.
        for(CharPr tmp : charProperties){
            if(tmp.equals(charPr)){
                return charProperties.indexOf(tmp);
            }
        }
        charProperties.add(charPr);
        return charProperties.size()-1;
    }
}
