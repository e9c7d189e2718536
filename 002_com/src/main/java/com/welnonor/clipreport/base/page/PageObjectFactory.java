/*
 * Maps page-level object IDs to new instances: MainPage, the background and foreground pages,
 * SubPageInfo, and the two typed lists that MainPage requests in its constructor. Each call builds
 * a fresh object, and nothing is cached between calls.
 */
package com.welnonor.clipreport.base.page;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.sections.Section;

/**
 * MainPage내 모든 객체를 생성하는 팩토리
 */
public class PageObjectFactory implements IObjectFactory {

    @SuppressWarnings("unchecked")
    @Override
    public RexObject create(int objectID) {
        switch (objectID) {
        case ObjectID.OID_MainPage:
            return new MainPage();
        case ObjectID.OID_BackgroundPage:
            return new BackgroundPage();
        case ObjectID.OID_FrontPage:
            return new ForegroundPage();
        case ObjectID.OID_SubPageInfoList:
            return new RexObjectList<SubPageInfo>(ObjectID.OID_SubPageInfoList);
        case ObjectID.OID_SubPageInfo:
            return new SubPageInfo();
        case ObjectID.OID_SectionList:
            return new RexObjectList<Section>(ObjectID.OID_SectionList);
        // Any ID other than these six returns null rather than throwing, so a caller must check
        // the result before using it.
        default:
            return null;
        }
    }
}
