package com.welnonor.clipreport.common.logging.log;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.ReportKeyList;

import java.util.concurrent.ConcurrentHashMap;

public class EngineLogList {

	public void deleteMe() {
	
		
	}
	/**
	 * Keyed by report key. ConcurrentHashMap rejects null keys and values, so a null key or log
	 * throws NullPointerException here.
	 */
	private ConcurrentHashMap<String, Log> logList = new ConcurrentHashMap<String, Log>();
	
	public boolean isNotNull() {
		if(logList != null) return true;
		return false;
	}
	
	/**
	 * 로그 리스트를 전부 제거합니다.
	 */
	public void clear() {
		logList.clear();
	}
	
	/**
	 * 등록된 엔진로그의 수를 가져옵니다.
	 * @return 엔진로그 수
	 */
	public int size() {
		return logList.size();
	}
	
	/**
	 * 현재 엔진로그를 추가합니다.
	 * 
	 * @param reportKey 리포트 식별코드
	 * @param log 엔진 로그 객체
	 */
	public void addEngineLog(String reportKey, Log log) {
		// Replaces any log already stored under the same report key.
		logList.put(reportKey, log);
	}
	
	
	/**
	 * 현재 엔진 로그를 삭제합니다.
	 * 
	 * @param reportKeyList 삭제할 리포트 목록
	 */
	public void deleteEngineLog(ReportKeyList reportKeyList) {
		// Keys with no stored log are skipped without error.
		for(String reportKey : reportKeyList) {
			deleteEngineLog(reportKey);
		}
	}
	
	/**
	 * 리포트에게 할당된 엔진로그를 삭제합니다.
	 * @param reportKey 삭제할 엔진로그 키값
	 */
	public void deleteEngineLog(String reportKey) {
		
		if(logList.containsKey(reportKey)) {
			logList.remove(reportKey);
		}
		
		
		
	}
	
	/**
	 * 리포트의 엔진로그를 가져옵니다.
	 * @param reportKey 정보를 가져올 리포트 식별코드
	 * @return 엔진 로그 객체
	 */
	public Log getLog(String reportKey) {
		return logList.get(reportKey);
	}
	
}
