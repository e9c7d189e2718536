/*
 * Background page of a report design that owns one background section: the constructor creates it
 * by object ID, link forwards the linker to it, and the getter returns that same instance.
 */
package com.welnonor.clipreport.base.page;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.sections.SectionBackground;

/**
 * 배경페이지
 */
public class BackgroundPage extends RexObject {
    /**
     * Set once in the constructor and not reassigned in this class, so getSectionBackground
     * returns the same object every time.
     */
    protected SectionBackground sectionBackground;

    /**
     * BackgroundPage 객체를 생성한다.
     */
    public BackgroundPage() {
        // The cast requires createObject to return a SectionBackground for OID_SectionBackground;
        // any other type throws ClassCastException here.
        sectionBackground = (SectionBackground) createObject(ObjectID.OID_SectionBackground);
    }

    @Override
    public int getObjectID() {
        return ObjectID.OID_BackgroundPage;
    }

    @Override
    public void link(RefObjectLinker linker) {
        sectionBackground.link(linker);
    }

    /**
     * 배경페이지의 {@link SectionBackground} 객체를 반환한다.
     * @return {@link SectionBackground}
     */
    public SectionBackground getSectionBackground() {
        return sectionBackground;
    }
}
