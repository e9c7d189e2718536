/*
 * Fills one DataSort from counted property and child entries. It keeps the sort method and the
 * sort data-type casting as shorts and records property 2300 as a reference. No child type is
 * handled, so each child is consumed by RexObjectReader.
 */
package com.welnonor.clipreport.base14.reader.datas;

import com.welnonor.clipreport.base14.datas.DataSort;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class DataSortReader {

	/**
	 * Counts are signed shorts, so a count that is zero or negative reads no entries of that kind.
	 */
	public static void read(RexpertFileReader rexReader, DataSort r_Object) throws IOException{
		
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
	
	public static void readProperty(RexpertFileReader rexReader, int propID, DataSort r_Object) throws IOException{
		
		switch(propID){
			case 2250:
				r_Object.setSortMethod(rexReader.readPropertyShort());
				break;		
				
			case 2275:
				r_Object.setSortDataTypeCasting(rexReader.readPropertyShort());
				break;											
				
			// The reference object is stored under id 2300 in the sort's reference storage, not
			// resolved here.
			case 2300:
				r_Object.getRefStorage().addRefInfomation(propID, rexReader.readPropertyRefObject());
				break;
				
			default:
				RexObjectReader.readProperty(rexReader, propID);
				break;
		}
		
	}
	
	public static void readChild(RexpertFileReader rexReader, int objID, DataSort r_Object) throws IOException{
		
		switch(objID){
			default:
				RexObjectReader.readChild(rexReader, objID);
				break;
		}		
	}

}
