package com.welnonor.clipreport.base.reports;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * Rexpert 보고서 정보구조를 가지고 있는 객체
 */
public class Report extends RexObject {
    protected ReportData reportData;
    protected ReportObjectManager reportObjectManager;
    protected ReportDesign reportDesign;

    /**
     * Report 객체를 생성한다.
     */
    public Report() {
        // Children come from createObject with the ids ReportObjectFactory maps to ReportData,
        // ReportObjectManager and ReportDesign.
        reportData = (ReportData) createObject(ObjectID.OID_ReportData);
        reportObjectManager = (ReportObjectManager) createObject(ObjectID.OID_ReportObjectManager);
        reportDesign = (ReportDesign) createObject(ObjectID.OID_ReportDesign);
    }

    @Override
    public int getObjectID() {
        return ObjectID.OID_Report;
    }

    @Override
    public void link(RefObjectLinker linker) {
        // The manager is set on the linker before any child links and released only after the last
        // one, so every child, including ReportData, links while it is set.
        linker.setReportObjectManager(getReportObjectManager());
        reportData.link(linker);
        reportObjectManager.link(linker);
        reportDesign.link(linker);
        linker.releaseReportObjectManager();
    }

    /**
     * 보고서 생성 시 데이터셋과 관련된 정보를 가지고 있는 {@link ReportData} 객체를 반환한다.
     * @return {@link ReportData}
     */
    public ReportData getReportData() {
        return reportData;
    }

    /**
     * ReportObjectManager 객체를 반환한다.
     * @return {@link ReportObjectManager}
     */
    public ReportObjectManager getReportObjectManager() {
        return reportObjectManager;
    }

    /**
     * Section 및 Paper 설정 정보를 가지고 있는 {@link ReportDesign} 객체를 반환한다.
     * @return {@link ReportDesign}
     */
    public ReportDesign getReportDesign() {
        return reportDesign;
    }
}
