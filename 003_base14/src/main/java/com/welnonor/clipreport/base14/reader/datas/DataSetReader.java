/*
 * Fills one DataSet. Properties set its type and name, and child entries fill the data set's
 * normal item, its field data list and its parameter list through their own readers.
 * DataSetListReader calls this after creating and linking the DataSet, and DataSetItemNormalReader
 * in turn reaches the access-method readers.
 */
package com.welnonor.clipreport.base14.reader.datas;

import com.welnonor.clipreport.base14.datas.DataSet;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;
import com.welnonor.clipreport.base14.reader.datas.fields.FieldDataListReader;
import com.welnonor.clipreport.base14.reader.datas.fields.FieldDataSetParameterListReader;

import java.io.IOException;

public class DataSetReader {

	public static void read(RexpertFileReader rexReader, DataSet r_Object) throws IOException{
		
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
	 * Property 750 is the data-set type as a short and 1750 is the name string; each case must
	 * consume exactly its value so the next id lines up.
	 */
	public static void readProperty(RexpertFileReader rexReader, int propID, DataSet r_Object) throws IOException{
		
		switch(propID){
			case 750:
				r_Object.setDataSetType(rexReader.readPropertyShort());
				break;
						
			case 1750:
				r_Object.setName(rexReader.readPropertyString());
				break;
				
			default:
				RexObjectReader.readProperty(rexReader, propID);
				break;
		}
		
	}
	
	public static void readChild(RexpertFileReader rexReader, int objID, DataSet r_Object) throws IOException{
		switch(objID){
		
			// Each child reader fills the object returned by the getter rather than a new one.
			case ObjectID.OID_DataSetItemNormal:
				DataSetItemNormalReader.read(rexReader,r_Object.getDataSetItemNormal());
				break;
			case ObjectID.OID_FieldDataList:
				FieldDataListReader.read(rexReader, r_Object.getFieldDataList());
				break;
				
			case ObjectID.OID_FieldDataSetParameterList :
				FieldDataSetParameterListReader.read(rexReader, r_Object.getFieldDataSetParameterList());
				break;
				
			default:
				RexObjectReader.readChild(rexReader, objID);
				break;			
		}		
	}

}
