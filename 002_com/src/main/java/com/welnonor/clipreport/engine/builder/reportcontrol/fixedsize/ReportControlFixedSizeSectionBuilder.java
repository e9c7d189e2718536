/*
 * Lays out report sections into fixed-size pages through a shared ReportControlFixedSizeManager.
 * For each subsection it decides whether the subsection is visible, then routes it to a subreport
 * build, to the keep-blank block or straight onto the page. Passes of a repeating detail section
 * (FormSectionDE) are counted in sectionLoopCount. When another section later builds a visible
 * subsection, checkDefaultSectionLoop first pads that pending loop with empty-row details up to
 * its repeat number and may shift page or column. The manager's section-loop-page flag ties these
 * together: while it is set, default subsections go to the keep-blank block and subreport
 * keep-together is skipped.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.fixedsize;

import com.welnonor.clipreport.base.enums.NewPageType;
import com.welnonor.clipreport.base.enums.SectionRepeatResetType;
import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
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

public class ReportControlFixedSizeSectionBuilder {

    protected Context context;
    protected ReportControlFixedSizeManager reportControlManager;
    /**
     * Shares this builder's context and manager, so the buffers it produces go through the same
     * page manager.
     */
    protected ReportControlFixedSizeSubSectionBuilder subSectionBuilder;

    // for section loop
    protected int sectionLoopCount;
    /**
     * Last repeating section that built output; together with a nonzero sectionLoopCount it marks
     * a loop still waiting for padding, and checkDefaultSectionLoop clears the count once padded.
     */
    protected FormSectionDE sectionLoop;

    public ReportControlFixedSizeSectionBuilder(Context context, ReportControlFixedSizeManager reportControlManager) {
        this.context = context;
        this.reportControlManager = reportControlManager;
        this.sectionLoopCount = 0;
        subSectionBuilder = new ReportControlFixedSizeSubSectionBuilder(this.context, reportControlManager);
    }

    /**
     * Does nothing unless the manager's isEndReportControl returns true. A pending section loop is
     * padded just before each visible subsection, so the padding lands ahead of this section's
     * output; hidden subsections go to buildHideSubSection.
     */
    public void build(FormSection section, HashMap<String, TheReportFile> subReportFileList) {

        if (reportControlManager.isEndReportControl() == false)
            return;

        int size = section.getSubSectionCount();
        // 섹션 Keep together
        if (section.isSectionKeepTogether()) {
            // The matching endKeepTogether runs after the loop, so all subsections of the section
            // fall in one keep-together span.
            reportControlManager.startKeepTogether(false);
        }

        for (int i = 0; i < size; i++) {

            FormSubSection subSection = section.getSubSection(i);

            if (checkSubSectionVisible(subSection)) {
                // Runs before every visible subsection, but padding happens only once, because the
                // call sets sectionLoopCount to zero and later calls find nothing pending.
                checkDefaultSectionLoop(subReportFileList);
                // 서브 섹션 빌드 하기
                buildSubSection(subSection, section, subReportFileList);

            } else {
                buildHideSubSection(subSection, section);
            }
        }
        if (section.isSectionKeepTogether()) {
            reportControlManager.endKeepTogether();
        }
    }

    /**
     * Builds one pass of a repeating detail section. Unlike the public build, it neither checks
     * isEndReportControl nor pads a pending loop first; instead it records itself as the pending
     * loop when anything was built.
     */
    protected void build(FormSectionDE section, HashMap<String, TheReportFile> subReportFileList) {

        int subCount = section.getSubSectionCount();
        // 섹션 Keep together
        if (section.isSectionKeepTogether()) {
            reportControlManager.startKeepTogether(false);
        }
        boolean hasBuild = false;
        for (int index = 0; index < subCount; index++) {
            FormSubSection subSection = section.getSubSection(index);
            if (checkSubSectionVisible(subSection)) {
                // 서브 섹션 빌드 하기
                buildSubSection(subSection, section, subReportFileList);
                hasBuild = true;
            } else {
                buildHideSubSection(subSection, section);
            }
        }
        // Only passes that produced output count toward the loop, so a pass whose subsections are
        // all hidden neither advances the count nor triggers a shift.
        if (hasBuild) {
            sectionLoopCount++;
            sectionLoop = section;
            // A repeat number of -1 is treated as 999.
            int repeatNumber = sectionLoop.getRepeatNumber() == -1 ? 999 : sectionLoop.getRepeatNumber();
            // The zero check keeps the modulo from throwing ArithmeticException. Example: repeat
            // number 3 shifts after the 3rd, 6th and 9th built pass.
            if (sectionLoopCount != 0 && repeatNumber != 0 && (sectionLoopCount % repeatNumber) == 0) {
                shiftPageAndColumn();
            }
        }

        if (section.isSectionKeepTogether()) {
            reportControlManager.endKeepTogether();
        }
    }

    /**
     * Applies the loop's repeat operation: ShiftPage starts a new page, ShiftColumn a new column,
     * and any other value does nothing.
     */
    private void shiftPageAndColumn() {
        switch (sectionLoop.getRepeatOperation()) {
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

    /**
     * Follows the same flow as the public build, and also registers each subsection that was built
     * as a default subsection of repeatSection; hidden ones are not added.
     */
    protected void buildGroup(FormSection repeatSection, FormSection section, HashMap<String, TheReportFile> subReportFileList) {
        if (reportControlManager.isEndReportControl() == false)
            return;

        int subCount = section.getSubSectionCount();
        // 섹션 Keep together
        if (section.isSectionKeepTogether()) {
            reportControlManager.startKeepTogether(false);
        }
        for (int index = 0; index < subCount; index++) {
            FormSubSection subSection = section.getSubSection(index);
            if (checkSubSectionVisible(subSection)) {
                checkDefaultSectionLoop(subReportFileList);
                // 서브 섹션 빌드 하기
                buildSubSection(subSection, section, subReportFileList);
                repeatSection.addNewSubSectionDefault(subSection);
            } else {
                buildHideSubSection(subSection, section);
            }
        }
        if (section.isSectionKeepTogether()) {
            reportControlManager.endKeepTogether();
        }
    }

    /**
     * Starts from the subsection's static visibility and lets the conditional style stored under
     * key 4800, evaluated against the current row, override it. A null result keeps the starting
     * value, "true" or "1" in any case means visible, and any other string means hidden. Example:
     * "TRUE" keeps a visible subsection shown, and "0" hides it.
     */
    protected boolean checkSubSectionVisible(FormSubSection subSection) {
        boolean visible = subSection.isVisible();
        if (visible) {
            if (subSection.getConditionalStyleList().getSize() > 0) {
                ConditionCheckData checkData = new ConditionCheckData();
                checkData.setRecordSetViewManager(context.getRecordSetViewManager());
                checkData.setCurrentRow(context.getCurrentRecordSetView().getCurrentRow());
                // 4800: visible 조건부 스타일
                FormConditionalStyle conditionStyle = subSection.getConditionalStyleList().find(4800);
                String result = ConditionStyleRun.run(conditionStyle, checkData);
                if (result == null) {
                } else if (result.compareToIgnoreCase("true") == 0 || result.compareToIgnoreCase("1") == 0) {

                } else {
                    visible = false;
                }
            }
        } else {
            // 첫번째 조건부 스타일이 visible을 설정하면 이 섹션은 보여줄 수 있다.
            if (subSection.getConditionalStyleList().getSize() > 0) {
                ConditionCheckData checkData = new ConditionCheckData();
                checkData.setRecordSetViewManager(context.getRecordSetViewManager());
                checkData.setCurrentRow(context.getCurrentRecordSetView().getCurrentRow());
                FormConditionalStyle conditionStyle = subSection.getConditionalStyleList().find(4800);
                String result = ConditionStyleRun.run(conditionStyle, checkData);
                if (result == null) {

                } else if (result.compareToIgnoreCase("true") == 0 || result.compareToIgnoreCase("1") == 0) {
                    // Only this hidden-to-visible switch sets conditionVisible on the page
                    // builder; a subsection that was already visible does not.
                    visible = true;
                    getPageBuilder().setConditionVisible(true);
                } else {
                    visible = false;
                }
            }
            // A statically hidden subsection still counts as visible when a page-level 4800 style
            // exists, even though that style is not evaluated here.
            if (visible == false && subSection.getConditionalStyleList().getPageSize() > 0) {
                FormConditionalStyle conditionStyle = subSection.getConditionalStyleList().findPage(4800);
                if (conditionStyle != null) {
                    visible = true;
                }
            }
        }
        return visible;
    }

    /**
     * Pads a pending section loop with blank details so its pass count reaches a multiple of the
     * repeat number, then shifts page or column if any padding was added. Nothing happens when no
     * loop is pending; otherwise sectionLoopCount ends at zero, even when the repeat number is 0
     * and no padding is built.
     */
    void checkDefaultSectionLoop(HashMap<String, TheReportFile> subReportFileList) {
        if (sectionLoopCount != 0 && sectionLoop != null) {

            int move = 0;
            int resetNumber = sectionLoop.getRepeatNumber();
            if (resetNumber != 0) {
                // The flag value on entry; it decides below whether this call closes the
                // keep-blank block.
                boolean sectionLoopPage = reportControlManager.isSectionLoopPage();

                // An unlimited repeat (999 or -1) is forced to a per-page reset with a period of
                // 999, which also changes the section's stored reset type.
                if (resetNumber == 999 || resetNumber == -1) {
                    sectionLoop.setRepeatReset(SectionRepeatResetType.Page);
                    resetNumber = 999;
                }

                switch (sectionLoop.getRepeatReset()) {
                    case None:
                        // None pads up to the first period only. Example: period 5 and count 3
                        // give 2; with count 7 the move is negative, so no padding or shift
                        // happens.
                        move = resetNumber - sectionLoopCount;
                        break;
                    case Continue: {
                        // 연속
                        int restCount = resetNumber;
                        // Rounds up to the next multiple of the period. Example: period 4 and
                        // count 6 give restCount 8 and move 2; count 8 gives move 0.
                        while (restCount < sectionLoopCount) {
                            restCount = restCount + resetNumber;
                        }
                        move = restCount - sectionLoopCount;
                        break;
                    }
                    case Page:
                        // Setting this flag makes buildSubSection send the padding's default
                        // subsections to the keep-blank block instead of the page.
                        reportControlManager.setSectionLoopPage(true);
                        // 페이지
                        while (sectionLoopCount > resetNumber) {
                            // Reduces the count until it is at most the period. Example: period 4
                            // and count 10 become 6, then 2, giving move 2; count 4 stays 4,
                            // giving move 0.
                            sectionLoopCount = sectionLoopCount - resetNumber;
                        }
                        move = resetNumber - sectionLoopCount;
                        if (move < 0)
                            move = resetNumber + move;
                        break;
                    default:
                        break;
                }

                // The repeated-section flag is raised only around the padding builds and lowered
                // right after them.
                context.getRecordSetViewManager().setRepeatedSection(true);

                for (int i = 0; i < move; i++) {
                    // 빈 데이터로 디테일을 반복 출력한다.
                    buildDetail(sectionLoop, subReportFileList);
                }

                context.getRecordSetViewManager().setRepeatedSection(false);

                // Only a call that found the section-loop-page flag clear on entry closes the
                // keep-blank block and clears the flag; if the flag was already set, both are left
                // as they are.
                if (sectionLoopPage == false) {
                    reportControlManager.endKeepBlankSubSction();
                    reportControlManager.setSectionLoopPage(false);
                }

                // Shifts only when move is positive, so a count that is already an exact multiple
                // of the period adds neither padding nor a shift here.
                shiftPageAndColumn(move);
            }
            sectionLoopCount = 0;
        }
    }

    private void shiftPageAndColumn(int move) {
        if (move > 0) {
            switch (sectionLoop.getRepeatOperation()) {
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
     * Builds the section once against a fresh empty row sized to the form's running-total and
     * formula field counts, then puts back the row that was current before, so the real record
     * position is the same after padding.
     */
    private void buildDetail(FormSection section, HashMap<String, TheReportFile> subReportFileList) {

        RecordNodeRow saveNode = context.getCurrentRecordSetView().getCurrentRow();
        // 데이터를 공백인 상태로 만들어서 출력한다.
        FormData formData = context.getCurrentRecordSetView().getFormData();
        RecordNodeRow newNode = new RecordNodeRow(null, formData.getRunningTotalFieldList().size(), formData.getFormulaFieldList().size());
        context.getCurrentRecordSetView().setCurrentRow(newNode);
        buildDefault(section, subReportFileList);

        // 저장된 노드를 복원
        context.getCurrentRecordSetView().setCurrentRow(saveNode);
    }

    /**
     * Builds every subsection of the section without keep-together handling and without padding a
     * pending loop; buildDetail uses it for each padding pass.
     */
    protected void buildDefault(FormSection section, HashMap<String, TheReportFile> subReportFileList) {

        if (reportControlManager.isEndReportControl() == false)
            return;

        int subCount = section.getSubSectionCount();
        for (int i = 0; i < subCount; i++) {
            FormSubSection subSection = section.getSubSection(i);
            if (checkSubSectionVisible(subSection)) {
                // 서브 섹션 빌드 하기
                buildSubSection(subSection, section, subReportFileList);
            } else {
                buildHideSubSection(subSection, section);
            }
        }
    }

    /**
     * Builds an embedded subreport with a nested ReportControlFixedSizeBuilder that shares this
     * context and manager. When a URL file field is set, the subreport is first created from that
     * field's current value; if no subreport exists afterwards, nothing is built. The record set
     * view returned by context.startSubReport is handed back to context.endSubReport, and the page
     * builder is closed before the context.
     */
    protected void buildSubSectionSubReport(FormSubSectionSubReport subSection, FormSection section, HashMap<String, TheReportFile> subReportFileList) {

        if (reportControlManager.isEndReportControl() == false)
            return;

        boolean followMainReport = subSection.getFollowMainReportFrame();
        boolean continuePageNumber = subSection.getContinuePageNumber();

        if (subSection.getUrlFileField() != null) {
            // URL을 가져와 SubReport 를 Creator 한다.
            SubSectionCreator.createSubSectionSubReport(context.getFieldValue(subSection.getUrlFileField()), subSection, reportControlManager.getStyleManager(), section, subReportFileList, context.getLog());
        }

        FormReport formReport = subSection.getSubreport();
        if (formReport == null) {

            return;
        }

        RecordSetView beforeRecoredSetView = context.startSubReport(reportControlManager, subSection, followMainReport, continuePageNumber);
        if (followMainReport == false) {
            // This flag is only ever set to false here; a subreport that follows the main report
            // leaves the page builder's setting untouched.
            getPageBuilder().setFollowMainReport(false);
        }
        getPageBuilder().startSubReport(followMainReport, formReport.getPageStyleKey());

        // Section Loop의 경우 keepTogether를 처리하지 않는다.
        if (subSection.isSubReportKeepTogether() && reportControlManager.isSectionLoopPage() == false)
            reportControlManager.startKeepTogether(false);

        ReportControlFixedSizeBuilder builder = new ReportControlFixedSizeBuilder(context, reportControlManager, formReport.isPageSubSection());
        builder.build(formReport, subReportFileList);
        builder.deleteMe();
        // Section Loop의 경우 keepTogether를 처리하지 않는다.
        if (subSection.isSubReportKeepTogether() && reportControlManager.isSectionLoopPage() == false)
            reportControlManager.endKeepTogether();
        getPageBuilder().endSubReport(followMainReport, reportControlManager);
        context.endSubReport(beforeRecoredSetView, subSection, followMainReport, continuePageNumber);
    }

    private void buildHideSubSection(FormSubSection subSection, FormSection section) {
        FormSubSectionType subSectionType = subSection.getFormSubSectionType();
        switch (subSectionType) {
            case SubReport:
                break;
            case Default:
                break;
            default:
                break;

        }
    }

    /**
     * Dispatches by subsection type; types other than SubReport and Default are skipped. The casts
     * rely on the type tag matching the runtime class.
     */
    protected void buildSubSection(FormSubSection subSection, FormSection section, HashMap<String, TheReportFile> subReportFileList) {
        if (reportControlManager.isEndReportControl() == false)
            return;

        FormSubSectionType subSectionType = subSection.getFormSubSectionType();
        switch (subSectionType) {
            case SubReport:
                // Keep-together is skipped while the section-loop-page flag is set, the same rule
                // buildSubSectionSubReport applies inside.
                if (((FormSubSectionSubReport) subSection).isSubReportKeepTogether() && reportControlManager.isSectionLoopPage() == false)
                    reportControlManager.startKeepTogether(false);

                buildSubSectionSubReport((FormSubSectionSubReport) subSection, section, subReportFileList);

                if (((FormSubSectionSubReport) subSection).isSubReportKeepTogether() && reportControlManager.isSectionLoopPage() == false)
                    reportControlManager.endKeepTogether();
                break;
            case Default:
                if (reportControlManager.isSectionLoopPage()) {
                    // section loop 에서 keepBlank subSection 추가
                    buildBlankSubSection(section, (FormSubSectionDefault) subSection, subReportFileList);
                } else {
                    buildDefaultSubSection(section, (FormSubSectionDefault) subSection, subReportFileList);
                }

                break;
            default:
                break;
        }
    }

    /**
     * section loop 인 경우 subSection을 keepBlank block에 저장한다.
     */
    protected void buildBlankSubSection(FormSection section, FormSubSectionDefault subSection, HashMap<String, TheReportFile> subReportFileList) {
        // A buffer with zero height is dropped instead of being added to the block.
        SubSectionKeepBuffer builded = subSectionBuilder.build(section, subSection, subReportFileList);
        if (builded.getHeight() > 0) {
            // keepBlank subSection block에 저장한다.
            reportControlManager.addBlankSubSection(builded, reportControlManager.isSectionLoopPage());
        }
    }

    /**
     * Page breaks from the subsection's NewPage setting happen before and after the build even
     * when the built buffer has zero height and is not added; BeforeAfter triggers both breaks.
     */
    protected void buildDefaultSubSection(FormSection section, FormSubSectionDefault subSection, HashMap<String, TheReportFile> subReportFileList) {
        if (reportControlManager.isEndReportControl() == false)
            return;

        NewPageType newPage = subSection.getNewPage();
        if (newPage == NewPageType.Before || newPage == NewPageType.BeforeAfter) {
            reportControlManager.changePage();
        }

        SubSectionKeepBuffer subSectionKeep = subSectionBuilder.build(section, subSection, subReportFileList);
        if (subSectionKeep.getHeight() > 0) {
            // 서브 섹션을 Page에 추가한다.
            reportControlManager.addSubSection(subSectionKeep);
        }

        if (newPage == NewPageType.After || newPage == NewPageType.BeforeAfter) {
            reportControlManager.changePage();
        }
    }

    protected ReportControlFixedSizePageBuilder getPageBuilder() {
        return reportControlManager.getPageBuilder();
    }

    /**
     * Sets the loop section without touching sectionLoopCount, so no padding follows until the
     * count is nonzero.
     */
    public void setSectionLoop(FormSectionDE loop) {
        this.sectionLoop = loop;
    }

}
