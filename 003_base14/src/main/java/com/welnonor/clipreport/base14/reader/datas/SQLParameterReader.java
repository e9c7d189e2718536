/*
 * Fills one SQLParameter: properties 550, 2150, 2000 and 2160 set its name, default value, data
 * type and null flag. Unknown property ids and every child are consumed through RexObjectReader,
 * so reading stays aligned on the next id.
 */
package com.welnonor.clipreport.base14.reader.datas;

import com.welnonor.clipreport.base14.datas.SQLParameter;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class SQLParameterReader {

	public static void read(RexpertFileReader rexReader, SQLParameter r_Object) throws IOException{
		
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
	
	/**
	 * Properties may arrive in any order; a repeated id calls its setter again.
	 */
	public static void readProperty(RexpertFileReader rexReader, int propID, SQLParameter r_Object) throws IOException{
		
		switch(propID){
			case 2150:
				r_Object.setDefaultValue(rexReader.readPropertyString());	
				break;
						
			case 550:
				r_Object.setParameterName(rexReader.readPropertyString());
				break;
									
			case 2000:
				r_Object.setDataType(rexReader.readPropertyShort());
				break;
				
			case 2160:
				// The null flag is set separately from the default value, each only when the
				// stream supplies it.
				r_Object.setValueIsNull(rexReader.readPropertyBool());
				break;
				
			default:
				RexObjectReader.readProperty(rexReader, propID);
				break;
		}
		
	}
	
	public static void readChild(RexpertFileReader rexReader, int objID, SQLParameter r_Object) throws IOException{
		
		switch(objID){
			default:
				RexObjectReader.readChild(rexReader, objID);
				break;
		}		
	}
}
