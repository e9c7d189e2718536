/*
 * Foreground page of a report design, built like BackgroundPage but creating its section from
 * OID_SectionFront and reporting OID_FrontPage as its own ID.
 */
package com.welnonor.clipreport.base.page;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.sections.SectionBackground;

/**
 * 전경페이지
 */
public class ForegroundPage extends RexObject {
    protected SectionBackground sectionBackground;

    /**
     * ForegroundPage 객체를 생성한다.
     */
    public ForegroundPage() {
        // The section comes from the front-section ID but is stored as a SectionBackground, so
        // createObject must return that type or a subtype for this ID or the cast throws
        // ClassCastException.
        sectionBackground = (SectionBackground) createObject(ObjectID.OID_SectionFront);
    }

    @Override
    public int getObjectID() {
        return ObjectID.OID_FrontPage;
    }

    @Override
    public void link(RefObjectLinker linker) {
        sectionBackground.link(linker);
    }

    /**
     * 전경페이지의 {@link SectionBackground} 객체를 반환한다.
     * @return {@link SectionBackground}
     */
    public SectionBackground getSectionBackground() {
        return sectionBackground;
    }
}
