/*
 * Wraps a JDBC ResultSet and the statement that produced it, and turns each column value into a
 * String for the report engine. A constructor stores the result set and picks the charset pair.
 * When crypto properties are given, it also takes a snapshot of the column names and installs a
 * DataCrypto on the parent. Callers then loop next() and getFieldValue(), which picks a converter
 * by the column's java.sql.Types code and then either decrypts the text or re-decodes it between
 * charsets. close() releases the result set, the statement and the crypto object.
 */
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

public class DBResultSetJDBC extends DBResultSet
{

    /**
     * Null is allowed here; next() then returns false and the metadata methods return 0 or an
     * empty list.
     */
    private ResultSet rs;
    private CallableStatement cstmt;
    private PreparedStatement pstmt;
    /**
     * encoding and decoding form a charset pair: getFieldValue turns the value into bytes with
     * encoding and reads those bytes back with decoding, skipping the step if either is empty.
     * decoding falls back to MS949 when the caller passes an empty name.
     */
    private String encoding = null;
    private String decoding = null;
    private String productName;
    /**
     * SimpleDateFormat pattern for date and timestamp columns; the default keeps only year, month
     * and day, so the time of day is dropped unless setDateFormat gives a pattern with hours.
     */
    private String dateFormat = "yyyy-MM-dd";
    private ArrayList<String> outputValues;

    /**
     * Column names in result-set order, read once at construction and only when crypto properties
     * were given; getFieldValue looks up a zero-based index here to ask DataCrypto whether that
     * column is encrypted.
     */
    private ArrayList<String> resultColumnList;

    private Log log;
    /**
     * rs is stored before getFieldList runs, because that method reads the metadata of this.rs;
     * with the order swapped resultColumnList would come back empty. Crypto is installed only when
     * the factory returns an object, and init receives the raw properties before the object is
     * handed to setDataCrypto.
     */
    public DBResultSetJDBC(CallableStatement cstmt, ResultSet rs, String encoding, String decoding, DataCryptoProperties dataCryptoProperties, Log log)
    {
        this.cstmt = cstmt;
        this.rs = rs;
        this.encoding = encoding;
        if (StringLib.isEmpty(decoding)) {
            this.decoding = "MS949";
        } else {
            this.decoding = decoding;
        }

        if (dataCryptoProperties != null) {
            this.resultColumnList = this.getFieldList();
            DataCrypto dataCrypto = DataCryptoFactory.create(dataCryptoProperties, log);
            if (dataCrypto != null) {
                dataCrypto.init(dataCryptoProperties.getProperties());
                setDataCrypto(dataCrypto);
            }
        }
        this.outputValues = new ArrayList<String>();
        this.log = log;
    }
    
    /**
     * Same steps as the CallableStatement constructor, with the prepared statement kept so close()
     * can release it.
     */
    public DBResultSetJDBC(PreparedStatement pstmt, ResultSet rs, String encoding, String decoding, DataCryptoProperties dataCryptoProperties, Log log)
    {
        this.pstmt = pstmt;
        this.rs = rs;
        this.encoding = encoding;
        if (StringLib.isEmpty(decoding)) {
            this.decoding = "MS949";
        } else {
            this.decoding = decoding;
        }

        if (dataCryptoProperties != null) {
            this.resultColumnList = this.getFieldList();
            DataCrypto dataCrypto = DataCryptoFactory.create(dataCryptoProperties, log);
            if (dataCrypto != null) {
                dataCrypto.init(dataCryptoProperties.getProperties());
                setDataCrypto(dataCrypto);
            }
        }
        this.log = log;
    }

    /**
     * Returns this so setters can be chained after the constructor; numbericToString reads
     * productName, so it has to be set before numeric columns are read.
     */
    public DBResultSetJDBC setProductName(String productName){
        this.productName = productName;
        return this;
    }

    /**
     * A null or empty pattern is ignored and the current one is kept.
     */
    public DBResultSetJDBC setDateFormat(String dateFormat){
        if(!StringLib.isEmpty(dateFormat))
            this.dateFormat = dateFormat;
        return this;
    }

    public DBResultSetJDBC setOutputValues(ArrayList<String> outputValues){
        this.outputValues = outputValues;
        return this;
    }

    public String getEncoding()
    {
        return this.encoding;
    }

