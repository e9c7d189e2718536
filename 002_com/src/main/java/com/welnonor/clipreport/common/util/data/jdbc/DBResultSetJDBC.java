package com.welnonor.clipreport.common.util.data.jdbc;

import com.welnonor.clipreport.common.data.crypto.DataCrypto;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.properties.DataCryptoProperties;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.clipreport.common.util.data.Base64Coder;
import com.welnonor.clipreport.common.util.data.DBResultSet;
import com.welnonor.clipreport.common.util.data.DataCryptoFactory;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.math.NumberUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * JDBC 실행 결과(ResultSet)를 감싸는 결과 셋 클래스
 */
public class DBResultSetJDBC extends DBResultSet{
	/**
	 * Query 실행 객체
	 * 
	 * <p>
	 * PreparedStatement 타입의 객체
	 */
	private PreparedStatement pstmt;
	
	private CallableStatement cstmt;
	/**
	 * SQL문에 의한 결과를 처리하기 위한 실데이타 객체
	 */
	private ResultSet rs;
	
	private String encoding;
	private String decoding;
	private String productName;
	private String dateFormat = "yyyy-MM-dd";
	private ArrayList<String> outputValues;
	
	private ArrayList<String> resultColumnList;
	private Log log;
	
	public DBResultSetJDBC(CallableStatement cstmt, ResultSet rs, String encoding, String decoding
			, DataCryptoProperties dataCryptoProperties, Log log){
		this.cstmt = cstmt;
		this.rs = rs;
		this.encoding = encoding;
		if (StringLib.isEmpty(decoding)) {
			this.decoding = "MS949";
		} else {
			this.decoding = decoding;
		}
		
		if (dataCryptoProperties != null) {
			resultColumnList = getFieldList();
			
			DataCrypto dataCrypto = DataCryptoFactory.create(dataCryptoProperties, log);
			if(dataCrypto != null) {
				dataCrypto.init(dataCryptoProperties.getProperties());
				setDataCrypto(dataCrypto);
			}
		}
		
		outputValues = new ArrayList<String>();
		this.log = log;
	}
		
	public DBResultSetJDBC(PreparedStatement pstmt, ResultSet rs, String encoding, String decoding
			, DataCryptoProperties dataCryptoProperties, Log log){
		this.pstmt = pstmt;
		this.rs = rs;
		this.encoding = encoding;
		
		if (StringLib.isEmpty(decoding)) {
			this.decoding = "MS949";
		} else {
			this.decoding = decoding;
		}

		if (dataCryptoProperties != null) {
			resultColumnList = getFieldList();
			
			DataCrypto dataCrypto = DataCryptoFactory.create(dataCryptoProperties, log);
			if(dataCrypto != null) {
				dataCrypto.init(dataCryptoProperties.getProperties());
				setDataCrypto(dataCrypto);
			}
		}
		
		this.log = log;
	}
	
	public DBResultSetJDBC setProductName(String productName) {
		this.productName = productName;
		return this;
	}
	
	public DBResultSetJDBC setDateFormat(String dateFormat) {
		if(!StringLib.isEmpty(dateFormat)) {
			this.dateFormat = dateFormat;
		}
		return this;
	}
	
	public DBResultSetJDBC setOutputValues(ArrayList<String> outputValues) {
		this.outputValues = outputValues;
		return this;
	}
	
	public String getEncoding() {
		return encoding;
	}
	
	/**
	 * DBResultSetJDBC 닫기
	 */
	@Override
	public void close(){
		log.debug("DBResultSetJDBC close start");
		
		if(rs != null){
			try {
				
				rs.close();
				
			} catch (Exception e) {
				log.error(e.getMessage(), e);
			}
		}
		
		if(cstmt != null) {
			try {
				cstmt.close();
				
			} catch (Exception e) {
				log.error(e.getMessage(), e);
			}
		}
		
		if(pstmt != null){
			try {
				
				pstmt.close();
				
			} catch (Exception e) {
				log.error(e.getMessage(), e);
			}
		}
		
		if(isDataCrypto()) {
			try {
				getDataCrypto().destory();
			} catch (Exception e) {
				log.error(e.getMessage(), e);
			}
		}
		
		log.debug("DBResultSetJDBC close finish");
	}

	/**
	 * 다음행으로 포인터를 이동한다.
	 * @return 다음에 rows가 있는지 true 있으면.
	 * @throws SQLException 
	 */
	@Override
	public boolean next() throws SQLException {
		if(rs != null){
			return rs.next();
		}
		
		return false;
	}

