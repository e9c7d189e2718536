/*
 * Holds report sessions in a concurrent map, keyed by each session's report key at the moment it
 * was added. A key changed later through appendReportKey does not move the entry. Sessions are
 * added one at a time, found by key, and removed in bulk by user ID. The removed sessions come
 * back as a fresh list so the caller can act on them. getEntrySet hands out the map's live view,
 * so changes made through it reach this list.
 */
package com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession;

import java.io.Serializable;
import java.util.ConcurrentModificationException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ReportSessionList implements Serializable {

    private static final long serialVersionUID = -6562757515017882199L;
    private Map<String, ReportSession> reportSessionList = null;

    public ReportSessionList() {
        reportSessionList = new ConcurrentHashMap<String, ReportSession>();
    }

    /**
     * 설명 : 설정된 ReportSessionList 사이즈 반환
     *
     * @return
     */
    public int size() {
        return reportSessionList.size();
    }

    /**
     * 설명 : ReportSessionList 반환
     *
     * @return
     */
    public Set<Map.Entry<String, ReportSession>> getEntrySet() {
        return reportSessionList.entrySet();
    }


    /**
     * 설명 : ReportSessionList 전체 삭제
     */
    public void clear() {
        reportSessionList.clear();
    }


    /**
     * 설명 : 추가 할 ReportKey
     *
     * @param reportSession
     */
    public void addReportSession(ReportSession reportSession) {
        String key = reportSession.getKey();

        // A session already stored under the same key is replaced.
        reportSessionList.put(key, reportSession);
    }

    /**
     * 설명 : 리포트 Key 추가
     *
     * @param id
     * @param key
     */
    public ReportSession addReportSession(String id, String key) {

        ReportSession reportSession = new ReportSession(id, key);
        reportSessionList.put(key, reportSession);

        return reportSession;
    }

    /**
     * 설명 : 리포트 세션 찾기
     *
     * @param key
     */
    public ReportSession findReportSession(String key) {

        // Scans every entry and compares keys with equals, so a null key matches nothing and
        // returns null instead of failing.
        Set<Map.Entry<String, ReportSession>> entrySet = reportSessionList.entrySet();

        for(Map.Entry<String, ReportSession> keyAndReportSession : entrySet)
        {
            if(keyAndReportSession.getKey().equals(key)){
                return keyAndReportSession.getValue();
            }
        }

        return null;

    }


    /**
     * 설명 : 해당 세션 ID 의 ReportSession 을 삭제하고 삭제된 리스트를 반환
     *
     * @param sessionId
     * @return ReportSessionList
     */
    public ReportSessionList deleteReportSessionList(String sessionId) {

        ReportSessionList deleteReportSessionList = new ReportSessionList();

        try {
            Set<Map.Entry<String, ReportSession>> entrySet = reportSessionList.entrySet();

            // Each session whose ID equals sessionId is removed and re-added to the result under
            // its current key. If a ConcurrentModificationException is raised, the stack trace is
            // printed and the sessions collected so far are returned.
            for(Map.Entry<String, ReportSession> keyAndReportSession : entrySet)
            {
                if(keyAndReportSession.getValue().getId().equals(sessionId)){
                    ReportSession reportSession = reportSessionList.remove(keyAndReportSession.getKey());
                    deleteReportSessionList.addReportSession(reportSession);
                }
            }

        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }
        return deleteReportSessionList;
    }

}
