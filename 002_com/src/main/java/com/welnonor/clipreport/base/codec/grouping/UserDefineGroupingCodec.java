/*
 * Reads user-defined grouping items from a stream into an owner list. It reads two short counts
 * and discards the property ids. Then, for each counted object, only user-defined grouping items
 * are created, added to owner and filled, and any other id is skipped.
 */
package com.welnonor.clipreport.base.codec.grouping;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.groups.GroupingUserDefineItem;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class UserDefineGroupingCodec {
	public static void readUserDefineItems(BinaryReader reader, RexObjectList owner) throws IOException {
		short propCount = reader.readShort();
		short objectCount = reader.readShort();
		
		// property ids are read and ignored
		for (int i = 0; i < propCount; i++) {
			@SuppressWarnings("unused")
			int propId = reader.readInt();
		}
		
		for (int i = 0; i < objectCount; i++) {
			int objectId = reader.readInt();
			
			switch (objectId) {
			case ObjectID.OID_GroupingUserDefineItem:
				GroupingUserDefineItem item = (GroupingUserDefineItem) BinaryReader.readObject(objectId, owner);
				owner.add(item);
				BinaryReader.readProperties(reader, item);
				break;
				
			default:
				BinaryReader.skipValue(reader);
				break;
			}
		}
	}
}