	/**
	 * 결과 데이타 셋트에 Field개수를 리턴한다.
	 * @return 전계 Field의 개수
	 */
	@Override
	public int getFieldCount(){
		int fieldCount = 0;
		
		if(rs != null){
			try {
				fieldCount = rs.getMetaData().getColumnCount();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return fieldCount;
	}

	/**
	 * @param dataFieldName Data Field명
	 * @return Data Field index
	 */
	@Override
	public int getFieldIndex(String dataFieldName){
		
		if (rs != null) {
			try {
				String field = "";
				
				int fieldCount = rs.getMetaData().getColumnCount();
				for (int index = 1; index <= fieldCount; index++) {
					field = rs.getMetaData().getColumnName(index);
					if (dataFieldName.equalsIgnoreCase(field)) {
						return index;
					}
				}
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return 0;
	}
	
	/**
	 * @return Data Field명 리스트 
	 */
	@Override
	public ArrayList<String> getFieldList(){
		ArrayList<String> fieldList = new ArrayList<String>();

		if(rs != null){
			try {
				int fieldCount = rs.getMetaData().getColumnCount();
				for (int index = 1; index <= fieldCount; index++) {
					String field = "";
					field = rs.getMetaData().getColumnName(index);
					fieldList.add(field);
				}
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return fieldList;
	}
	
	/**
	 * 인덱스에 해당하는 값을 리턴한다.
	 * @param index field index
	 * @return 필드 값 문자열
	 */
	@Override
	public String getFieldValue(int index, Log log) {
		String value = "";
		int type = 0;
		
		try {
			type = rs.getMetaData().getColumnType(index + 1); 
			
			switch (type) {
			case java.sql.Types.BIGINT:
			case java.sql.Types.BIT:
			case java.sql.Types.DECIMAL:
			case java.sql.Types.DOUBLE:
			case java.sql.Types.FLOAT:
			case java.sql.Types.INTEGER:
			case java.sql.Types.NUMERIC:
			case java.sql.Types.REAL:
			case java.sql.Types.SMALLINT:
			case java.sql.Types.TINYINT:
				value = numbericToString(index);
				break;

			case java.sql.Types.DATE:
			case java.sql.Types.TIMESTAMP:
				value = dateTimeToString(index);
				break;
				
			case java.sql.Types.LONGVARBINARY:
				value = longVarBinaryToString(index);
				break;
				
			case java.sql.Types.CLOB:
				value = clobToString(index);
				break;
				
			case java.sql.Types.BLOB:
				value = blobToString(index);
				break;
				
			default:
				value = toString(index);
			}
		} catch (Exception e) {
			if(log != null) {
				try {
					String message = log.make(e);
					log.debug("DBResultSetJDBC getFieldValue error - " + message);
					log.debug("SqlType - " + type + ", Error - " + e.getMessage());
				} catch (Exception e1) {
				}
			}
			value = "";
		}
		
		if (value == null) {
			return "";
		}
		
		String tempValue = new String(value);
		try {
			if(isDataCrypto() && getDataCrypto().isDataCrypto(resultColumnList.get(index))) {
				value = getDataCrypto().getValue(value);
			} else if (!StringLib.isEmpty(encoding) && !StringLib.isEmpty(decoding)) {				
				value = new String(value.getBytes(encoding), decoding);
			}
			
		} catch(UnsupportedEncodingException e) {
			if(log != null) {
				log.error(LogObject.Warning_Common_UnsupportedEncoding.getId());
			}
			
			return tempValue;
		} catch (Exception e) {
			if(log != null) {
				String message = "DBResultJDBC error";
				message = ThrowableUtil.getAppendMessage(message, e);
				
				log.error(message, e);
			}
		}
		
		return value;
	}
	
	protected String blobToString(int index) throws SQLException {
		Blob blob = rs.getBlob(index + 1); 
		
		if (blob == null) {
			return "";
		}
		
		byte[] bytes = inputStreamToByteArray(rs.getBinaryStream(index + 1));
		if (bytes == null) {
			throw new SQLException("BLOB binary stream could not be read");
		}
		return Base64.encodeBase64String(bytes);
	}
	
	protected String clobToString(int index) throws SQLException {
		Clob clob = rs.getClob(index + 1);
		
		if (clob == null) {
			return "";
		}

		BufferedReader br = new BufferedReader(clob.getCharacterStream());
		StringBuffer data = new StringBuffer();
		char[] buf = new char[1024];
		int cnt = 0;
		if (br != null) {
			try {
				while((cnt = br.read(buf)) != -1){
					data.append(buf, 0, cnt);
				}
			} catch (IOException e) {
				throw new SQLException(e);
			} finally {
				try {
					br.close();
				} catch (IOException e) {
				}
				try {
					clob.free();
				} catch (SQLException e) {
				}
			}
		}
		
		return data.toString();
	}
	
	protected String dateTimeToString(int index) throws SQLException {
		Timestamp dt = rs.getTimestamp(index + 1);
		
		if (dt == null) {
			return "";
		}
	
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
		return formatter.format(dt);
	}
	
	protected String longVarBinaryToString(int index) throws SQLException {
		byte[] bytes = rs.getBytes(index + 1);
		
		if (bytes == null) {
			return "";
		}
		
		return Base64Coder.encodeString(bytes);
	}
	
	protected String numbericToString(int index) throws SQLException {
		Object object = rs.getObject(index + 1);
		
		if (object == null) {
			return "";
		}
		
		String value = object.toString();
		if(productName.indexOf("Oracle") == -1) {
			if(NumberUtils.isNumber(value)) {
				BigDecimal bValue = new BigDecimal(value);
				value = bValue.toPlainString();
			}
		}
		
		if (value == null) {
			return "";
		}
		
		return value.replace('\u0000', ' ');
	}
	
	protected String toString(int index) throws SQLException {
		String value = rs.getString(index + 1);
		
		if (value == null) {
			return "";
		}
		
		return value.replace('\u0000', ' ');	
	}
	
	protected static byte[] inputStreamToByteArray(InputStream inputStream) {
		if (inputStream == null) {
			return null;
		}
		
		/* 버퍼 사이즈가 너무 작으면 성능 저하 */
		int bufferSize = 1024;
		
		byte[] byteBuffer = new byte[bufferSize];
		int byteRead = 0;
		int totalByteRead = 0;
		int cnt = 0;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bufferSize * 2);
		
        try {
			while ((byteRead = inputStream.read(byteBuffer)) != -1) {
				totalByteRead += byteRead;
				cnt++;
				byteArrayOutputStream.write(byteBuffer, 0, byteRead);
			}
		} catch (Exception e) {
			return null;
		}
        
        byte[] returnData = byteArrayOutputStream.toByteArray();
        
		return returnData;
	}
	
	public ArrayList<String> getOutputValues() {
		return outputValues;
	}
}
