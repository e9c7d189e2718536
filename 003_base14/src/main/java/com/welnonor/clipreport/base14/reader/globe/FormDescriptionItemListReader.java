/*
 * Reads a description-item list block into a RexObjectList. The block is two signed 16-bit counts,
 * then property entries, then child entries, each prefixed with an unsigned 16-bit ID. Properties
 * go straight to RexObjectReader. Each OID_FormDescriptionItem child is created through
 * RexObjectReader.createObject, appended, and filled by FormDescriptionItemReader; any other child
 * ID goes to RexObjectReader.readChild.
 */
package com.welnonor.clipreport.base14.reader.globe;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.globe.FormDescriptionItem;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public final class FormDescriptionItemListReader {

	public FormDescriptionItemListReader() {
	}

	public static void read(RexpertFileReader reader,RexObjectList objectList) throws IOException {
	
		final short propertiesCount=reader.readShort();
		final short childObjectsCount=reader.readShort();
		for (int index=0;index<propertiesCount;index++) {
			final int propertyID=reader.readUShort();
			readProperty(reader,propertyID,objectList);
		}
		// Children are read strictly one after another, so each readChild call must leave the
		// reader at the next child's ID.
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
			case ObjectID.OID_FormDescriptionItem: {
					FormDescriptionItem item = (FormDescriptionItem)RexObjectReader.createObject(childID, objectList);
					objectList.add(item);
					FormDescriptionItemReader.read(reader,item);
				}
				break;
				default:{
					RexObjectReader.readChild(reader, childID);
				}break;
		}
	} 
  
}
