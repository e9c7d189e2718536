/*
 * Adapts a record from the older JCO API to ClipResultSet, giving access row by row plus column
 * names, types and sizes from its metadata. next moves a cursor kept inside the record itself, and
 * close releases the record, after which next throws.
 */
package com.welnonor.server.connection.sap;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.common.connection.ClipConnection;
import com.welnonor.server.common.connection.ClipResultSet;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.sap.mw.jco.JCO;

import java.util.List;
import java.util.Vector;

public class XResultSetSAP implements ClipResultSet
{
	private static Logger logger = Logger.getLogger(XResultSetSAP.class);
	
	private ClipConnection connection = null;
	private JCO.Record 		resultset 	= null;
	private JCO.MetaData 	metadata 	= null;
	private boolean isfirstrow = true;//default는 첫번째 행으로 시작
	
	private static final String SAP_NULL_DATA_MESSAGE = "trying to access row values in a table which does not have any rows yet";
	
	public XResultSetSAP(ClipConnection connection, JCO.Record resultset) throws Exception
	{
		try {
			this.connection = connection;
			this.resultset = resultset;
			// A null record makes getMetaData throw, which is reported as SAP_METADATA_ERROR
			// rather than as a null result set.
			this.metadata = (JCO.MetaData) resultset.getMetaData();
		} catch (Exception e) {
			logger.error("failed to read metadata(sap result set)", e);
			throw new ClipServerException(ClipServerResult.SAP_METADATA_ERROR);
		}
	}
	
	public ClipConnection getConnection() 
	{
		return connection;
	}

	public boolean next() throws Exception 
	{
		XPreCondition.checkResultSetAndThrowExceptionIfHasError(resultset);
		//첫 호출은 이미 위치해 있는 첫번째 row를 그대로 사용한다.
		if(isfirstrow){
			isfirstrow = false;
			return true;
		}
		
		// Records that are not tables, such as structures, hold one row, so the second call ends
		// iteration; tables advance with nextRow from the second call on.
		if( resultset instanceof JCO.Table)
			return ((JCO.Table)resultset).nextRow();
		else
			return false;
		
	}

	public void close() throws Exception 
	{
		// After close the field is null, so a later next throws RESULT_SET_IS_NULL.
		if(resultset != null)
			resultset.clear();
		
		resultset = null;		
	}

	public int getColumnCount() throws Exception 
	{
		return metadata.getFieldCount();
	}
	
	public String getColumndName(int i) throws Exception 
	{
		return metadata.getName(i);
	}

	public String getColumndType(int i) throws Exception 
	{
		return metadata.getTypeAsString(i);
	}

	public String getColumndSize(int i) throws Exception 
	{
		return Integer.toString(metadata.getLength(i));
	}

	public String getString(int i) throws Exception 
	{
		return resultset.getString(i);
	}
	
	public List<String> getFieldNames() throws Exception
	{
		Vector<String> filedNames = new Vector<String>();
		try {
			int n = getColumnCount();
			for(int i=0;i<n;i++)
			{
				filedNames.add(getColumndName(i));
			}
		} catch (Exception e) {
			String message = e.getMessage();
			//SAP로 부터 빈 데이타가 넘어 온 경우가 아니면 다시 던진다
			if(message == null || message.toLowerCase().indexOf(SAP_NULL_DATA_MESSAGE) == -1){
				logger.error("null row(sap result set)", e);
				throw e;
			}
		}

		return filedNames;
	}
}