    /**
     * Each close sits in its own try, so a failure is logged and the next resource is still
     * released; the order is result set, callable statement, prepared statement, then crypto. It
     * logs through the log given to the constructor.
     */
    public void close()
    {
        log.debug("DBResultSetJDBC close start");
        if (this.rs != null) {
            try {
                this.rs.close();
            } catch (Exception ex) {
                log.error(ex.getMessage(), ex);
            }

        }
        if (this.cstmt != null) {
            try {
                this.cstmt.close();
            } catch (Exception ex) {
                log.error(ex.getMessage(), ex);
            }

        }
        if (this.pstmt != null) {
            try {
                this.pstmt.close();
            } catch (Exception ex) {
                log.error(ex.getMessage(), ex);
            }

        }
        if(isDataCrypto()){
            try {
                getDataCrypto().destory();
            } catch (Exception ex){
                log.error(ex.getMessage(), ex);
            }
        }
        log.debug("DBResultSetJDBC close finish");
    }

    public boolean next()
        throws SQLException
    {
        if (this.rs != null) return this.rs.next();

        return false;
    }

    /**
     * Returns 0 both when there is no result set and when reading the metadata fails.
     */
    public int getFieldCount()
    {
        int count = 0;
        if (this.rs != null) {
            try {
                count = this.rs.getMetaData().getColumnCount();
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
        return count;
    }

    /**
     * Matches column names ignoring case and returns the first hit as a one-based JDBC index; 0
     * means no match, no result set or a metadata error. getFieldValue takes zero-based indexes
     * instead.
     */
    public int getFieldIndex(String dataFieldName)
    {
        if (this.rs != null)
            try {
                String name = "";
                int count = this.rs.getMetaData().getColumnCount();
                for (int i = 1; i <= count; i++) {
                    name = this.rs.getMetaData().getColumnName(i);
                    if (dataFieldName.equalsIgnoreCase(name)) return i;
                }
            }
            catch (SQLException e) {
                e.printStackTrace();
            }
        return 0;
    }

    /**
     * Names come back in column order, one per column, with duplicates kept; a metadata error
     * partway through leaves only the names read so far.
     */
    public ArrayList<String> getFieldList()
    {
        ArrayList fieldList = new ArrayList();
        if (this.rs != null)
            try {
                int count = this.rs.getMetaData().getColumnCount();
                String name = "";
                for (int i = 1; i <= count; i++) {
                    name = "";
                    name = this.rs.getMetaData().getColumnName(i);
                    fieldList.add(name);
                }
            }
            catch (SQLException e) {
                e.printStackTrace();
            }
        return fieldList;
    }

    /**
     * index is zero-based, hence the +1 on every JDBC call here. Any failure while reading or
     * converting is logged at debug level and turns the value into "" before the crypto or charset
     * step.
     */
    public String getFieldValue(int index, Log log)
    {
        String value = "";
        int type = 0;
        try {
            type = this.rs.getMetaData().getColumnType(index + 1);
            // The numeric codes go through numbericToString, -4 and -3 through Base64, 91 and 93
            // through the date pattern, 2005 (CLOB) and 2004 (BLOB) through streams, and every
            // other code, listed or not, through getString.
            switch (type) {
                case -7:
                case -6:
                case -5:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    value = numbericToString(index);
                    break;
                case -4:
                case -3:
                    value = longVarBinaryToString(index);
                    break;
                case 91:
                case 93:
                    value = dateTimeToString(index);
                    break;
                case 2005:
                    value = clobToString(index);
                    break;
                case 2004:
                    value = blobToString(index);
                    break;
                case -1:
                case 0:
                case 1:
                case 12:
                case 1111:
                default:
                    value = toString(index);
            }

            

        }
        catch (Exception e) {
            if (log != null)
            {
                // Exceptions from logging itself are swallowed, so the method still goes on with
                // "".
                try {
                	String message = log.make(e);
                    log.debug("DBResultSetJDBC getFieldValue error - " + message);
                    log.debug("SqlType - " + type + ", Error - " + e.getMessage());
                } catch (Exception logErr) {
                }
            }
            value = "";
        }

        if (value == null) {
            return "";
        }
        // Keeps the text as read, so the UnsupportedEncodingException branch can return it
        // unconverted.
        String tempValue = new String(value);
        try {
        	// Decryption and charset conversion exclude each other: a column DataCrypto marks as
        	// encrypted is only decrypted, and any other column is only re-decoded. Example: with
        	// encoding ISO-8859-1 each char becomes one byte, and those bytes are then read as
        	// MS949.
        	if(isDataCrypto() && getDataCrypto().isDataCrypto(resultColumnList.get(index))) 
			{ 
				value = getDataCrypto().getValue(value); 
			} 
        	else if (!StringLib.isEmpty(this.encoding) && !StringLib.isEmpty(this.decoding)) {
        		value = new String(value.getBytes(this.encoding), this.decoding);
        	}
        } catch (UnsupportedEncodingException e){
            if (log != null) {
                log.error(LogObject.Warning_Common_UnsupportedEncoding.getId());
            }
            return tempValue;
        } catch (Exception ex) {
            if (log != null) {
            	String message = "DBResultJDBC error";
            	message = ThrowableUtil.getAppendMessage(message, ex);
                log.error(message, ex);
            }
        }
        return value;
    }

    /**
     * Returns "" for SQL NULL. The bytes come from getBinaryStream and are returned as Base64
     * text; an unreadable stream becomes a SQLException, which getFieldValue turns into "".
     */
    protected String blobToString(int index)
        throws SQLException
    {
        Blob cl = this.rs.getBlob(index + 1);
        if (cl == null) {
            return "";
        }
        byte[] bytes = inputStreamToByteArray(this.rs.getBinaryStream(index + 1));
        if (bytes == null) {
            throw new SQLException("BLOB binary stream could not be read");
        }
        return Base64.encodeBase64String(bytes);
    }

    /**
     * Returns "" for SQL NULL; the finally block closes the reader and frees the Clob whether or
     * not reading succeeded.
     */
    protected String clobToString(int index)
        throws SQLException
    {
        Clob cl = this.rs.getClob(index + 1);
        if (cl == null)
            return "";
        BufferedReader br = new BufferedReader(cl.getCharacterStream());
        StringBuffer data = new StringBuffer();
        // Reads in 1024-char chunks. An IOException fails the read rather than returning part of it.
        char[] buf = new char[1024];

        int cnt = 0;
        try {
            if (br != null)
                while ((cnt = br.read(buf)) != -1)
                    data.append(buf, 0, cnt);
        }
        catch (IOException e) {
            throw new SQLException(e);
        }
        finally {
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                cl.free();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return data.toString();
    }

    /**
     * A new formatter is built on each call from the current dateFormat, so a later setDateFormat
     * applies to the next value read.
     */
    protected String dateTimeToString(int index)
        throws SQLException
    {
        Timestamp dt = this.rs.getTimestamp(index + 1);
        if (dt == null) return "";

        SimpleDateFormat formatter = new SimpleDateFormat(this.dateFormat);
        return formatter.format(dt);
    }

    /**
     * Returns "" for SQL NULL; otherwise returns the bytes as Base64 text through Base64Coder, a
     * different encoder from the one blobToString uses.
     */
    protected String longVarBinaryToString(int index)
        throws SQLException
    {
        byte[] bytes = this.rs.getBytes(index + 1);
        if (bytes == null) return "";

        return Base64Coder.encodeString(bytes);
    }

    /**
     * When the product name lacks "Oracle" and NumberUtils accepts the value as a number,
     * BigDecimal.toPlainString removes exponent notation, so "1.0E7" becomes "10000000". NUL
     * characters are then replaced by spaces.
     */
    protected String numbericToString(int index)
        throws SQLException
    {
        
        Object o = this.rs.getObject(index + 1);
        
        if (o == null) {
            return "";
        }
        String value = o.toString();
        
        if(productName.indexOf("Oracle") ==  -1 && NumberUtils.isNumber(value)){
        	BigDecimal bValue = new BigDecimal(value);
            value = bValue.toPlainString();
        }
        
        if (value == null) return "";
        
        return value.replace('\000', ' ');
    }

    /**
     * Applies the same NUL-to-space replacement as for numbers; SQL NULL becomes "".
     */
    protected String toString(int index)
        throws SQLException
    {
        String value = this.rs.getString(index + 1);
        if (value == null) {
            return "";
        }

        return value.replace('\000', ' ');
    }

    /**
     * Returns null for a null stream or when any read throws; otherwise returns every byte read,
     * in 1024-byte chunks.
     */
    protected static byte[] inputStreamToByteArray(InputStream inputStream)
    {
        if (inputStream == null) return null;

        int bufferSize = 1024;

        byte[] byteBuffer = new byte[bufferSize];
        int byteRead = 0;
        int totalByteRead = 0;
        int cnt = 0;

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bufferSize * 2);

        try
        {
            while ((byteRead = inputStream.read(byteBuffer)) != -1) {
                totalByteRead += byteRead;
                cnt++;
                byteArrayOutputStream.write(byteBuffer, 0, byteRead);
            }
        }
        catch (Exception e) {
            return null;
        }

        return byteArrayOutputStream.toByteArray();
    }

    public ArrayList<String> getOutputValues(){
        return this.outputValues;
    }
}
