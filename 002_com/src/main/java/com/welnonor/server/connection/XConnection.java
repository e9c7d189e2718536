package com.welnonor.server.connection;

/**
 * Common contract for a data source connection. connect must succeed before createResultSet is
 * called, and the result sets it returns read through this connection.
 */
public interface XConnection {
	/**
	 * DB Connection을 연결한다.
	 * 
	 * @param connectionstring DB Connect Handle, Connection string, DB Connection Key, Connection Name, User ID, Password 등이 들어있는 문자열
	 * @param filterownertablelist Owner User로 Table List를 필터링할지를 결정
	 * @param datasecure Data Secure를 사용하여, Data를 decryption 할지를 결정
	 * @return connection이 성공하면 true를 반환하고, 실패하면 false를 반환한다.
	 * @throws Exception connection 중 예외가 발생하면 XDataServerException이 발생한다.
	 */
	public boolean connect(String rdbmsType, String connectionstring, String username, String password, boolean filterownertablelist, boolean datasecure) throws Exception;

	/**
	 * DB Connection을 종료한다.
	 * 
	 * @return disconnection이 성공하면 true를 반환하고 실패하면 false를 반환한다.
	 * @throws Exception disconnection중에 예외가 발생하면 XDataServerException이 발생한다.
	 */
	public boolean close() throws Exception;

	/**
	 * Query 실행 결과 얻어온다. Parameter의 내용을 분석해서 SQL문인지 Stored Procedure/Function인지 분석하여 실행하고 Parameter의 내용을 분석해서 SQL문인지 Stored
	 * Procedure/Function인지 분석하여 실행하고 해당 Result Set을 return한다.
	 * 
	 * @param statement Statement 쿼리 문자열(SQL문, Stored Procedure/Function 등)
	 * @return Result Set
	 * @throws Exception Resultset 생성중에 예외가 발생하면 XDataServerException이 발생
	 */
	public XResultSet createResultSet(String statement) throws Exception;

	/**
	 * Returns the datasecure flag given to connect, so readers of the results can tell whether
	 * values are to be decrypted.
	 */
	public boolean getDataSecure();
}
