/*
 * Reads a script parameter list. Properties of the list itself are consumed and dropped, and each
 * ScriptParameter child is created by the factory under the list, appended, and then filled by
 * ScriptParameterReader. DataAccessMethodSQLReader calls read with the SQL method's script
 * parameter list.
 */
package com.welnonor.clipreport.base14.reader.datas;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.datas.ScriptParameter;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class ScriptParameterListReader  {

	public static void read(RexpertFileReader rexreader, RexObjectList r_Object) throws IOException{
		short propertyCount = rexreader.readShort();
		short childCount = rexreader.readShort();

		// list properties are read past, none is kept
		for (int k = 0; k < propertyCount; k++) {
			int id = rexreader.readUShort();
			RexObjectReader.readProperty(rexreader, id);
		}

		for (int i = 0; i < childCount; i++) {
			int id = rexreader.readUShort();
			readChild(rexreader, id, r_Object);
		}
	}

	protected static void readChild(RexpertFileReader rexreader, int id,
			RexObjectList r_Object) throws IOException {
		switch (id) {
			case ObjectID.OID_ScriptParameter : {
				// The new parameter is linked to the list as parent and added before being read,
				// so it is in place before its fields are set.
				ScriptParameter obj = (ScriptParameter) RexObjectReader.createObject(id, r_Object);
				
				r_Object.add(obj);
				
				ScriptParameterReader.read(rexreader, obj);
				break;
			}
			default:
				RexObjectReader.readChild(rexreader, id);
				break;
		}
	}
	
}
