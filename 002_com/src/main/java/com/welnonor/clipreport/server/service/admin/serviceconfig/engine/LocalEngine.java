package com.welnonor.clipreport.server.service.admin.serviceconfig.engine;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.FileCleaner;
import com.welnonor.clipreport.common.server.ReportKeyList;
import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfo;
import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfoList;
import com.welnonor.clipreport.common.server.beans.log.ReportLogList;
import com.welnonor.clipreport.common.server.properties.EngineBaseProperties;
import com.welnonor.clipreport.common.server.properties.EngineDataConnectionProperties;
import com.welnonor.clipreport.common.server.properties.EngineProperties;
import com.welnonor.clipreport.common.server.properties.PropertiesFileWriter;

import java.util.Iterator;

/**
 * 엔진 설정 페이지에서 사용되는 액션 클래스들의 setter/getter 역할을하는 클래스
 *
 */
public class LocalEngine {
    
    private EngineConfig config;

    /**
     * 해당 생성자에서 engineConfig를 초기화한다.
     * @param config  config 클래스
     */
    public LocalEngine(EngineConfig config) {
        this.config = config;
    }

    /**
     * 엔진 설정 값을 새로운 값으로 업데이트 한다.
     * <br>경로, 스케줄, 로그 파일 관련 속성은 기존 설정 값을 유지한 채 properties 파일을 다시 작성한다.
     * @param engineBaseProperties  새로운 엔진 설정 값이 담긴 클래스
     */
    public void updateEngineProperties(EngineBaseProperties engineBaseProperties){
    	// These fields are copied from the current config over the incoming values, so this update
    	// never changes paths, the schedule or log-file settings.
    	engineBaseProperties.setReportFolderPath(config.getEngineBaseProperties().getReportFolderPath());
        engineBaseProperties.setFontFolderPath(config.getEngineBaseProperties().getFontFolderPath());
        engineBaseProperties.setDefaultFontFile(config.getEngineBaseProperties().getDefaultFontFile());
        engineBaseProperties.setStartTimeHour(config.getEngineBaseProperties().getStartTimeHour());
        engineBaseProperties.setStartTimeMinute(config.getEngineBaseProperties().getStartTimeMinute());
        engineBaseProperties.setPeriodTimeHour(config.getEngineBaseProperties().getPeriodTimeHour());
        engineBaseProperties.setActiveScheduler(config.getEngineBaseProperties().isActiveScheduler());
        engineBaseProperties.setLogFileMethod(config.getEngineBaseProperties().getLogFileMethod());
        engineBaseProperties.setLogFileDeleteDay(config.getEngineBaseProperties().getLogFileDeleteDay());
        engineBaseProperties.setLogFileMaxSize(config.getEngineBaseProperties().getLogFileMaxSize());
    	
        // The file is written before the in-memory objects are replaced. If the write throws, the
        // running config keeps the old values.
        propertiesFileWrite(engineBaseProperties);	//파일 재 작성
        
        // The engine properties and the log manager both receive the same object, so they stay
        // consistent with each other.
        config.getEngineProperties().setBaseProperties(engineBaseProperties);
        config.getLogManager().setBaseProperties(engineBaseProperties);
    }
    
    public void createDataConnection(DataConnectionInfo dataConnection) {
        config.getDataConnectionProperties().getDataConnectionList().addDataConnection(dataConnection);
        propertiesFileWrite(config.getDataConnectionProperties());
    }
    
    /**
     * DataConnectionProperties에서 해당 DB 접속 정보를 가져온다.
     * @param dbName DB접속 시 이름 정보
     * @return 조회한 DB에 대한 DataConnectionInfo 클래스 반환
     */
    public DataConnectionInfo readDataConnectionInfo(String dbName){
        DataConnectionInfoList dataConnectionInfoList = config.getDataConnectionProperties().getDataConnectionList();
        for(Iterator iterator = dataConnectionInfoList.iterator();iterator.hasNext();){
            DataConnectionInfo dataConnectionInfo = (DataConnectionInfo) iterator.next();
            // Matching is exact and case-sensitive, and the first match wins. A null dbName never
            // matches.
            if(dataConnectionInfo.getDBName().equals(dbName)){
                return dataConnectionInfo;
            }
        }
        // Returns null when no connection has that name, so callers must check for it.
        return null;
    }
    
    /**
     * config에 담겨져있는 DataConnectionProperties 값이 변경되었을 때, 해당 property 파일을 업데이트한다.
     */
    public void updateDataConnection(){	
        // Only persists what is already in memory. The caller must change the
        // DataConnectionProperties before calling this.
        String propertiesFilePath = config.getDataConnectionProperties().getPropertiesFilePath();
	PropertiesFileWriter.write(propertiesFilePath, config.getDataConnectionProperties());
    }
    
