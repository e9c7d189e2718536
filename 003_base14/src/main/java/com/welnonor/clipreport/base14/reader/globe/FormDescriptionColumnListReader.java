/*
 * Reads a description-column list block into a RexObjectList. The block starts with two signed
 * 16-bit counts, properties then children, and each entry after them is led by an unsigned 16-bit
 * ID. Every property goes to RexObjectReader. Each OID_DescriptionColumn child becomes a
 * FormDescriptionColumn that FormDescriptionColumnReader fills, and any other child goes to
 * RexObjectReader.readChild.
 */
package com.welnonor.clipreport.base14.reader.globe;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.globe.FormDescriptionColumn;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public final class FormDescriptionColumnListReader {

	private FormDescriptionColumnListReader() {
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
			case ObjectID.OID_DescriptionColumn: {
					// The new item is added to the list before its body is read, so it stays in
					// the list, partly filled, if FormDescriptionColumnReader.read throws.
					FormDescriptionColumn item = (FormDescriptionColumn)RexObjectReader.createObject(childID, objectList);
					objectList.add(item);
					FormDescriptionColumnReader.read(reader,item);
				}
				break;
				default:{
					RexObjectReader.readChild(reader, childID);
				}break;
		}
	} 

  
}
