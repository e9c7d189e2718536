/*
 * Keeps report log records in one REPORTLOGS table of a database at a file path, and creates that
 * table when the object is built. Each operation opens its own ConnectionController on that path,
 * runs one statement and closes the controller in finally, so no connection is held between calls.
 * SQL errors are printed and swallowed, so callers get defaults instead of exceptions: "0" for the
 * count, or an empty or partly filled list. Reads return rows newest first by REPORTLOG_ID, and
 * the CLOB log column is read back line by line.
 */
package com.welnonor.clipreport.common.server.connection;

import com.welnonor.clipreport.common.server.beans.log.ReportLog;
import com.welnonor.clipreport.common.server.beans.log.ReportLogList;

import java.io.BufferedReader;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * <P>title: 	 	LogConnection.java</P>
 * <P>Description: 로그 DB 관리 Class</P>
 *
 */
public class LogConnection {

	//db 파일 위치
	private String dbFilePath;
	/**
	 * 생성자
	 * 
	 * @param deFilePath db 파일 위치
	 */
	public LogConnection(String deFilePath) {
		// Creating the table here lets every later method assume REPORTLOGS exists.
		initialize(deFilePath);
	}

	/**
	 * 로그 테이블을 생성한다.
	 * 
	 * @param deFilePath db 파일 위치
	 */
	private void initialize(String deFilePath) {
		//전달받은 파일경로를 저장
		this.dbFilePath = deFilePath;
		
		// IF NOT EXISTS keeps the rows already stored when another instance opens the same file.
		// CURRENT_DATE_TIME is the only nullable column, and REPORTLOG is a CLOB so it can hold
		// text longer than 255 characters.
		String sql = 
			"CREATE TABLE IF NOT EXISTS REPORTLOGS (" +
					"REPORTLOG_ID INTEGER PRIMARY KEY AUTO_INCREMENT," +
					"REPORT_KEY VARCHAR(255) NOT NULL," + //REPORT KEY
					"CURRENT_DATE_TIME VARCHAR(255) NULL," + // DATE & TIME
					"ENGINESERVER_IP VARCHAR(255) NOT NULL," + // 엔진서버 아이피
					"REPORT_FILENAME VARCHAR(255) NOT NULL," + // 클립서버 파일명
					"REPORTLOG_TYPE VARCHAR(255) NOT NULL," + // 로그타입
					"REPORTLOG CLOB NOT NULL," + // 로그 내용
					"REPORTLOG_INFOID VARCHAR(255) NOT NULL," + // 로그 INFO ID
					"EXCEPTION_MESSAGE VARCHAR(255) NOT NULL" + // 엔진 EXCEPTION 메세지
			");";
			
		ConnectionController connectionController = new ConnectionController(deFilePath);
		connectionController.createTable(sql);
	}

	/**
	 * 테이블 insert 
	 * @param reportLog 로그 객체
	 */
	public void insertReportLog(ReportLog reportLog) {
		
		String insertSql = "INSERT INTO REPORTLOGS (REPORTLOG_ID, REPORT_KEY, CURRENT_DATE_TIME, ENGINESERVER_IP, REPORT_FILENAME, REPORTLOG_TYPE, REPORTLOG, REPORTLOG_INFOID, EXCEPTION_MESSAGE) VALUES(?,?,?,?,?,?,?,?,?)";
		ConnectionController connectionController = new ConnectionController(dbFilePath);
		try {
			
			connectionController.setPreparedStatement(insertSql);
			// Binding NULL to the primary key lets AUTO_INCREMENT assign the next id.
			connectionController.getPreparedStatement().setNull(1, Types.INTEGER); //IDENTITY
			connectionController.getPreparedStatement().setString(2, reportLog.getKey());
			connectionController.getPreparedStatement().setString(3, reportLog.getDate());
			connectionController.getPreparedStatement().setString(4, reportLog.getIP());
			connectionController.getPreparedStatement().setString(5, reportLog.getReportFileName());
			// The log type is stored as text, and the read methods pass it back to ReportLog as a
			// string.
			connectionController.getPreparedStatement().setString(6, reportLog.getLogWriteType().toString());
			connectionController.getPreparedStatement().setString(7, reportLog.getLog());
			connectionController.getPreparedStatement().setString(8, reportLog.getLogInfoID());
			// EXCEPTION_MESSAGE and the other NOT NULL columns reject a null value. The resulting
			// SQLException is printed below and the row is not stored.
			connectionController.getPreparedStatement().setString(9, reportLog.getException());
			connectionController.getPreparedStatement().executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			connectionController.closeConnection();
		}

	}

