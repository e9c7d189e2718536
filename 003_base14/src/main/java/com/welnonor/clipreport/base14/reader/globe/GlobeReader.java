/*
 * Reads the Globe block and stops once the global object manager has been read. Two properties are
 * kept as flags, each read with readPropertyBool: 950 as encrypted and 7670 as multi-language.
 * Everything else goes to RexObjectReader. The shared ReadingTerminater couples the child loop in
 * read with readChild, which sets it after the OID_GlobalObjectManager child.
 */
package com.welnonor.clipreport.base14.reader.globe;

import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.globe.Globe;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public final class GlobeReader {

	public static void read(RexpertFileReader reader,Globe globe, ReadingTerminater readingTerminater) throws IOException {
	
		final short propertiesCount=reader.readShort();
		final short childObjectsCount=reader.readShort();
		for (int index=0;index<propertiesCount;index++) {
			final int propertyID=reader.readUShort();
			readProperty(reader,propertyID,globe);
		}
		for (int index=0;index<childObjectsCount;index++) {
			// This check runs before each child ID is read. For example, with five children and
			// the manager as the second, the loop returns before reading the third and leaves the
			// rest of the stream unread.
			if(readingTerminater.isTerminated()) return;
			final int childID=reader.readUShort();
			readChild(reader,childID,globe,readingTerminater);
		}
	}

	public static void readProperty(RexpertFileReader reader,int propertyID, Globe globe) throws IOException{

		switch (propertyID) {
			case 950: {
				globe.setEncrypted(reader.readPropertyBool());
			} break;
			case 7670: {
				globe.setEnableMultiLanguage(reader.readPropertyBool());
			} break;
			default: {
				RexObjectReader.readProperty(reader,propertyID);
			}break;
		}
	} 
	public static void readChild(RexpertFileReader reader, int childID, Globe globe, ReadingTerminater readingTerminater) throws IOException{

		switch (childID) {
			case ObjectID.OID_GlobalObjectManager: {
				GlobalObjectManagerReader.read(reader,globe.getGlobalObjectManager());
				readingTerminater.setTerminated(true);
			} break;
			default: {
				RexObjectReader.readChild(reader,childID);
			} break;
		}
	} 
  
}
