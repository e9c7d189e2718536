/*
 * Reads the global object manager block. After two signed 16-bit counts come the ID-prefixed
 * properties, which all go to RexObjectReader. Then each child ID selects a reader: connections,
 * data sets, global field parameters, form descriptions and description columns are each read into
 * the matching list returned by a GlobalObjectManager getter. Unknown child IDs go to
 * RexObjectReader.readChild. Children are handled in stream order, so the order of the switch
 * cases has no effect.
 */
package com.welnonor.clipreport.base14.reader.globe;

import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.globe.GlobalObjectManager;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;
import com.welnonor.clipreport.base14.reader.datas.DataSetListReader;
import com.welnonor.clipreport.base14.reader.datas.conections.ConnectionListReader;
import com.welnonor.clipreport.base14.reader.datas.fields.FieldParameterListReader;

import java.io.IOException;

public final class GlobalObjectManagerReader {

	public static void read(RexpertFileReader reader,GlobalObjectManager globalObjectManager) throws IOException {
	
		final short propertiesCount=reader.readShort();
		final short childObjectsCount=reader.readShort();
		for (int index=0;index<propertiesCount;index++) {
			final int propertyID=reader.readUShort();
			readProperty(reader,propertyID,globalObjectManager);
		}
		for (int index=0;index<childObjectsCount;index++) {
			final int childID=reader.readUShort();
			readChild(reader,childID,globalObjectManager);
		}
	}

	public static void readProperty(RexpertFileReader reader,int propertyID, GlobalObjectManager globalObjectManager) throws IOException{

		RexObjectReader.readProperty(reader,propertyID);
	} 
	public static void readChild(RexpertFileReader reader,int childID, GlobalObjectManager globalObjectManager) throws IOException{

		// The two form-description branches hand the manager's lists to FormDescriptionListReader
		// and FormDescriptionColumnListReader, which append one object for each matching child.
		// The other three readers are in the datas packages.
		switch (childID) {
			case ObjectID.OID_ConnectionList: {
				ConnectionListReader.read(reader,globalObjectManager.getConnectionList());
			} break;
			case ObjectID.OID_DataSetList: {
				DataSetListReader.read(reader,globalObjectManager.getDataSetList());
			} break;
			case ObjectID.OID_FieldGlobalParameterList: {
				FieldParameterListReader.read(reader,globalObjectManager.getFieldGlobalParameterList());
			} break;
			case ObjectID.OID_FormDescriptionList: {
				FormDescriptionListReader.read(reader,globalObjectManager.getFormDescriptionList());
			} break;
			case ObjectID.OID_DescriptionColumnList: {
				FormDescriptionColumnListReader.read(reader,globalObjectManager.getFormDescriptionColumnList());
			} break;
			default: {
				RexObjectReader.readChild(reader,childID);
			} break;
		}
	} 
  
}
