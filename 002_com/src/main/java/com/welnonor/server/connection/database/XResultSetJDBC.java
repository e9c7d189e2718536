/*
 * Wraps one JDBC ResultSet behind XResultSet, exposing zero-based column indexes that each method
 * shifts to JDBC's one-based positions. Metadata is read once in the constructor and reused by the
 * column-info methods. getString picks a converter by the column's SQL type so that every value
 * comes back as text: binary data as Base64, dates in a fixed pattern, and SQL NULL as an empty
 * string. close drops the result set, after which next throws DB_RESULT_IS_NULL.
 */
package com.welnonor.server.connection.database;

import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.connection.XConnection;
import com.welnonor.server.connection.XResultSet;
import com.welnonor.server.exception.XDataServerException;
import com.welnonor.server.exception.XDataServerResult;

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

public class XResultSetJDBC implements XResultSet {
	private static Logger logger = Logger.getLogger(XResultSetJDBC.class);

	XConnection connection = null;

	ResultSet resultset = null;
	ResultSetMetaData metadata = null;

	public XResultSetJDBC(XConnection connection, ResultSet resultset) throws Exception {
		this.connection = connection;

		this.resultset = resultset;
		try {
			// A null or unreadable result set fails here, with the cause logged and a plain
			// Exception thrown, so every built instance holds metadata.
			metadata = this.resultset.getMetaData();
		} catch (Exception e) {
			logger.error(e);
			throw new Exception();
		}
	}

	@Override
	public XConnection getConnection() {
		return this.connection;
	}

	@Override
	public boolean next() throws Exception {
		if (resultset == null) {
			logger.error("result set is null");
			throw new XDataServerException(XDataServerResult.DB_RESULT_IS_NULL);
		}

		return resultset.next();
	}

	@Override
	public void close() throws Exception {
		if (resultset != null) {
			resultset.close();
		}
		// Clearing the field makes a later next() throw DB_RESULT_IS_NULL instead of calling a
		// closed result set.
		resultset = null;
	}

	@Override
	public int getColumnCount() throws Exception {
		return metadata.getColumnCount();
	}

	@Override
	public String getColumndName(int i) throws Exception {
		return metadata.getColumnName(i + 1);
	}

	@Override
	public String getColumndType(int i) throws Exception {
		return metadata.getColumnTypeName(i + 1);
	}

	@Override
	public String getColumndSize(int i) throws Exception {
		String size = "";
		String type = metadata.getColumnTypeName(i + 1);
		// Columns whose type name is BLOB report an empty size; others report their precision as
		// text, for example "10".
		if (!type.equalsIgnoreCase("BLOB")) {
			size = Integer.toString(metadata.getPrecision(i + 1));
		}
		return size;
	}

	@Override
	public String getString(int i) throws Exception {
		String data = "";

		switch (metadata.getColumnType(i + 1)) {

		case Types.BLOB:
			data = blobToString(resultset, i + 1);
			break;

		case Types.CLOB:
			data = clobToString(resultset, i + 1);
			break;
		case Types.DATE:
		case Types.TIMESTAMP:
			data = dateTimeToString(resultset, i + 1);
			break;
		case Types.LONGVARBINARY:
			data = longVarBinaryToString(resultset, i + 1);
			break;

		case Types.NUMERIC:
			data = numbericToString(resultset, i + 1);
			break;
		default:
			data = toString(resultset, i + 1);
			break;
		}

		return data;
	}

	public String blobToString(ResultSet resultset, int i) throws SQLException {
		// A null BLOB gives an empty string, while a stream that cannot be read becomes an
		// SQLException rather than an empty value.
		if (resultset.getBlob(i) == null) {
			return "";
		}

		byte[] bytes = inputStreamToByteArray(resultset.getBinaryStream(i));
		if (bytes == null) {
			throw new SQLException("unable to read BLOB column " + i);
		}

		return new Base64().encodeAsString(bytes);
	}

	public String clobToString(ResultSet resultset, int i) throws SQLException {
		Clob clob = resultset.getClob(i);
		if (clob == null) {
			return "";
		}

		StringBuffer sb = new StringBuffer();
		try (BufferedReader br = new BufferedReader(clob.getCharacterStream())) {
			String line;

			// Each line, the last one included, gets a CRLF ending, so a value "a\nb" comes back
			// as "a\r\nb\r\n"; any read error yields an empty string.
			while ((line = br.readLine()) != null) {
				sb.append(line + "\r\n");
			}

		} catch (Exception e) {
			return "";
		}

		return sb.toString();
	}

	public String dateTimeToString(ResultSet resultset, int i) throws SQLException {
		// The text form is read only to test for NULL. The value itself is formatted from the
		// timestamp as yyyy-MM-dd HH:mm:ss, which drops fractional seconds.
		String time = resultset.getString(i);

		if (time == null) {
			return "";
		}

		Timestamp dt = resultset.getTimestamp(i);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formatter.format(dt);
	}

	public String longVarBinaryToString(ResultSet resultset, int i) throws SQLException {
		byte b[] = resultset.getBytes(i);
		if (b == null) {
			return "";
		}

		Base64 base64 = new Base64();
		return base64.encodeAsString(b);
	}

	public String numbericToString(ResultSet resultset, int i) throws SQLException {
		Object object = resultset.getObject(i);

		if (object == null) {
			return "";
		}

		return object.toString();
	}

	public String toString(ResultSet resultset, int i) throws SQLException {
		String value = resultset.getString(i);

		if (value == null) {
			return "";
		}

		// NUL characters are replaced with spaces, so "ab\0" becomes "ab ".
		return value.replace('\0', ' ');
	}

	public static byte[] inputStreamToByteArray(InputStream inputStream) {
		if (inputStream == null) {
			return null;
		}

		// Reads in 1024-byte chunks into a growing buffer; a null stream or a read failure returns
		// null, which blobToString turns into an error.
		int BUFFER_SIZE = 1024;
		int EOF = -1;

		byte byteBuffer[] = new byte[BUFFER_SIZE];
		int byteRead = 0;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(2048);

		try {
			while (EOF != (byteRead = inputStream.read(byteBuffer))) {
				byteArrayOutputStream.write(byteBuffer, 0, byteRead);
			}
		} catch (Exception e) {
			logger.error(e);
			return null;
		}

		return byteArrayOutputStream.toByteArray();
	}

	public ResultSet getResultSet() {
		return this.resultset;
	}

	/**
	 * ResultSet에 있는 각 행의 모든 필드명 list를 반환한다.
	 * 
	 * @return ResultSet에 있는 각 행의 모든 필드명 list
	 * @throws Exception 에러가 발생하면 XDataServerException이 발생한다.
	 */
	public List<String> getFieldNames() throws Exception {
		try {
			List<String> result = new Vector<String>();

			// Metadata is read again from the live result set, so a call after close fails and is
			// reported as DB_WRONG_QUERY.
			ResultSetMetaData rsMetaData = this.resultset.getMetaData();
			int numberOfColumns = rsMetaData.getColumnCount();
			for (int i = 0; i < numberOfColumns; i++) {
				result.add(rsMetaData.getColumnName(i + 1));
			}

			return result;
		} catch (Exception e) {
			logger.error(e);
			throw new XDataServerException(XDataServerResult.DB_WRONG_QUERY);
		}// end try catch
	}
}
