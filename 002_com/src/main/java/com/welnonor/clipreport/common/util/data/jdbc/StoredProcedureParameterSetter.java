/*
 * Binds one stored-procedure argument, held as text, to a position of a JDBC CallableStatement.
 * setValue always tries setString first, and the typed path runs only when that call throws. The
 * typed path picks a setter by a case-insensitive match on the declared data type name and parses
 * the text into the matching Java type. Errors from both attempts are logged and swallowed, so
 * callers never see an exception. The statement and the optional log are fixed at construction and
 * shared by every setValue call.
 */
package com.welnonor.clipreport.common.util.data.jdbc;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.data.parameter.StoredProcedureParameter;

import java.math.BigDecimal;
import java.sql.CallableStatement;

public class StoredProcedureParameterSetter {

	/**
	 * Statement that receives every binding; the caller creates it, executes it and closes it.
	 */
	private CallableStatement cstmt;
	/**
	 * May be null; every logging step checks it first.
	 */
	private Log log;

	public StoredProcedureParameterSetter(CallableStatement cstmt, Log log) {
		this.cstmt = cstmt;
		this.log = log;
	}

	/**
	 * parameterIndex follows JDBC numbering, which starts at 1.
	 */
	public void setValue(int parameterIndex, StoredProcedureParameter parameter) {

		String dataType = parameter.getDataType();
		String value = parameter.getValue();

		if(log != null) {
			log.debug("DataType : " + dataType + ", Value : " + value);
		}

		try {

			// Text binding is tried for every type, so the typed branches below matter only for
			// drivers that reject it.
			cstmt.setString(parameterIndex, value);

		} catch (Exception e) {

			if(log != null) {
				log.error(e.getMessage(), e);
			}

			// plain string binding failed, so bind according to the declared data type
			try {

				// The first matching branch wins. A null data type throws here and ends in the
				// catch below with nothing bound.
				if(dataType.equalsIgnoreCase("character") ||
						dataType.equalsIgnoreCase("long") ||
						dataType.equalsIgnoreCase("string") ||
						dataType.equalsIgnoreCase("varchar") ||
					dataType.equalsIgnoreCase("varchar2") ||
					dataType.equalsIgnoreCase("nchar") ||
					dataType.equalsIgnoreCase("nvarchar2")) {
						cstmt.setString(parameterIndex, value);
				} else if(
					dataType.equalsIgnoreCase("binary_integer") ||
					dataType.equalsIgnoreCase("natural") ||
					dataType.equalsIgnoreCase("naturaln") ||
					dataType.equalsIgnoreCase("pls_integer") ||
					dataType.equalsIgnoreCase("positive") ||
					dataType.equalsIgnoreCase("positiven") ||
					dataType.equalsIgnoreCase("signtype") ||
					dataType.equalsIgnoreCase("int") ||
					dataType.equalsIgnoreCase("integer")) {
						// Integer.parseInt accepts "42" but throws NumberFormatException on "12.5"
						// or null, which the catch below handles.
						cstmt.setInt(parameterIndex, Integer.parseInt(value));
				} else if(
					dataType.equalsIgnoreCase("dec") ||
					dataType.equalsIgnoreCase("decimal") ||
					dataType.equalsIgnoreCase("number") ||
					dataType.equalsIgnoreCase("numeric")) {
						// BigDecimal keeps the exact decimal digits, so "0.10" binds with scale 2.
						cstmt.setBigDecimal(parameterIndex, new BigDecimal(value));
				} else if(dataType.equalsIgnoreCase("bigint")) {
						cstmt.setLong(parameterIndex, Long.parseLong(value));
				} else if(dataType.equalsIgnoreCase("binary")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("bit")) {
						// Boolean.parseBoolean yields true only for "true" in any case, so "1"
						// binds false.
						cstmt.setBoolean(parameterIndex, Boolean.parseBoolean(value));
				} else if(dataType.equalsIgnoreCase("char")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("date")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("datetime")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("datetime2")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("datetimeoffset ")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("decimal")) {
						cstmt.setBigDecimal(parameterIndex, new BigDecimal(value));
				} else if(dataType.equalsIgnoreCase("float")) {
						cstmt.setDouble(parameterIndex, Double.parseDouble(value));
				} else if(dataType.equalsIgnoreCase("image")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("int")) {
						cstmt.setInt(parameterIndex, Integer.parseInt(value));
				} else if(dataType.equalsIgnoreCase("money")) {
						cstmt.setBigDecimal(parameterIndex, new BigDecimal(value));
				} else if(dataType.equalsIgnoreCase("nchar")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("ntext")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("numeric")) {
						cstmt.setBigDecimal(parameterIndex, new BigDecimal(value));
				} else if(dataType.equalsIgnoreCase("nvarchar")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("real")) {
						cstmt.setFloat(parameterIndex, Float.parseFloat(value));
				} else if(dataType.equalsIgnoreCase("smalldatetime")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("smallint")) {
						// Short.parseShort throws for "40000", which is outside the short range.
						cstmt.setShort(parameterIndex, Short.parseShort(value));
				} else if(dataType.equalsIgnoreCase("smallmoney")) {
						cstmt.setBigDecimal(parameterIndex, new BigDecimal(value));
				} else if(dataType.equalsIgnoreCase("text")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("time")) {
						// The legacy Date string constructor parses the text; text it cannot parse
						// throws IllegalArgumentException. The millisecond value is then wrapped
						// as java.sql.Time.
						java.util.Date d = new java.util.Date(value);
						long tt = d.getTime();
						java.sql.Time time = new java.sql.Time(tt);
						cstmt.setTime(parameterIndex, time);
				} else if(dataType.equalsIgnoreCase("timestamp")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("tinyint")) {
						cstmt.setShort(parameterIndex, Short.parseShort(value));
				} else if(dataType.equalsIgnoreCase("udt")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("uniqueidentifier")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("varbinary")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("varchar")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("xml")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("unichar")) {
						cstmt.setString(parameterIndex, value);
				} else if(dataType.equalsIgnoreCase("univarchar")) {
						cstmt.setString(parameterIndex, value);
				} else if (dataType.equalsIgnoreCase("integer")) {
						cstmt.setInt(parameterIndex, Integer.parseInt(value));
				} else if(dataType.equalsIgnoreCase("unsigned smallint")) {
						// An int holds the full unsigned smallint range, up to 65535, which a
						// short cannot.
						cstmt.setInt(parameterIndex, Integer.parseInt(value));
				} else if(dataType.equalsIgnoreCase("unsigned int")) {
						cstmt.setInt(parameterIndex, Integer.parseInt(value));
				} else if(dataType.equalsIgnoreCase("unsigned bigint")) {
						// Values above Long.MAX_VALUE do not fit a long, so BigDecimal carries
						// them.
						cstmt.setBigDecimal(parameterIndex, new BigDecimal(value));
				} else if(dataType.equalsIgnoreCase("double precision")) {
						cstmt.setDouble(parameterIndex, Double.parseDouble(value));
				} else {
						// Any unlisted type name falls back to text binding.
						cstmt.setString(parameterIndex, value);
				}
			} catch (Exception ce) {
				// The retry failure is swallowed; it goes to standard error only when no log was
				// given.
				if(log != null) {
					log.error(ce.getMessage(), ce);
				} else {
					ce.printStackTrace();
				}
			}

		}

	}

}
