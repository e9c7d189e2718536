package com.welnonor.clipreport.base.page;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.sections.Section;

/**
 * MainPage내 모든 객체를 생성하는 팩토리
 */
public class PageObjectFactory implements IObjectFactory {

    @SuppressWarnings("unchecked")
    @Override
    public RexObject create(int objectID) {
        // Each case id equals the getObjectID of the class it builds; the two list ids are also
        // passed to the list constructor.
        switch (objectID) {
        case 3500:
            return new MainPage();
        case 3550:
            return new BackgroundPage();
        case 3560:
            return new ForegroundPage();
        case 3570:
            return new RexObjectList<SubPageInfo>(3570);
        case 3571:
            return new SubPageInfo();
        case 3600:
            return new RexObjectList<Section>(3600);
        default:
            // Any other id yields null rather than an exception.
            return null;
        }
    }
}
