/*
 * Fills a DataSetItemNormal. Properties give the access-method code and a reference entry. Each
 * child entry selects one of four access-method readers (SQL, CSV, XML, stored procedure), which
 * fills the matching sub-object the item already holds. Anything else is consumed by
 * RexObjectReader's default routines.
 */
package com.welnonor.clipreport.base14.reader.datas;

import com.welnonor.clipreport.base14.datas.DataSetItemNormal;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class DataSetItemNormalReader {

	public static void read(RexpertFileReader rexReader, DataSetItemNormal r_Object) throws IOException{
		
		short propCount 	= rexReader.readShort();
		short childCount 	= rexReader.readShort();
		
		for(int i = 0; i < propCount; i++){
			int id = rexReader.readUShort();
			readProperty(rexReader, id, r_Object);
		}
		
		for(int i = 0; i < childCount; i++){
			int id = rexReader.readUShort();
			readChild(rexReader, id, r_Object);
		}
		
	}
	
	public static void readProperty(RexpertFileReader rexReader, int propID, DataSetItemNormal r_Object) throws IOException{
		
		switch(propID){
			case 850:
				// The access-method code is read as a short and stored as is; nothing here checks
				// it against the children that follow.
				r_Object.setDataAccessMethod(rexReader.readPropertyShort());
				break;
				
			case 800 :
				// Property 800 is not resolved here; the reference read from the stream is stored
				// under its property id in the item's reference storage.
				r_Object.getRefStorage().addRefInfomation(propID, rexReader.readPropertyRefObject());
				break;
							
			default:
				RexObjectReader.readProperty(rexReader, propID);
				break;
		}
		
	}
	
	public static void readChild(RexpertFileReader rexReader, int objID, DataSetItemNormal r_Object) throws IOException{
		
		switch(objID){
		
			// A stream may carry more than one access-method child; each is read into its own
			// sub-object.
			case ObjectID.OID_DataAccessMethodSQL:
				DataAccessMethodSQLReader.read(rexReader, r_Object.getDataAccessMethodSQL());
				break;
			case ObjectID.OID_DataAccessMethodCSV:
				DataAccessMethodCSVReader.read(rexReader, r_Object.getDataAccessMethodCSV());
				break;
			case ObjectID.OID_DataAccessMethodXML:
				DataAccessMethodXMLReader.read(rexReader, r_Object.getDataAccessMethodXML());
				break;
			case ObjectID.OID_DataAccessMethodStoredProcedure:
				DataAccessMethodStoredProcedureReader.read(rexReader, r_Object.getDataAccessMethodStoredProcedure());
				break;
				
			default:
				RexObjectReader.readChild(rexReader, objID);
				break;			
		}		
	}

}
