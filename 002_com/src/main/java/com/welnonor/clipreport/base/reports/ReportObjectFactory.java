/*
 * Builds a new Report, or one of the three parts its constructor requests (ReportData,
 * ReportObjectManager, ReportDesign), from the matching object ID.
 */
package com.welnonor.clipreport.base.reports;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * Report 와 관련된 모든 객체를 생성하는 팩토리
 */
public class ReportObjectFactory implements IObjectFactory {

    @Override
    public RexObject create(int objectID) {
        RexObject obj = null;
        switch (objectID) {
        case ObjectID.OID_Report:
            obj = new Report();
            break;
        case ObjectID.OID_ReportData:
            obj = new ReportData();
            break;
        case ObjectID.OID_ReportObjectManager:
            obj = new ReportObjectManager();
            break;
        case ObjectID.OID_ReportDesign:
            obj = new ReportDesign();
            break;
        // For an unknown ID, obj stays null, so create returns null instead of throwing.
        default:
            obj = null;
        }
        return obj;
    }
}
