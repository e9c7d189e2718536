package com.welnonor.clipreport.base.reports;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;

/**
 * Report 와 관련된 모든 객체를 생성하는 팩토리
 */
public class ReportObjectFactory implements IObjectFactory {

    @Override
    public RexObject create(int objectID) {
        // Each id matches the getObjectID of the class it builds; any other id leaves obj null,
        // and null is returned.
        RexObject obj = null;
        switch (objectID) {
        case 2000:
            obj = new Report();
            break;
        case 2050:
            obj = new ReportData();
            break;
        case 2200:
            obj = new ReportObjectManager();
            break;
        case 3450:
            obj = new ReportDesign();
            break;
        default:
            obj = null;
        }
        return obj;
    }
}
