/*
 * Lays out report sections on the repeat-report path, turning each visible subsection into a
 * document subsection through ReportControlRepeatSubSectionBuilder and passing it to
 * ReportControlRepeatManager, while hidden subsections only apply their page-break settings.
 * Detail sections bump a counter and remember themselves as the loop section. The next visible
 * subsection of a plain or group section flushes that counter by building blank filler copies of
 * the loop section against an empty row, so details pad out to a fixed count, a multiple of it, or
 * a page. Sub-report subsections switch the context and page builder into the nested report, build
 * it with a fresh ReportControlRepeatBuilder, then switch back.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.repeatsection;

import com.welnonor.clipreport.base.enums.NewPageType;
import com.welnonor.clipreport.base.enums.SectionRepeatOperationType;
import com.welnonor.clipreport.base.enums.SectionRepeatResetType;
import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.ConditionalStyleRun;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.engine.form.creator.SubSectionCreator;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSectionDE;
import com.welnonor.clipreport.engine.form.section.FormSubSection;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;
import com.welnonor.clipreport.engine.form.section.FormSubSectionSubReport;
import com.welnonor.clipreport.engine.form.section.FormSubSectionType;

import java.util.HashMap;

public class ReportControlRepeatSectionBuilder {
    protected Context context;
    protected ReportControlRepeatManager reportControlManager;
    protected ReportControlRepeatSubSectionBuilder subSectionBuilder;

    protected ReportControlRepeatPageBuilder getPageBuilder() {
        return reportControlManager.getPageBuilder();
    }

    /**
     * Detail sections that rendered at least one visible subsection since the last flush;
     * checkDefaultSectionLoop turns it into a filler count and resets it to zero.
     */
    protected int sectionLoopCount = 0;
    /**
     * Latest detail section that rendered visibly, or one set through setSectionLoop; it is the
     * filler template and supplies the repeat number, reset and operation.
     */
    protected FormSectionDE sectionLoop;

    public ReportControlRepeatSectionBuilder(Context context, ReportControlRepeatManager reportControlManager) {

        this.context = context;
        this.reportControlManager = reportControlManager;
        sectionLoopCount = 0;
        subSectionBuilder = new ReportControlRepeatSubSectionBuilder(context, reportControlManager);
    }


    /**
     * Starts from the subsection's own flag; when conditional styles exist, the 4800 entry is run
     * against the current row and a non-null result decides: "true" or "1" in any case shows it,
     * anything else hides it, and null keeps the flag. A hidden subsection shown this way also
     * tells the page builder.
     */
    protected boolean checkSubSectionVisible(FormSubSection subSection) {
        boolean bVisible = subSection.isVisible();
        // 조건부 스타일: 조건부 보임 속성 (0,1,True,False)
        if (bVisible) {

            if (subSection.getConditionalStyleList().getSize() > 0) {
                ConditionCheckData chkData = new ConditionCheckData();
                chkData.setRecordSetViewManager(context.getRecordSetViewManager());
                chkData.setCurrentRow(context.getCurrentRecordSetView().getCurrentRow());
                FormConditionalStyle buffer = subSection.getConditionalStyleList().find(4800);
                String returnValue = ConditionStyleRun.run(buffer, chkData);
                if (returnValue != null) {
                    if (returnValue.compareToIgnoreCase("true") == 0 || returnValue.compareToIgnoreCase("1") == 0) {
                        bVisible = true;
                    } else {
                        bVisible = false;
                    }
                }
            }
        } else {

            if (subSection.getConditionalStyleList().getSize() > 0) {
                ConditionCheckData chkData = new ConditionCheckData();
                chkData.setRecordSetViewManager(context.getRecordSetViewManager());
                chkData.setCurrentRow(context.getCurrentRecordSetView().getCurrentRow());
                FormConditionalStyle buffer = subSection.getConditionalStyleList().find(4800);
                String returnValue = ConditionStyleRun.run(buffer, chkData);
                if (returnValue != null) {
                    if (returnValue.compareToIgnoreCase("true") == 0 || returnValue.compareToIgnoreCase("1") == 0) {
                        bVisible = true;

                        getPageBuilder().setConditionVisible(true);
                        // Returning here skips the page-level check below.
                        return bVisible;
                    } else {
                        bVisible = false;
                    }
                }
            }
            if (bVisible == false) {
                // Still hidden, including after a null row-level result: any page-level 4800 entry
                // alone is enough to build it.
                if (subSection.getConditionalStyleList().getPageSize() > 0) {
                    FormConditionalStyle buffer = subSection.getConditionalStyleList().findPage(4800);
                    if (buffer != null) {
                        bVisible = true;
                    }
                }
            }
        }

        return bVisible;
    }

    /**
     * Builds one filler copy: the current row is swapped for a blank row sized to the
     * running-total and formula field counts, so fields see no record data, and the saved row is
     * restored afterwards.
     */
    private void buildDetail(FormSection section, HashMap<String, TheReportFile> subReportFileList) {
        RecordNodeRow beforeRow = context.getCurrentRecordSetView().getCurrentRow();
        FormData formData = context.getCurrentRecordSetView().getFormData();
        RecordNodeRow blankRow = new RecordNodeRow(null, formData.getRunningTotalFieldList().size(), formData.getFormulaFieldList().size());
        context.getCurrentRecordSetView().setCurrentRow(blankRow);
        buildDefault(section, subReportFileList);
        context.getCurrentRecordSetView().setCurrentRow(beforeRow);
    }


    /**
     * Emits the fillers owed for the details counted so far and resets the counter; it returns at
     * once when nothing was counted or no loop section is known, and a repeat number of 0 just
     * drops the count.
     */
    void checkDefaultSectionLoop(HashMap<String, TheReportFile> subReportFileList) {

        if (sectionLoopCount == 0 || sectionLoop == null) {
            return;
        }
        int sectionLoopNumber = sectionLoop.getRepeatNumber();
        if (sectionLoopNumber == 0) {
            sectionLoopCount = 0;
            return;
        }
        int reportControlLoopCount = 0;

        // Read before the Page case can raise the flag, so the cleanup below runs unless the flag
        // was already set on entry.
        boolean sectionLoopPage = reportControlManager.isSectionLoopPage();
        // 999 and -1 both force the Page reset, with the number normalised to 999.
        if (sectionLoopNumber == 999 || sectionLoopNumber == -1) {
            sectionLoop.setRepeatReset(SectionRepeatResetType.Page);
            sectionLoopNumber = 999;
        }

        switch (sectionLoop.getRepeatReset()) {
            case None:
                // Pads up to the number; e.g. number 5, count 3 gives 2 fillers, while count 7
                // gives -2 and the loop below builds nothing.
                reportControlLoopCount = sectionLoopNumber - sectionLoopCount;
                break;

            case Continue:
                int i;
                // Finds the smallest multiple of the number not below the count; e.g. number 4,
                // count 10 steps i through 4, 8, 12 and gives 2 fillers, while count 8 gives 0.
                for (i = sectionLoopNumber; i < sectionLoopCount; i += sectionLoopNumber) {
                }
                reportControlLoopCount = i - sectionLoopCount;
                break;

            case Page:
                // Sends the fillers' Default subsections down the blank-subsection path in
                // buildSubSection.
                reportControlManager.setSectionLoopPage(true);
                // Brings the count into 1..number; e.g. number 5, count 12 becomes 7, then 2,
                // giving 3 fillers.
                while (sectionLoopCount > sectionLoopNumber) {
                    sectionLoopCount = sectionLoopCount - sectionLoopNumber;
                }
                reportControlLoopCount = sectionLoopNumber - sectionLoopCount;
                if (reportControlLoopCount < 0) {
                    reportControlLoopCount = sectionLoopNumber + reportControlLoopCount;
                }
        }
        context.getRecordSetViewManager().setRepeatedSection(true);
        for (int i = 0; i < reportControlLoopCount; i++) {
            buildDetail(sectionLoop, subReportFileList);
        }
        context.getRecordSetViewManager().setRepeatedSection(false);
        // Only when the flag was off on entry are blank buffers closed and the flag dropped, so
        // later Default subsections return to the normal path.
        if (!sectionLoopPage) {
            reportControlManager.endKeepBlankSubSction();
            reportControlManager.setSectionLoopPage(false);
        }
        shiftPageAndColumn(reportControlLoopCount);
        sectionLoopCount = 0;
    }

    /**
     * Acts only when at least one filler was built, applying the loop section's repeat operation;
     * None and any other value do nothing.
     */
    private void shiftPageAndColumn(int reportControlLoopCount) {
        if (reportControlLoopCount > 0) {
            switch (sectionLoop.getRepeatOperation()) {
                case None:
                    break;
                case ShiftPage:
                    reportControlManager.changePage();
                    break;
                case ShiftColumn:
                    reportControlManager.changeColumn();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds every subsection with no keep-together and no filler flush; buildDetail relies on
     * this, since a flush here would re-enter checkDefaultSectionLoop while the counter is still
     * set.
     */
    protected void buildDefault(FormSection section, HashMap<String, TheReportFile> subReportFileList) {
        int count = section.getSubSectionCount();
        for (int i = 0; i < count; i++) {
            FormSubSection subSection = section.getSubSection(i);
            if (checkSubSectionVisible(subSection)) {
                buildSubSection(subSection, section, subReportFileList);
            } else {
                buildHideSubSection(subSection, section);
            }
        }

    }

    /**
     * Wraps the section in a keep-together block when it asks for one, and flushes pending fillers
     * before each visible subsection, so fillers for earlier details land ahead of it; after the
     * first flush the counter is zero and later calls return at once.
     */
    protected void build(FormSection section, HashMap<String, TheReportFile> subReportFileList) {
        int count = section.getSubSectionCount();
        boolean bEndKeep = false;
        if (section.isSectionKeepTogether()) {
            reportControlManager.startKeepTogether(false);
            bEndKeep = true;
        }
        for (int i = 0; i < count; i++) {
            FormSubSection subSection = section.getSubSection(i);
            if (checkSubSectionVisible(subSection)) {
                checkDefaultSectionLoop(subReportFileList);
                buildSubSection(subSection, section, subReportFileList);
            } else {
                buildHideSubSection(subSection, section);
            }
        }
        if (section.isSectionKeepTogether()) {
            if (bEndKeep) {
                reportControlManager.endKeepTogether();
            }

        }
    }

    /**
     * Same as build for a plain section, but each visible subsection is also registered on
     * repeatSection, and the page builder counts every subsection, hidden ones included.
     */
    protected void buildGroup(FormSection repeatSection, FormSection section, HashMap<String, TheReportFile> subReportFileList) {
        int count = section.getSubSectionCount();
        boolean bEndKeep = false;
        if (section.isSectionKeepTogether()) {
            reportControlManager.startKeepTogether(false);
            bEndKeep = true;
        }
        for (int i = 0; i < count; i++) {
            FormSubSection subSection = section.getSubSection(i);
            if (checkSubSectionVisible(subSection)) {
                checkDefaultSectionLoop(subReportFileList);
                buildSubSection(subSection, section, subReportFileList);
                repeatSection.addNewSubSectionDefault(subSection);
            } else {
                buildHideSubSection(subSection, section);
            }

            getPageBuilder().countGroupSubSectionBuild();
        }
        if (section.isSectionKeepTogether()) {
            if (bEndKeep) {
                reportControlManager.endKeepTogether();
            }

        }
    }

    /**
     * Builds a detail section without flushing fillers; if any subsection was visible it counts
     * one more detail and makes this section the filler template.
     */
    protected void build(FormSectionDE section, HashMap<String, TheReportFile> subReportFileList) {
        int count = section.getSubSectionCount();
        boolean bEndKeep = false;
        if (section.isSectionKeepTogether()) {
            reportControlManager.startKeepTogether(false);
            bEndKeep = true;
        }
        boolean isVisibleSection = false;
        for (int i = 0; i < count; i++) {
            FormSubSection subSection = section.getSubSection(i);
            if (checkSubSectionVisible(subSection)) {
                buildSubSection(subSection, section, subReportFileList);
                isVisibleSection = true;
            } else {
                buildHideSubSection(subSection, section);
            }
        }

        if (isVisibleSection) {
            sectionLoopCount++;
            sectionLoop = section;
        }

        if (section.isSectionKeepTogether()) {
            if (bEndKeep) {
                reportControlManager.endKeepTogether();
            }
        }
    }

    /**
     * Default subsections take the blank path while filler mode is on and the normal path
     * otherwise; sub-reports get a keep-together block when asked for, except in filler mode.
     */
    protected void buildSubSection(FormSubSection subSection, FormSection section, HashMap<String, TheReportFile> subReportFileList) {
        switch (subSection.getFormSubSectionType()) {
            case Default: {

                if (reportControlManager.isSectionLoopPage()) {
                    buildBlankSubSection(section, (FormSubSectionDefault) subSection, subReportFileList);
                } else {
                    buildDefaultSubSection(section, (FormSubSectionDefault) subSection, subReportFileList);
                }
            }
            break;

            case SubReport: {
                if (((FormSubSectionSubReport) subSection).isSubReportKeepTogether() && !reportControlManager.isSectionLoopPage()) {
                    reportControlManager.startKeepTogether(false);
                }
                buildSubSectionSubReport((FormSubSectionSubReport) subSection, section, subReportFileList);
                if (((FormSubSectionSubReport) subSection).isSubReportKeepTogether() && !reportControlManager.isSectionLoopPage()) {
                    reportControlManager.endKeepTogether();
                }
            }
            break;
        }
    }

    /**
     * Hands the built buffer to the manager as a blank subsection with the current filler-mode
     * flag; a zero-height result is dropped, and page-break settings are not applied.
     */
    protected void buildBlankSubSection(FormSection section, FormSubSectionDefault subSection, HashMap<String, TheReportFile> subReportFileList) {

        SubSectionKeepBuffer subSectionKeepBuffer = subSectionBuilder.build(section, subSection, subReportFileList);
        if (subSectionKeepBuffer.getHeight() > 0) {
            // 루프를 돌리고 있던 중이었다면 
            reportControlManager.addBlankSubSection(subSectionKeepBuffer, reportControlManager.isSectionLoopPage());
        }
    }


    /**
     * The new-page setting comes from the subsection unless the 5250 conditional style yields a
     * value, which is parsed as a short, so non-numeric text throws NumberFormatException.
     */
    protected void buildDefaultSubSection(FormSection section, FormSubSectionDefault subSection, HashMap<String, TheReportFile> subReportFileList) {

        NewPageType isNewPage = subSection.getNewPage();

        int checkType = 5250;

        String runValue = ConditionalStyleRun.run(subSection.getConditionalStyleList(), checkType, context.getRecordSetViewManager());

        if (runValue != null) {
            isNewPage = NewPageType.valueOf(Short.parseShort(runValue));
        }

        if (isNewPage == NewPageType.Before || isNewPage == NewPageType.BeforeAfter) {
            reportControlManager.changePage();
        }

        SubSectionKeepBuffer subSectionKeepBuffer = subSectionBuilder.build(section, subSection, subReportFileList);
        if (subSectionKeepBuffer.getHeight() > 0) {
            reportControlManager.addSubSection(subSectionKeepBuffer);

            // When the sub-section builder reports a repeat, that many extra copies follow, and
            // the repeat info is then cleared so the next subsection starts fresh; copies are only
            // made when the first build had height.
            if (subSectionBuilder.isRepeatSubSection()) {
                int count = subSectionBuilder.getRepeatSubSectionCount();

                // 추가한 서브섹션들의 반복 횟수 구한다.
                for (int i = 0; i < count; i++) {
                    // 서브섹션들을 반복생성해준다.
                    buildDefaultSubSectionRepeat(section, subSection, subReportFileList);
                }

                subSectionBuilder.clearRepeatSubSectionInfo();
            }
        }

        if (isNewPage == NewPageType.After || isNewPage == NewPageType.BeforeAfter) {
            reportControlManager.changePage();
        }
    }

    /**
     * Builds one extra copy using only the static new-page setting; the 5250 override is not
     * re-run and the repeat flag is not checked, so copies do not multiply.
     */
    protected void buildDefaultSubSectionRepeat(FormSection section, FormSubSectionDefault subSection, HashMap<String, TheReportFile> subReportFileList) {
        NewPageType isNewPage = subSection.getNewPage();
        if (isNewPage == NewPageType.Before || isNewPage == NewPageType.BeforeAfter) {
            reportControlManager.changePage();
        }

        SubSectionKeepBuffer subSectionKeepBuffer = subSectionBuilder.build(section, subSection, subReportFileList);
        if (subSectionKeepBuffer.getHeight() > 0) {
            reportControlManager.addSubSection(subSectionKeepBuffer);
        }

        if (isNewPage == NewPageType.After || isNewPage == NewPageType.BeforeAfter) {
            reportControlManager.changePage();
        }
    }

    //  ===============================================================================================================  //
    //  [ SECTION BUILDING - SubReport ]
    //  ===============================================================================================================  //

    protected void buildSubSectionSubReport(FormSubSectionSubReport subSectionSubReport, FormSection section, HashMap<String, TheReportFile> subReportFileList) {
        boolean isFollowMainReportFrame = subSectionSubReport.getFollowMainReportFrame();
        boolean continuePageNumber = subSectionSubReport.getContinuePageNumber();

        // When a field names the sub-report, its XML is read from the current record and the
        // sub-report definition is created on the subsection before use.
        if (subSectionSubReport.getUrlFileField() != null) {
            String subReportXml = context.getFieldValue(subSectionSubReport.getUrlFileField());
            SubSectionCreator.createSubSectionSubReport(subReportXml, subSectionSubReport, reportControlManager.getStyleManager(), section, null, context.getLog());
        }

        FormReport subFormReport = subSectionSubReport.getSubreport();
        if (subFormReport == null) {
            return;
        }

        // Context and page builder are entered here and left in reverse order below; the returned
        // outer view is restored by context.endSubReport.
        RecordSetView beforRecordSetView = context.startSubReport(reportControlManager, subSectionSubReport, isFollowMainReportFrame, continuePageNumber);
        getPageBuilder().startSubReport(isFollowMainReportFrame, subFormReport.getPageStyleKey(), subFormReport.getBackground(), subFormReport.getForeground());
        if (subSectionSubReport.isSubReportKeepTogether() && !reportControlManager.isSectionLoopPage()) {
            reportControlManager.startKeepTogether(false);
        }
        // A fresh builder sharing the manager writes the sub-report onto the same pages; deleteMe
        // is called once it finishes.
        ReportControlRepeatBuilder builder = new ReportControlRepeatBuilder(context, reportControlManager);
        builder.build(subFormReport, subReportFileList);
        builder.deleteMe();

        if (subSectionSubReport.isSubReportKeepTogether() && !reportControlManager.isSectionLoopPage()) {
            reportControlManager.endKeepTogether();
        }
        getPageBuilder().endSubReport(isFollowMainReportFrame, reportControlManager);
        context.endSubReport(beforRecordSetView, subSectionSubReport, isFollowMainReportFrame, continuePageNumber);
    }

    /**
     * A hidden Default subsection draws nothing but still honours its new-page setting, 5250
     * override included, so BeforeAfter gives two page changes; hidden sub-reports do nothing.
     */
    private void buildHideSubSection(FormSubSection subSection, FormSection section) {
        if (subSection.getFormSubSectionType() == FormSubSectionType.Default) {
            FormSubSectionDefault subSectionDefault = (FormSubSectionDefault) subSection;

            NewPageType isNewPage = subSectionDefault.getNewPage();

            String runValue = ConditionalStyleRun.run(subSection.getConditionalStyleList(), 5250, context.getRecordSetViewManager());

            if (runValue != null) {
                isNewPage = NewPageType.valueOf(Short.parseShort(runValue));
            }

            if (isNewPage == NewPageType.Before || isNewPage == NewPageType.BeforeAfter) {
                reportControlManager.changePage();
            }

            if (isNewPage == NewPageType.After || isNewPage == NewPageType.BeforeAfter) {
                reportControlManager.changePage();
            }
        }
    }

    /**
     * Sets the filler template directly; the counter is untouched, so fillers appear only after
     * detail builds have counted.
     */
    public void setSectionLoop(FormSectionDE sectionLoop) {
        this.sectionLoop = sectionLoop;
    }
}
