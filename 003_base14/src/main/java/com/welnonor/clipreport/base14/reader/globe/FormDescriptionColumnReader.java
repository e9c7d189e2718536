/*
 * Fills one FormDescriptionColumn from a block of two signed 16-bit counts, then the properties,
 * then the children, each led by an unsigned 16-bit ID. Only property 1750 is kept, as the column
 * name. Every other property and every child is passed to RexObjectReader, so the column gets no
 * children here.
 */
package com.welnonor.clipreport.base14.reader.globe;

import com.welnonor.clipreport.base14.globe.FormDescriptionColumn;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public final class FormDescriptionColumnReader {

	public static void read(RexpertFileReader reader,FormDescriptionColumn formDescriptionColumn) throws IOException {
	
		// A count read as a negative short makes its loop run zero times.
		final short propertiesCount=reader.readShort();
		final short childObjectsCount=reader.readShort();
		for (int index=0;index<propertiesCount;index++) {
			final int propertyID=reader.readUShort();
			readProperty(reader,propertyID,formDescriptionColumn);
		}
		for (int index=0;index<childObjectsCount;index++) {
			final int childID=reader.readUShort();
			readChild(reader,childID,formDescriptionColumn);
		}
	}

	public static void readProperty(RexpertFileReader reader,int propertyID, FormDescriptionColumn formDescriptionColumn) throws IOException{

		switch (propertyID) {
			case 1750: {
				formDescriptionColumn.setName(reader.readPropertyString());
			} break;
			default: {
				RexObjectReader.readProperty(reader,propertyID);
			}break;
		}
	} 
	public static void readChild(RexpertFileReader reader,int childID, FormDescriptionColumn formDescriptionColumn) throws IOException{

		RexObjectReader.readChild(reader,childID);
	} 
  
}