    /**
     * 해당 dbName을 가진 DB 접속 정보를 삭제한 후, Properties파일에서도 동일하게 삭제한다.
     * @param dbName 제거할 DB 접속 정보
     */
    public void deleteDataConnection(String dbName){
        String propertiesFilePath = config.getDataConnectionProperties().getPropertiesFilePath();
        // The entry is removed from memory first, so the file written next no longer contains it.
        config.getDataConnectionProperties().deleteDataConnection(dbName);
        PropertiesFileWriter.write(propertiesFilePath, config.getDataConnectionProperties());
    }

    public void propertiesFileWrite(EngineBaseProperties engineBaseProperties) {
        String propertiesFilePath = engineBaseProperties.getPropertiesFilePath();    
        PropertiesFileWriter.write(propertiesFilePath, engineBaseProperties);
    }

    public void propertiesFileWrite(EngineDataConnectionProperties engineDataConnectionProperties) {
        String propertiesFilePath = engineDataConnectionProperties.getPropertiesFilePath();    
        PropertiesFileWriter.write(propertiesFilePath, engineDataConnectionProperties);
    }
    
    /**
     * 로그 데이터의 개수를 구한다.<p>
     * @return 로그 정보의 개수를 반환한다. 숫자로 변환할 수 없으면 0을 반환한다.
     */
    public int getReportLogCount() {
        String strReportLogCount = config.getLogManager().getLogger().readReportLogCount();
        int iReportLogCount = 0;

        // A null, empty or non-integer count yields 0. For example, "12" gives 12, while "12.0"
        // and "" give 0.
        try {
            iReportLogCount = Integer.parseInt(strReportLogCount);
        } catch (NumberFormatException e) {
                e.printStackTrace();
                iReportLogCount = 0;
        }
        
        return iReportLogCount;
    }
    
    /**
     * 일정 개수의 로그 레코드 데이터를 페이지 단위로 가져와 반환한다.
     * @param limit 한페이지당 가져올 로그의 개수
     * @param offset 건너뛸 로그의 개수
     * @return ReportLogList
     */
    public ReportLogList createLocalReportLogList(int limit, int offset){
        // limit and offset are passed through unchanged. For example, limit 20 with offset 40
        // returns records 41 to 60.
        return config.getLogManager().getLogger().readLocalReportLogList(limit, offset);
    }
    
    /** 
     * 로컬 로그 정보를 모두 가져와서 해당 로그 정보를 담은 ReportLogList를 반환한다.
     * @return 모든 로그 데이터를 담은 ReportLogList 반환
     */
    public ReportLogList createLocalReportLogList(){
        return config.getLogManager().getLogger().readLocalReportLogList();
    }
    
    /**
     * 로그 데이터를 삭제한다.
     */
    public void deleteReportLogs(){
    	config.getLogManager().getLogger().deleteReportLogs();
    }    
    
    /**
     * 레포트 폴더에서 사용하지 않는 레포트를 삭제한다.
     */
    public void deleteUnUsedReport(){
    	String reportFolderPath = getEngineBaseProperties().getReportFolderPath();
		FileCleaner.deleteUnUsedReport(reportFolderPath);
    }
    
    /**
     * reportKeyList에 해당하는 레포트를 삭제 한다.
     * @param reportKeyList 해당하는 레포트 키 리스트
     */
    public void deleteReportSession(ReportKeyList reportKeyList){

    	//로그 테이블에서 삭제
		config.getLogManager().deleteEngineLog(reportKeyList);

        //레포트 폴더에서 해당 세션 파일 삭제
		String reportFolderPath = getEngineBaseProperties().getReportFolderPath();
    	// Session files are removed from the report folder regardless of the log mode.
    	FileCleaner.deleteSessionReportFiles(reportFolderPath, reportKeyList);
    	
    	//파일 로그 데이터 삭제
    	if(config.getEngineBaseProperties().isFileLog()){	//파일 로그인 경우
    		// The log folder holds per-session files only in file-log mode, so it is cleaned only
    		// in that case.
    		String logFolderPath = getEngineBaseProperties().getLogFolderPath();
    		FileCleaner.deleteSessionReportFiles(logFolderPath, reportKeyList);
    	}
    	
    	// This runs last because the steps above still read reportKeyList.
    	reportKeyList.deleteMe();
    }
    
    /**
     * 해당 엔진의  properties에 접근하기 위한 getter
     * @return EngineProperties
     */
    public EngineProperties getEngineProperties(){
    	return config.getEngineProperties();
    }
    
    /**
     * 엔진의  baseProperties 접근하기 위한 getter
     * @return EngineBaseProperties
     */
	public EngineBaseProperties getEngineBaseProperties() {
		return config.getEngineBaseProperties();
	}

	/**
     * 해당 엔진의 DataConnectionProperties 접근하기 위한 getter
     * @return EngineDataConnectionProperties
     */
	public EngineDataConnectionProperties getDataConnectionProperties() {
		return config.getDataConnectionProperties();
	}
}
