package com.welnonor.clipreport.common.server.connection;

import com.welnonor.clipreport.common.server.beans.log.ReportLog;
import com.welnonor.clipreport.common.server.beans.log.ReportLogList;
import com.welnonor.clipreport.common.server.properties.EngineBaseProperties;
import com.welnonor.clipreport.common.util.FileUtils;

/**
 * <p>title: ConnectionManager.java</p>
 * <p>Description: Connection Manager 관리 클래스</p>
 *
 */
public class ConnectionManager {

	private LogConnection logConnection;

	/**
	 * Connection Manager 생성자 (환경설정값 초기화용)
	 * @param engineBaseProperties 환경설정값
	 */
	public ConnectionManager(EngineBaseProperties engineBaseProperties) {
		// logConnection stays null when DB logging is off. The read, insert and delete methods
		// below dereference it, so callers check isLogConnection first.
		setLogConnection(engineBaseProperties);
	}

	/**
	 * Connection Manager delete
	 */
	public void deleteMe() {}
	
	/**
	 * make File
	 * @param dbFilePath
	 */
	private void makeFile(String dbFilePath) {
		FileUtils.makeFile(dbFilePath);
	}

	/**
	 * LogConnection setting
	 * @param engineBaseProperties 환경설정값
	 */
	public void setLogConnection(EngineBaseProperties engineBaseProperties) {
		// When DB logging is off, any connection set by an earlier call is left in place.
		if(engineBaseProperties.isDBLog()) {
			// 로그 DB 파일 경로를 먼저 생성
			makeFile(engineBaseProperties.getLogDBFilePath());

			// The LogConnection constructor creates the log table in the file made just above.
			logConnection = new LogConnection(engineBaseProperties.getLogDBFilePath());
		}
	}

	/**
	 * get LogConnection Flag
	 * @return LogConnection Flag
	 */
	public boolean isLogConnection() {
		// True only after a setLogConnection call with DB logging on.
		if(logConnection != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * get LogConnection
	 * @return logConnection
	 */
	public LogConnection getLogConnection() {
		return logConnection;
	}

	/**	
	 * 리포트 로그 DATA 개수 반환
	 * 
	 * @return String (로그 데이터 개수) 
	 */
	public synchronized String readReportLogCount() {
		// Synchronizing on this manager serializes all log access through one instance. Each call
		// still opens and closes its own connection inside LogConnection.
		return logConnection.readReportLogCount();
	}

	/**
	 * 리포트 로그 DATA 입력
	 * 
	 * @param reportLog
	 */
	public synchronized void insertReportLog(ReportLog reportLog) {
		logConnection.insertReportLog(reportLog);
	}

	/** 
	 * 리포트 로그 테이블에 있는 모든 값을 ReportLogList로 반환
	 * 
	 * @return ReportLogList (테이블로부터 반환된 로그 FULL)
	 */
	public synchronized ReportLogList readLocalReportLogList() {
		return logConnection.readLocalReportLogList();
	}

	/** 
	 * 리포트 로그 테이블 부분조회
	 * @param limit 조회 데이터 수
	 * @param offset 해당 테이블에 조회해올 데이터의 시작위치
	 * 
	 * @return ReportLogList (테이블로부터 반환된 로그 FULL)
	 */
	public synchronized ReportLogList readLocalReportLogList(int limit, int offset) {
		return logConnection.readLocalReportLogList(limit, offset);
	}

	/**
	 * 리포트 로그 DATA 삭제
	 */
	public synchronized void deleteReportLogs() {
		logConnection.deleteReportLogList();
	}

	/**
	 * 지정된 날짜 전의 리포트 로그 DATA 삭제
	 * @param nowTime 지정된 날짜
	 */
	public synchronized void deleteReportLogs(String nowTime) {
		logConnection.deleteReportLogList(nowTime);
	}
	
	
}
