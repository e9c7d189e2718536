/*
 * Fills one FormDescriptionItem from a block of two signed 16-bit counts, followed by ID-prefixed
 * properties and then ID-prefixed children. Property 1750 is stored as the name and 1760 as the
 * value, both read with readPropertyString. Any other property and every child goes to
 * RexObjectReader. If an ID appears twice, the later value wins, because each case simply calls
 * the setter again.
 */
package com.welnonor.clipreport.base14.reader.globe;

import com.welnonor.clipreport.base14.globe.FormDescriptionItem;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public final class FormDescriptionItemReader {

	public FormDescriptionItemReader() {
	}

	public static void read(RexpertFileReader reader,FormDescriptionItem formDescriptionItem) throws IOException {
	
		final short propertiesCount=reader.readShort();
		final short childObjectsCount=reader.readShort();
		for (int index=0;index<propertiesCount;index++) {
			final int propertyID=reader.readUShort();
			readProperty(reader,propertyID,formDescriptionItem);
		}
		for (int index=0;index<childObjectsCount;index++) {
			final int childID=reader.readUShort();
			readChild(reader,childID,formDescriptionItem);
		}
	}

	public static void readProperty(RexpertFileReader reader,int propertyID, FormDescriptionItem formDescriptionItem) throws IOException{

		switch (propertyID) {
			case 1750: {
				formDescriptionItem.setName(reader.readPropertyString());
			} break;
			case 1760: {
				formDescriptionItem.setValue(reader.readPropertyString());
			} break;
			default: {
				RexObjectReader.readProperty(reader,propertyID);
			}break;
		}
	} 
	/**
	 * No child type is handled, so all nested content is passed on to RexObjectReader.
	 */
	public static void readChild(RexpertFileReader reader,int childID, FormDescriptionItem formDescriptionItem) throws IOException{

		RexObjectReader.readChild(reader,childID);
	} 
  
}
