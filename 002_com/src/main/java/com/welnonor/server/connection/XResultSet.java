package com.welnonor.server.connection;

import java.util.List;

/**
 * Row cursor over one query result. Column indexes passed to the getters are zero-based. The JDBC
 * implementation adds one before calling the driver.
 */
public interface XResultSet {
	/**
	 * 해당 ResultSet객체와 연결되어 있는 Connection객체의 포인터를 반환한다.
	 * 
	 * @return 해당 ResultSet객체와 연결되어 있는 Connection객체에 대한 포인터
	 */
	public XConnection getConnection();

	/**
	 * 다음 행이 null이 아니면 true를 반환하고, null이면 false를 반환한다.
	 * 
	 * @return 다음 행이 null이 아니면 true를 반환하고, null이면 false를 반환한다.
	 * @throws Exception Recordset에서 데이터를 가져오는 중 에러가 발생하면 XDataServerException이 발생한다.
	 */
	public boolean next() throws Exception;

	/**
	 * ResultSet 객체를 메모리에서 내린다.
	 * 
	 * @throws Exception Recordset을 메모리에서 내리는 중에 예외가 발생하면 XDataServerException이 발생한다.
	 */
	public void close() throws Exception;

	/**
	 * Result Set의 Column 갯수를 반환한다.
	 * 
	 * @return Recordset의 Column 개수
	 * @throws Exception Column 개수를 얻어오는 도중 에러가 발생하면 XDataServerException이 발생한다.
	 */
	public int getColumnCount() throws Exception;

	/**
	 * 인덱스 번호 위치의 Recordset 컬럼명을 반환한다.
	 * 
	 * @param index Recordset의 컬럼 인덱스 번호
	 * @return Recordset 컬럼명
	 * @throws Exception Column명을 얻어오는 도중 에러가 발생하면 XDataServerException이 발생한다.
	 * 
	 */
	public String getColumndName(int index) throws Exception;

	/**
	 * 인덱스 번호 위치의 ResultSet 컬럼 데이터 타입명을 반환한다.
	 * 
	 * @param index Recordset의 컬럼 인덱스 번호
	 * @return ResultSet 컬럼 데이터 타입명
	 * @throws Exception Column Type이름을 얻어오는 도중 에러가 발생하면 XDataServerException이 발생한다.
	 */
	public String getColumndType(int index) throws Exception;

	/**
	 * Column의 Precision을 반환한다.
	 * 
	 * @param index ColumnPrecision을 검사할 Column Index
	 * @return Column의 Precision이 반환된다.
	 * @throws Exception Column정보를 얻어오는 도중 에러가 발생하면 XDataServerException이 발생한다.
	 */
	public String getColumndSize(int index) throws Exception;

	/**
	 * Returns the value of column index in the current row as text, so call it only after next
	 * returned true. The JDBC implementation returns an empty string for SQL NULL, never null.
	 */
	public String getString(int index) throws Exception;

	/**
	 * ResultSet에 있는 각 행의 모든 필드명 list를 반환한다.
	 * 
	 * @return ResultSet에 있는 각 행의 모든 필드명 list
	 * @throws Exception 에러가 발생하면 XDataServerException이 발생한다.
	 */
	public List<String> getFieldNames() throws Exception;
}
