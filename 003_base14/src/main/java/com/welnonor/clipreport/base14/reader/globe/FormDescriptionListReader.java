/*
 * Reads the form-description list block into a RexObjectList: two signed 16-bit counts, then
 * ID-prefixed properties, then ID-prefixed children. Properties go to RexObjectReader unchanged.
 * Each OID_FormDescription child is created with RexObjectReader.createObject, cast to
 * FormDescription, appended, and handed to FormDescriptionReader, which in turn reads that
 * description's item list.
 */
package com.welnonor.clipreport.base14.reader.globe;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.globe.FormDescription;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public final class FormDescriptionListReader {

	public FormDescriptionListReader() {
	}

	public static void read(RexpertFileReader reader,RexObjectList objectList) throws IOException {
	
		final short propertiesCount=reader.readShort();
		final short childObjectsCount=reader.readShort();
		for (int index=0;index<propertiesCount;index++) {
			final int propertyID=reader.readUShort();
			readProperty(reader,propertyID,objectList);
		}
		for (int index=0;index<childObjectsCount;index++) {
			final int childID=reader.readUShort();
			readChild(reader,childID,objectList);
		}
	}

	protected static void readProperty(RexpertFileReader reader,int propertyID,RexObjectList objectList) throws IOException{

		RexObjectReader.readProperty(reader,propertyID);
	}
	protected static void readChild(RexpertFileReader reader,int childID,RexObjectList objectList) throws IOException{

		switch (childID) {
			case ObjectID.OID_FormDescription: {
					// The object is appended before its body is read, so if
					// FormDescriptionReader.read throws, the object is already in the list, partly
					// filled.
					FormDescription item = (FormDescription)RexObjectReader.createObject(childID, objectList);
					objectList.add(item);
					FormDescriptionReader.read(reader,item);
				}
				break;
				default:{
					RexObjectReader.readChild(reader, childID);
				}break;
		}
	} 
  
}
