/*
 * Fills one FormDescription from a block of two signed 16-bit counts followed by ID-prefixed
 * properties and children. No property is kept; all of them go to RexObjectReader. A child with
 * OID_FormDescriptionItemList is read by FormDescriptionItemListReader into the list returned by
 * getFormDescriptionItemList. Any other child ID goes to RexObjectReader.readChild.
 */
package com.welnonor.clipreport.base14.reader.globe;

import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.globe.FormDescription;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public final class FormDescriptionReader {

	public static void read(RexpertFileReader reader,FormDescription formDescription) throws IOException {
	
		// All properties are read before any child, so property and child entries cannot be
		// interleaved in the stream.
		final short propertiesCount=reader.readShort();
		final short childObjectsCount=reader.readShort();
		for (int index=0;index<propertiesCount;index++) {
			final int propertyID=reader.readUShort();
			readProperty(reader,propertyID,formDescription);
		}
		for (int index=0;index<childObjectsCount;index++) {
			final int childID=reader.readUShort();
			readChild(reader,childID,formDescription);
		}
	}

	public static void readProperty(RexpertFileReader reader,int propertyID, FormDescription formDescription) throws IOException{

		RexObjectReader.readProperty(reader,propertyID);
	} 
	public static void readChild(RexpertFileReader reader,int childID, FormDescription formDescription) throws IOException{

		switch (childID) {
			case ObjectID.OID_FormDescriptionItemList: {
				FormDescriptionItemListReader.read(reader,formDescription.getFormDescriptionItemList());
			} break;
			default: {
				RexObjectReader.readChild(reader,childID);
			} break;
		}
	} 
  
}
