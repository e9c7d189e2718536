package com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.ReportKeyList;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.server.service.admin.serviceconfig.engine.LocalEngine;

import java.util.Map;
import java.util.Set;

/**
 * Owns the single local session list. Add, find and delete run on the manager's own monitor so
 * they do not interleave.
 */
public class ReportSessionManager {

    // 로컬 모니터링용 ReportSessionList 관리 객체
    private ReportSessionList localReportSessionList = null;

    public ReportSessionManager() {
        localReportSessionList = new ReportSessionList();
    }

    /**
     * 설명 : ReportSessionList 획득
     *
     * @return ReportSessionList
     */
    public ReportSessionList getReportSessionList() {
        return localReportSessionList;
    }


    /**
     * 설명 : 클라이언트 리포트 세션 추가
     *
     * @param sessionId
     * @param userKey
     * @return
     */
    public ReportSession addLocalReportSession(String sessionId, String userKey) {
        ReportSession reportSession = null;
        // The UUID is built outside the lock, so only the map update is serialised. The key is the
        // UUID followed by userKey.
        String key = GeneratorUUIDUtils.toStringUUID() + userKey;

        synchronized (this) {
            reportSession = localReportSessionList.addReportSession(sessionId, key);
        }

        return reportSession;

    }

    /**
     * 설명 : 클라이언트 리포트 세션 조회
     *
     * @param key
     * @return
     */
    public ReportSession findLocalReportSession(String key) {
        ReportSession reportSession = null;

        synchronized (this) {
            reportSession = localReportSessionList.findReportSession(key);
        }

        return reportSession;
    }


    /**
     * 설명 : 클라이언트 리포트 세션 전체 삭제 (동작 없음)
     *
     * @param localEngine
     */
    public void deleteLocalAllReportSession(LocalEngine localEngine) {



    }

    /**
     * 설명 : 클라이언트 리포트 세션 삭제
     *
     * @param localEngine
     * @param sessionId
     */
    public void deleteLocalReportSession(LocalEngine localEngine, String sessionId) {
        ReportSessionList deleteReportSessionList = null;

        synchronized (this) {
            // Only the removal runs under the lock. The engine call below is made without holding
            // it.
            deleteReportSessionList = localReportSessionList.deleteReportSessionList(sessionId);
        }

        ReportKeyList reportKeyList = createReportKeyList(deleteReportSessionList);
        // The engine is asked to release sessions only when at least one key was removed for this
        // session id.
        if (!reportKeyList.isEmpty()) {
            ServiceLogger.getInstance().info("DestoryReportSession[SessionID : " + sessionId + "]");
            ServiceLogger.getInstance().info("ReportKeyList : " + reportKeyList.toString());
            // 세션 해제 요청
            localEngine.deleteReportSession(reportKeyList);
        }

        // Keys were already copied into reportKeyList, so clearing the removed-session list does
        // not affect the engine request.
        deleteReportSessionList.clear();
        deleteReportSessionList = null;
    }

    /**
     * 설명 : ReportSessionList 의 키 정보를 이용해 ReportKeyList 를 생성
     *
     * @param reportSessionList
     * @return
     */
    private ReportKeyList createReportKeyList(ReportSessionList reportSessionList) {
        ReportKeyList reportKeyList = new ReportKeyList();

        Set<Map.Entry<String, ReportSession>> entrySet = reportSessionList.getEntrySet();
        // Uses the map keys, which are the report keys as they were when each session was added.
        for (Map.Entry<String, ReportSession> keyAndReportSession : entrySet) {
            reportKeyList.add(keyAndReportSession.getKey());
        }

        return reportKeyList;
    }
}
