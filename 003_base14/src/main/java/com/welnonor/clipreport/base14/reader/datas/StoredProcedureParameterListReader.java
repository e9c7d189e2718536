/*
 * Reads the stored-procedure parameter list. List properties are consumed and ignored, and each
 * StoredProcedureParameter child is made by the factory with the list as parent, appended, and
 * handed to StoredProcedureParameterReader. DataAccessMethodStoredProcedureReader reaches this
 * through its parameter-list child.
 */
package com.welnonor.clipreport.base14.reader.datas;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.datas.StoredProcedureParameter;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class StoredProcedureParameterListReader {

	public static void read(RexpertFileReader rexReader, RexObjectList r_Object) throws IOException{
		
		short propCount 	= rexReader.readShort();
		short childCount 	= rexReader.readShort();
		
		// list properties are read past, none is kept
		for(int i = 0; i < propCount; i++){
			int id = rexReader.readUShort();
			RexObjectReader.readProperty(rexReader, id);
		}
		
		for(int i = 0; i < childCount; i++){
			int id = rexReader.readUShort();
			readChild(rexReader, id, r_Object);
		}
		
	}

	protected static void readChild(RexpertFileReader rexReader, int objID,  RexObjectList r_Object) throws IOException{
		
		switch(objID){	
			case ObjectID.OID_StoredProcedureParameter :{
				// The new parameter is appended before it is read, so list order follows the
				// stream.
				StoredProcedureParameter childObject = (StoredProcedureParameter) RexObjectReader.createObject(objID, r_Object);
				r_Object.add(childObject);
				
				StoredProcedureParameterReader.read(rexReader, childObject);
			}
			break;
		
			default:
				// Other child ids are consumed without adding anything to the list.
				RexObjectReader.readChild(rexReader, objID);
				break;
		}
	}

}
