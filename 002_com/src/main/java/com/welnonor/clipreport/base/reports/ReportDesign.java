package com.welnonor.clipreport.base.reports;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.page.BackgroundPage;
import com.welnonor.clipreport.base.page.ForegroundPage;
import com.welnonor.clipreport.base.page.MainPage;

/**
 * Section, Paper 설정 정보와 관련된 객체
 */
public class ReportDesign extends RexObject {
    protected MainPage mainPage;
    protected BackgroundPage backgroundPage;
    protected ForegroundPage foregroundPage;

    /**
     * ReportDesign 객체를 생성한다.
     */
    public ReportDesign() {
        // The three pages come from the ids PageObjectFactory maps to MainPage, BackgroundPage and
        // ForegroundPage; each cast throws if a different type comes back.
        mainPage = (MainPage) createObject(ObjectID.OID_MainPage);
        backgroundPage = (BackgroundPage) createObject(ObjectID.OID_BackgroundPage);
        foregroundPage = (ForegroundPage) createObject(ObjectID.OID_FrontPage);
    }

    @Override
    public int getObjectID() {
        return ObjectID.OID_ReportDesign;
    }

    @Override
    public void link(RefObjectLinker linker) {
        // When called from Report.link, the object manager is already set on the linker while
        // these three pages link.
        mainPage.link(linker);
        backgroundPage.link(linker);
        foregroundPage.link(linker);
    }

    /**
     * 보고서의 메인 페이지를 {@link MainPage} 객체로 반환한다.
     * @return {@link MainPage}
     */
    public MainPage getMainPage() {
        return mainPage;
    }

    /**
     * 보고서 배경페이지 정보를 {@link BackgroundPage} (으)로 반환한다.
     * @return {@link BackgroundPage}
     */
    public BackgroundPage getBackgroundPage() {
        return backgroundPage;
    }

    /**
     * 보고서의 전경페이지를 {@link ForegroundPage} 객체로 반환한다.
     * @return {@link ForegroundPage}
     */
    public ForegroundPage getForegroundPage() {
        return foregroundPage;
    }
}
