/*
 * Fills a DataAccessMethodStoredProcedure. Properties 920, 930 and 1200 set the recordset index,
 * multi-recordset flag and function name, and a child entry with the parameter-list id is read
 * into the object's existing parameter list. Other ids fall through to RexObjectReader's default
 * routines so the stream stays aligned.
 */
package com.welnonor.clipreport.base14.reader.datas;

import com.welnonor.clipreport.base14.datas.DataAccessMethodStoredProcedure;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class DataAccessMethodStoredProcedureReader
{
	public static void read(RexpertFileReader rexReader, DataAccessMethodStoredProcedure r_Object) throws IOException
	{
		final short propCount = rexReader.readShort();
		final short childCount = rexReader.readShort();
		
		for(int i = 0; i < propCount; i++)
		{
			int id = rexReader.readUShort();
			readProperty(rexReader, id, r_Object);
		}

		for(int i = 0; i < childCount; i++)
		{
			final int id = rexReader.readUShort();
			readChild(rexReader, id, r_Object);
		}
	}

	public static void readProperty(RexpertFileReader rexReader, int propID, DataAccessMethodStoredProcedure r_Object) throws IOException
	{
		switch(propID)
		{
			case 920: // 0x398
			{
				r_Object.setRecordsetIndex(rexReader.readPropertyInt());
				break;
			}
			case 930: // 0x3A2
			{
				r_Object.setUseMultiRecordset(rexReader.readPropertyBool());
				break;
			}
			case 1200: // 0x4B0
			{
				// The function name uses the plain string reader, unlike the encrypted strings of
				// the SQL method.
				r_Object.setFunctionName(rexReader.readPropertyString());
				break;
			}
			default:
			{
				RexObjectReader.readProperty(rexReader, propID);
				break;
			}
		}
	}

	public static void readChild(RexpertFileReader rexReader, int objID, DataAccessMethodStoredProcedure r_Object) throws IOException
	{
		switch(objID)
		{
			case ObjectID.OID_StoredProcedureParameterList: // 0x3E8
			{
				// The list returned by getStoredProcedureParameter is filled in place; its entries
				// are created by StoredProcedureParameterListReader.
				StoredProcedureParameterListReader.read(rexReader, r_Object.getStoredProcedureParameter());
				break;
			}
			default:
			{
				RexObjectReader.readChild(rexReader, objID);
				break;
			}
		}
	}

}
