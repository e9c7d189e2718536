/*
 * Fills a DataAccessMethodSQL. After two counts, property entries set the query text, pre and post
 * SQL, recordset index, multi-recordset flag and script type. Child entries fill the object's SQL
 * and script parameter lists in place. All properties must precede the children in the stream,
 * since read handles the two blocks in that order.
 */
package com.welnonor.clipreport.base14.reader.datas;

import com.welnonor.clipreport.base14.datas.DataAccessMethodSQL;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class DataAccessMethodSQLReader
{
	public static void read(RexpertFileReader rexReader, DataAccessMethodSQL r_Object) throws IOException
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

	/**
	 * Each case must read exactly its own value, because read takes the next id right after this
	 * returns; an unknown id is consumed by the default routine.
	 */
	public static void readProperty(RexpertFileReader rexReader, int propID, DataAccessMethodSQL r_Object) throws IOException
	{
		switch(propID)
		{
			// The query text, pre-SQL (910) and post-SQL (911) are all read with
			// readPropertyEncryptedString, not the plain string reader.
			case 900: // 0x384
			{
				r_Object.setQueryString(rexReader.readPropertyEncryptedString());
				break;
			}
			case 910: // 0x38E
			{
				r_Object.setPreSQL(rexReader.readPropertyEncryptedString());
				break;
			}
			case 911: // 0x38F
			{
				r_Object.setPostSQL(rexReader.readPropertyEncryptedString());
				break;
			}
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
			case 2100: // 0x834
			{
				r_Object.setScriptType(rexReader.readPropertyShort());
				break;
			}
			default:
			{
				RexObjectReader.readProperty(rexReader, propID);
				break;
			}
		}
	}

	public static void readChild(RexpertFileReader rexReader, int objID, DataAccessMethodSQL r_Object) throws IOException
	{
		switch(objID)
		{
			// Child lists are not created here; the lists returned by the getters are filled.
			case ObjectID.OID_SQLParameterList: // 0x488
			{
				SQLParameterListReader.read(rexReader, r_Object.getSQLParameterList());
				break;
			}
			case ObjectID.OID_ScriptParameterList: // 0x492
			{
				ScriptParameterListReader.read(rexReader, r_Object.getScriptParameterList());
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
