/*
 * Fills one ScriptParameter with its name (550) and value (560), both read as plain strings. All
 * other property ids and every child entry are consumed by RexObjectReader, keeping the stream
 * positioned at the next id.
 */
package com.welnonor.clipreport.base14.reader.datas;

import com.welnonor.clipreport.base14.datas.ScriptParameter;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class ScriptParameterReader {

	public static void read(RexpertFileReader rexReader, ScriptParameter r_Object) throws IOException{
		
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
	
	public static void readProperty(RexpertFileReader rexReader, int propID, ScriptParameter r_Object) throws IOException{
		
		switch(propID){
			// Id 550 also names an SQLParameter; an id's meaning depends on which reader is
			// handling the entry.
			case 550:
				r_Object.setParameterName(rexReader.readPropertyString());
				break;
						
			case 560:
				r_Object.setParameterValue(rexReader.readPropertyString());
				break;
				
			default:
				RexObjectReader.readProperty(rexReader, propID);
				break;
		}
		
	}
	
	public static void readChild(RexpertFileReader rexReader, int objID, ScriptParameter r_Object) throws IOException{
		
		switch(objID){
			default:
				RexObjectReader.readChild(rexReader, objID);
				break;
		}		
	}

}
