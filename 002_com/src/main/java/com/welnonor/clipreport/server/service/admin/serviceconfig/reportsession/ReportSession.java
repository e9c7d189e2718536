package com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession;

import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;

import java.io.Serializable;

/**
 * Holds one report session: the connecting user's id, the report key and the install state. The
 * key can grow after construction through appendReportKey.
 */
public class ReportSession implements Serializable {

    private static final long serialVersionUID = -8809703440524536228L;
    private String id = null;           //접속 사용자 ID값
    private String key = null;          //접속 사용자의 리포트 키
    private InstallStatus installStatus = null;     //InstallStatus


    public ReportSession(String id, InstallStatus installStatus, String userKey) {
        this.id = id;
        // The key is a fresh UUID string followed by userKey. A null userKey is appended as the
        // text "null".
        this.key = GeneratorUUIDUtils.toStringUUID()+userKey;
        this.installStatus = installStatus;
    }

    public ReportSession(String id, String key) {
        this.id = id;
        this.key = key;
        // Sessions built from an existing key always start as OK.
        installStatus = InstallStatus.OK;
    }

    /**
     * 설명 : 접속 사용자 아이디 반환
     *
     * @return
     */
    public String getId() {
        return id;
    }


    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "[ReportSession ID : " + id
                + ", Key : " + key + "]\n";
    }


    /**
     * 설명 : InstallStatus 반환
     *
     * @return
     */
    public InstallStatus getInstallStatus() {
        return installStatus;
    }

    /**
     * 설명 : InstallStatus 설정
     *
     * @param installStatus
     */
    public void setInstallStatus(InstallStatus installStatus) {
        this.installStatus = installStatus;
    }

    /**
     * 설명 : ReportKey 값에 Engine 으로부터의 key 값 연결
     *
     * @param serverTempKey
     */
    public void appendReportKey(String serverTempKey) {
        // This changes the key. A ReportSessionList that stored this session keeps it under the
        // old map key.
        this.key = this.key + serverTempKey;
    }

}
