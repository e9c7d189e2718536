/*
 * Passes report-log database work to ConnectionManager only when two checks hold: the manager must
 * report a log connection, and the engine properties must have DB logging on. When either check
 * fails, reads return "0" or an empty ReportLogList and writes do nothing. The constructor only
 * stores its arguments. The manager is asked to set up its log connection only in
 * setBaseProperties, so DB-enabled properties go through that method before database calls can
 * take effect.
 */
package com.welnonor.clipreport.common.logging.log;

import com.welnonor.clipreport.common.server.beans.log.ReportLog;
import com.welnonor.clipreport.common.server.beans.log.ReportLogList;
import com.welnonor.clipreport.common.server.connection.ConnectionManager;
import com.welnonor.clipreport.common.server.properties.EngineBaseProperties;

/**
 * 로그 정보를 DB에 저장 및 로그 리스트 읽기
 */
public class Logger {
    private EngineBaseProperties engineBaseProperties;
    private ConnectionManager connectionManager;

    public Logger(EngineBaseProperties engineBaseProperties,
            ConnectionManager connectionManager) {
        this.engineBaseProperties = engineBaseProperties;
        this.connectionManager = connectionManager;

    }

    public void deleteMe() {

    }

    public void setConnectionManager(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    public boolean isLogConnection() {
        return connectionManager.isLogConnection();
    }

    public void setBaseProperties(EngineBaseProperties engineBaseProperties) {
        this.engineBaseProperties = engineBaseProperties;
        // The manager is called only when DB logging is on. Turning it off makes no call here, but
        // every later read and write is skipped by its own isDBLog check.
        if (engineBaseProperties.isDBLog()) {
            connectionManager.setLogConnection(engineBaseProperties);
        }
    }

    public EngineBaseProperties getEngineBaseProperties() {
        return engineBaseProperties;
    }

    /**
     * 리포트 로그를 추가 한다.
     * 
     * @param reportLog
     */
    synchronized public void addLog(ReportLog reportLog) {
        if (isLogConnection() && engineBaseProperties.isDBLog()) {
            connectionManager.insertReportLog(reportLog);
        }
    }

    /**
     * 저장된 전체 로그 건수를 읽는다.
     * 
     * @return
     */
    public String readReportLogCount() {
        // The count is passed through as a string, and it stays "0" when DB logging is
        // unavailable.
        String reportLogCount = "0";
        if (isLogConnection() && engineBaseProperties.isDBLog()) {
            reportLogCount = connectionManager.readReportLogCount();
        }
        return reportLogCount;
    }

    /**
     * 페이징처리를 하여 로컬의 리포트 로그테이블에서 로그 리스트를 읽어온다.
     * 
     * @param limit
     *            페이지 사이즈값
     * @param offset
     *            페이지 스타트값
     * @return
     */
    public ReportLogList readLocalReportLogList(int limit, int offset) {
        // limit and offset are passed to the manager unchanged.
        if (isLogConnection() && engineBaseProperties.isDBLog()) {
            return connectionManager.readLocalReportLogList(limit, offset);
        }
        return new ReportLogList();
    }

    /**
     * 로컬의 리포트 로그테이블에서 로그 리스트를 읽어온다.
     * 
     * @return
     */
    public ReportLogList readLocalReportLogList() {
        if (isLogConnection() && engineBaseProperties.isDBLog()) {
            return connectionManager.readLocalReportLogList();
        }

        return new ReportLogList();
    }

    /**
     * 로컬의 리포트 로그테이블에서 로그를 삭제한다.
     */
    public void deleteReportLogs() {
        if (isLogConnection() && engineBaseProperties.isDBLog()) {
            connectionManager.deleteReportLogs();
        }
    }

    /**
     * 로컬의 리포트 로그테이블에서 로그를 삭제한다.
     * 
     * @param nowTime
     */
    public void deleteReportLogs(String nowTime) {
        if (isLogConnection() && engineBaseProperties.isDBLog()) {
            connectionManager.deleteReportLogs(nowTime);
        }
    }
}