	/**
	 *총 데이터 개수를 조회
	 * 
	 * @return String
	 */
	public String readReportLogCount() {
		
		String countSql = "SELECT COUNT(*) FROM REPORTLOGS;";
		
		// Stays "0" if the query fails or returns no row.
		String reportLogCount = "0";

		ConnectionController connectionController = new ConnectionController(dbFilePath);
		try {
			connectionController.setPreparedStatement(countSql);
			ResultSet rs = connectionController.getPreparedStatement().executeQuery();
     		
			if(rs.next())
				reportLogCount = rs.getString(1);
			
			rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch(NumberFormatException e) {
			e.printStackTrace();
		} finally {
			connectionController.closeConnection();
		}

		return reportLogCount;
	}
	
	/**
	 * CLOB Column으로 저장된 VARCHAR(255) 초과 문자열 로드함.
	 * 
	 * @param rs resultset
	 * @param columnName 칼럼이름
	 * @return string
	 * @throws SQLException
	 */
	private String getReportLog(ResultSet rs, String columnName) throws SQLException{
		String log;
		// getClob returns null for an SQL NULL, which is mapped to an empty string below.
		Clob clob = rs.getClob(columnName);
		
		if(clob == null)
			return "";
		
		StringBuffer sb = new StringBuffer();
		
		try {
			BufferedReader br = new BufferedReader(clob.getCharacterStream());

			String data;
			// readLine strips line terminators and each line gets "\r\n" appended, so stored
			// "a\nb" comes back as "a\r\nb\r\n".
			while((data = br.readLine()) != null){
				sb.append(data + "\r\n");
			}
			
		} catch (Exception e) {
			// A failure while reading the CLOB empties only this row's log text. The whole list
			// read still goes on.
			return "";
		}
		
		log = sb.toString();
	
		return log;
	}

	/**
	 * 테이블 데이터을 ReportLogList 컬랙션으로 만들어 반환
	 * 
	 * @return ReportLogList
	 */
	public ReportLogList readLocalReportLogList() {
		// Descending id order puts the most recently inserted rows first.
		String selectSql = "SELECT * FROM REPORTLOGS ORDER BY REPORTLOG_ID DESC;";
		ConnectionController connectionController = new ConnectionController(dbFilePath);
		
		ReportLogList reportLogList = new ReportLogList();
		
		try {
			connectionController.setPreparedStatement(selectSql);
			ResultSet rs = connectionController.getPreparedStatement().executeQuery();
			
			//DB -> Bean 용 변수
			String reportKey = "";
			String currentDateTime = "";
			String serverIP = "";
			String reportFileName = "";
			String logType = "";
			String log = "";
			String logInfoId = "";
			String exceptionMessage = "";
			
			while(rs.next()) {
				reportKey = rs.getString("REPORT_KEY");
				currentDateTime = rs.getString("CURRENT_DATE_TIME");
				serverIP = rs.getString("ENGINESERVER_IP");
				reportFileName = rs.getString("REPORT_FILENAME");
				logType = rs.getString("REPORTLOG_TYPE");
				// The CLOB column goes through getReportLog. The other columns are read with
				// getString.
				log = getReportLog(rs, "REPORTLOG");
				logInfoId = rs.getString("REPORTLOG_INFOID");
				exceptionMessage = rs.getString("EXCEPTION_MESSAGE");
				
				//reportLog 생성자 invoke + ReportLogList add
				reportLogList.addReportLog(new ReportLog(reportKey, currentDateTime, serverIP, reportFileName, logType, log, logInfoId, exceptionMessage));
			}
			rs.close();
			
			// The finally block still closes the connection before this return completes.
			return reportLogList;
			
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			connectionController.closeConnection();
		}
		
		// Reached only after an SQLException, and returns whatever rows were added before the
		// error.
		return reportLogList;
	}

	/**
	 * 테이블 데이터을 ReportLogList 컬랙션으로 만들어 반환
	 * @param limit 조회 데이터 개수
	 * @param offset 조회할 데이터의 시작 위치
	 * 
	 * @return ReportLogList
	 */
	public ReportLogList readLocalReportLogList(int limit, int offset) {
		// Both values are ints and are joined into the SQL text. With limit 10 and offset 20, the
		// query returns the 21st to 30th newest rows.
		String selectSql = "SELECT * FROM REPORTLOGS ORDER BY REPORTLOG_ID DESC LIMIT " + limit + " OFFSET " + offset + ";";
		ConnectionController connectionController = new ConnectionController(dbFilePath);

		ReportLogList reportLogList = new ReportLogList();

		try {
			connectionController.setPreparedStatement(selectSql);
			ResultSet rs = connectionController.getPreparedStatement().executeQuery();

			//DB -> Bean 용 변수
			String reportKey = "";
			String currentDateTime = "";
			String serverIP = "";
			String reportFileName = "";
			String logType = "";
			String log = "";
			String logInfoId = "";
			String exceptionMessage = "";

			while(rs.next()) {
				reportKey = rs.getString("REPORT_KEY");
				currentDateTime = rs.getString("CURRENT_DATE_TIME");
				serverIP = rs.getString("ENGINESERVER_IP");
				reportFileName = rs.getString("REPORT_FILENAME");
				logType = rs.getString("REPORTLOG_TYPE");
				log = getReportLog(rs, "REPORTLOG");
				logInfoId = rs.getString("REPORTLOG_INFOID");
				exceptionMessage = rs.getString("EXCEPTION_MESSAGE");

				//reportLog 생성자 invoke + ReportLogList add
				reportLogList.addReportLog(new ReportLog(reportKey, currentDateTime, serverIP, reportFileName, logType, log, logInfoId, exceptionMessage));
			}
			rs.close();

			// The finally block closes the connection before the page is returned.
			return reportLogList;

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			connectionController.closeConnection();
		}

		// Reached only after an SQLException, and returns the rows of this page read so far.
		return reportLogList;
	}
	
	/**
	 * 테이블 데이터를 전부 삭제
	 */
	public void deleteReportLogList() {
		
		// Deletes every row but keeps the table, so later inserts still work.
		String deleteSql = "DELETE FROM REPORTLOGS;";
		ConnectionController connectionController = new ConnectionController(dbFilePath);
		
		try {
			connectionController.setPreparedStatement(deleteSql);
			connectionController.getPreparedStatement().executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally  {
			connectionController.closeConnection();
		}
	}
	
	/**
	 * 지정된 날 전의 데이터 삭제
	 * 
	 * @param nowTime 지정된 날
	 */
	public void deleteReportLogList(String nowTime) {
		
		// CURRENT_DATE_TIME is a VARCHAR, so the comparison is between strings, not dates. "2" <
		// "10" is false as text. Rows whose date is NULL never match and are kept.
		String deleteSql = "DELETE FROM REPORTLOGS WHERE CURRENT_DATE_TIME < ?;";
		ConnectionController connectionController = new ConnectionController(dbFilePath);
		
		try {
			connectionController.setPreparedStatement(deleteSql);
			// The cutoff is bound as a parameter instead of being joined into the SQL text.
			connectionController.getPreparedStatement().setString(1, nowTime);
			connectionController.getPreparedStatement().executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally  {
			connectionController.closeConnection();
		}
	}
}
