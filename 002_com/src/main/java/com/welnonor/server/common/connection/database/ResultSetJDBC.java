/*
 * Adapts a JDBC ResultSet to the ClipResultSet interface and turns every column value into a
 * String. Callers pass zero-based column indexes, and each method shifts them to JDBC's one-based
 * ones. getString picks a converter by the column's SQL type, using metadata read once in the
 * constructor. Binary columns come back as Base64 text, dates in a fixed pattern, and SQL NULL as
 * an empty string. After close the wrapped result set is dropped, so a later next fails with
 * DB_RESULT_IS_NULL.
 */
package com.welnonor.server.common.connection.database;

import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.common.connection.ClipConnection;
import com.welnonor.server.common.connection.ClipResultSet;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Vector;

public class ResultSetJDBC implements ClipResultSet {
	
	private static Logger logger = Logger.getLogger(ResultSetJDBC.class);
	
	ClipConnection connection = null;
	ResultSet resultset = null; 
	ResultSetMetaData metadata = null;
	
	public ResultSetJDBC(ClipConnection connection,ResultSet resultset) throws Exception{
		this.connection = connection;
		this.resultset = resultset;
		
		
		// The metadata is cached here for the column methods; if reading it fails, the error is
		// logged and surfaces as a plain Exception.
		try{
			metadata = resultset.getMetaData();	
		}catch(Exception e){
			logger.error(e);
			throw new Exception();
		}
		
	}
	
	
	public ClipConnection getConnection(){
		return connection;
	}

	@Override
	public boolean next() throws Exception {
		if(resultset == null){
			logger.error("result set is null");
			throw new ClipServerException(ClipServerResult.DB_RESULT_IS_NULL);
		}
		return resultset.next();
	}

	@Override
	public void close() throws Exception {
		// Setting the field to null makes later next calls throw DB_RESULT_IS_NULL instead of
		// touching a closed JDBC object.
		if(resultset != null)
		resultset.close();
		
		resultset = null;
	}

	@Override
	public int getColumnCount() throws Exception {
		return metadata.getColumnCount();
	}

	@Override
	public String getColumndName(int i) throws Exception {
		return metadata.getColumnName(i+1);
	}

	@Override
	public String getColumndType(int i) throws Exception {
		return metadata.getColumnTypeName(i+1);
	}
	
	@Override
	public String getColumndSize(int i) throws Exception {
		// A BLOB column, matched by type name ignoring case, reports an empty size; any other
		// column reports its JDBC precision as text, so precision 10 gives "10".
		String size ="";
		String type = metadata.getColumnTypeName(i+1);
		if(!type.equalsIgnoreCase("BLOB")) 
			size = Integer.toString(metadata.getPrecision(i+1));
		return size;
	}
	
	@Override
	public String getString(int i) throws Exception {
		int index = i+1;
		// NUMERIC goes through getObject so the driver's own number text is kept; a type not
		// listed here falls back to plain getString.
		switch(metadata.getColumnType(index)){
		case Types.LONGVARBINARY:
			return longVarBinaryToString(resultset, index);
		case Types.BLOB:
			return blobToString(resultset, index);
		case Types.CLOB:
			return clobToString(resultset, index);
		case Types.NUMERIC:
			return numbericToString(resultset, index);
		case Types.DATE:
		case Types.TIMESTAMP:
			return dateTimeToString(resultset, index);
		default:
			return toString(resultset, index);	
		}
	}

	public String blobToString(ResultSet resultset, int i) throws SQLException{

		// SQL NULL gives an empty string, but a stream that cannot be read raises an SQLException
		// instead.
		if(resultset.getBlob(i)==null) return "";
		byte[] bytes = inputStreamToByteArray(resultset.getBinaryStream(i));
		if(bytes == null) throw new SQLException("unable to read BLOB column " + i);
		return new Base64().encodeAsString(bytes);
	}

	public String clobToString(ResultSet resultset, int i) throws SQLException{
		Clob clob = resultset.getClob(i);
		if(clob == null) return "";
		StringBuffer sb = new StringBuffer();
		String line;
		BufferedReader br = null;
		try{
			br = new BufferedReader(clob.getCharacterStream());
			// Every line gets a CRLF, the last one included, so "a\nb" comes back as "a\r\nb\r\n".
			// A read failure returns "", and the finally block still closes the reader and frees
			// the clob.
			while ((line = br.readLine())!= null){
				sb.append(line+"\r\n");
			}
		}catch(Exception e){
			return "";
		}finally{
			try{
				if(br != null) br.close();
				clob.free();
			}catch(Exception e){
			}
		}
		return sb.toString();
	}

	public String dateTimeToString(ResultSet resultset, int i) throws SQLException{
		String time = resultset.getString(i);
		// getString serves only as the null test; the value itself is formatted from getTimestamp
		// on a 24-hour clock to whole seconds.
		if(time==null) return "";
			
		Timestamp dt = resultset.getTimestamp(i);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		return formatter.format(dt);
	}

	public String longVarBinaryToString(ResultSet resultset, int i) throws SQLException{
		byte[] bytes = resultset.getBytes(i);
		if(bytes ==null){
			return "";
		}else{
			Base64 base64 = new Base64();
			return base64.encodeAsString(bytes);
		}
	}

	public String numbericToString(ResultSet resultset, int i) throws SQLException{
		Object object = resultset.getObject(i);
		if(object == null) return "";
		return object.toString();
	}

	public String toString(ResultSet resultset, int i) throws SQLException{
		String value = resultset.getString(i);
		if(value == null) return "";
		// NUL characters become spaces, so "a\0b" returns "a b".
		return(value.replace('\0',' '));
	}


	public static byte[] inputStreamToByteArray(InputStream inputStream) {
		if (inputStream == null) 
			return null;
		// Reads in 1024-byte chunks into a buffer that starts at 2048 bytes and grows as needed.
		// It returns null for a null stream or on any read error, and blobToString turns that null
		// into an SQLException.
		final int BUFFER_SIZE = 1024;
		final int EOF = -1;
		byte[] byteBuffer = new byte[BUFFER_SIZE];
		int byteRead = 0;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(2 * BUFFER_SIZE);
		try{
			while ((byteRead = inputStream.read(byteBuffer)) != EOF)
			{
				byteArrayOutputStream.write(byteBuffer, 0, byteRead);
			}
		}catch(Exception e){
			logger.error(e);
			return null;
		}


		return byteArrayOutputStream.toByteArray();		
	}


	public ResultSet getResultSet(){
		return resultset;
	}
	
	
	public List<String> getFieldNames() throws Exception {
		
	    try {
	      List<String> result = new Vector<String>();
	      // Metadata is read again from the wrapped set; after close that field is null, and the
	      // resulting exception is reported as DB_WRONG_QUERY.
	      ResultSetMetaData rsMetaData = this.resultset.getMetaData();

	      int numberOfColumns = rsMetaData.getColumnCount();

	      for (int i = 0; i < numberOfColumns; i++) {
	        result.add(rsMetaData.getColumnName(i + 1));
	      }

	      return result;

	    } catch (Exception e) {
	      logger.error(e);
	      throw new ClipServerException(ClipServerResult.DB_WRONG_QUERY);
	    }
	  }

}
