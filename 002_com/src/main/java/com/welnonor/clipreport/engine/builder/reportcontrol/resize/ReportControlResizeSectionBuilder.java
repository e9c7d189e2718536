/*
 * Lays out one report section at a time by walking its sub-sections in order and deciding each
 * one's visibility from its conditional style list. Visible default sub-sections are built by the
 * shared subSectionBuilder into SubSectionKeepBuffers and handed to reportControlManager, and
 * sub-report sub-sections run a nested ReportControlResizeBuilder. Hidden default sub-sections
 * only apply their page breaks. For repeating detail sections (FormSectionDE) it counts visible
 * rows in sectionLoopCount and remembers the section in sectionLoop. Before the next non-detail
 * section, or on an explicit checkDefaultSectionLoop call, it pads the run with blank rows up to
 * the repeat number and then shifts page or column.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.resize;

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

public class ReportControlResizeSectionBuilder {
    protected Context context;

    protected ReportControlResizeManager reportControlManager;

    /**
     * Number of visible repeating detail sections built since the last reset;
     * checkDefaultSectionLoop pads from this value and sets it back to 0.
     */
    protected int sectionLoopCount;
    /**
     * Last visible repeating detail section; its repeat number, reset type and operation drive
     * padding and page or column shifts.
     */
    protected FormSectionDE sectionLoop;
    protected ReportControlResizeSubSectionBuilder subSectionBuilder;


    public ReportControlResizeSectionBuilder(Context context, ReportControlResizeManager manager) {
        this.context = context;
        this.reportControlManager = manager;
        this.sectionLoopCount = 0;
        this.subSectionBuilder = new ReportControlResizeSubSectionBuilder(this.context, this.reportControlManager);

    }

    // build
    public void build(FormSection section, HashMap<String, TheReportFile> subReportFileList) {
        int count = section.getSubSectionCount();

        // Each visible sub-section first settles any pending detail run through
        // checkDefaultSectionLoop, so blank padding lands before the new content.
        for (int index = 0; index < count; index++) {
            FormSubSection subSection = section.getSubSection(index);
            if (checkSubSectionVisible(subSection)) {
                checkDefaultSectionLoop(subReportFileList);
                buildSubSection(subSection, section, subReportFileList);
            } else {
                buildHideSubSection(subSection, section);
            }
        }
    }

    protected void build(FormSectionDE section, HashMap<String, TheReportFile> subReportFileList) {
        int count = section.getSubSectionCount();

        // The keep-together block wraps all sub-sections of the section, so the whole detail row
        // is kept as one unit.
        if (section.isSectionKeepTogether()) {
            reportControlManager.startKeepTogether(false);
        }

        boolean isSectionVisible = false;

        for (int index = 0; index < count; index++) {
            FormSubSection subSection = section.getSubSection(index);
            if (checkSubSectionVisible(subSection)) {
                buildSubSection(subSection, section, subReportFileList);
                isSectionVisible = true;
            } else {
                buildHideSubSection(subSection, section);
            }
        }

        // Only a row with at least one visible sub-section counts toward the repeat number.
        if(isSectionVisible) {
            sectionLoopCount++;
            this.sectionLoop = section;
            if(sectionLoopCount != 0) {
                // A repeat number of -1 is treated as 999. Example: repeat number 3 and the third
                // visible row gives 3 % 3 == 0, so the page or column shifts after that row; a
                // repeat number of 0 never shifts here.
                final int resetNumber = sectionLoop.getRepeatNumber() == -1 ? 999 : sectionLoop.getRepeatNumber();
                if (resetNumber != 0 && sectionLoopCount % resetNumber == 0) {
                    shiftPageAndColumn();
                }
            }
        }

        if (section.isSectionKeepTogether()) {
            reportControlManager.endKeepTogether();
        }
    }

    private void shiftPageAndColumn() {
        switch (sectionLoop.getRepeatOperation()) {
            case ShiftPage:
                reportControlManager.changePage();
                break;
            case ShiftColumn:
                reportControlManager.changeColumn();
                break;
        }
    }

    /**
     * Same walk as build, but each visible sub-section is also added to repeatSection, the copy
     * that the total-group builder pushes as a repeated group header.
     */
    protected void buildGroup(FormSection repeatSection, FormSection section, HashMap<String, TheReportFile> subReportFileList) {
        int count = section.getSubSectionCount();

        for (int index = 0; index < count; index++) {
            FormSubSection subSection = section.getSubSection(index);
            if (checkSubSectionVisible(subSection)) {
                checkDefaultSectionLoop(subReportFileList);
                buildSubSection(subSection, section, subReportFileList);
                repeatSection.addNewSubSectionDefault(subSection);
            } else {
                buildHideSubSection(subSection, section);
            }
        }
    }

    // check
    protected boolean checkSubSectionVisible(FormSubSection subSection) {
        boolean visible = subSection.isVisible();
        if (visible) {
            if (subSection.getConditionalStyleList().getSize() > 0) {
                ConditionCheckData checkData = new ConditionCheckData();
                checkData.setRecordSetViewManager(context.getRecordSetViewManager());
                checkData.setCurrentRow(context.getCurrentRecordSetView().getCurrentRow());

                FormConditionalStyle conditionalStyle = subSection.getConditionalStyleList().find(4800);
                String value = ConditionStyleRun.run(conditionalStyle, checkData);

                if (value != null) {
                    if (value.compareToIgnoreCase("true") == 0 || value.compareToIgnoreCase("1") == 0) {
                        visible = true;
                    } else {
                        return false;
                    }
                }
            }
        } else {
            if (subSection.getConditionalStyleList().getSize() > 0) {
                ConditionCheckData checkData = new ConditionCheckData();
                checkData.setRecordSetViewManager(context.getRecordSetViewManager());
                checkData.setCurrentRow(context.getCurrentRecordSetView().getCurrentRow());

                FormConditionalStyle conditionalStyle = subSection.getConditionalStyleList().find(4800);
                String value = ConditionStyleRun.run(conditionalStyle, checkData);

                if (value != null) {
                    if (value.compareToIgnoreCase("true") == 0 || value.compareToIgnoreCase("1") == 0) {
                        visible = true;
                        getPageBuilder().setConditionVisible(true);
                        return true;
                    } else {
                        visible = false;
                    }
                }
            }

            if (!visible && subSection.getConditionalStyleList().getPageSize() > 0) {
                FormConditionalStyle formConditionalStyle = subSection.getConditionalStyleList().findPage(4800);
                if (formConditionalStyle != null) {
                    visible = true;
                }
            }

        }

        return visible;
    }

    /**
     * Pads an unfinished run of repeating detail rows with blank rows. It does nothing when no row
     * has been counted or no loop section is set.
     */
    void checkDefaultSectionLoop(HashMap<String, TheReportFile> subReportFileList) {
        if (sectionLoopCount == 0 || sectionLoop == null) {
            return;
        }

        int reset = 0;
        int resetNumber = sectionLoop.getRepeatNumber();
        boolean parentSectionLoop = reportControlManager.isSectionLoopPage();
        // A repeat number of 0 means no padding, so only the counter is cleared.
        if (resetNumber == 0) {
            sectionLoopCount = 0;
            return;
        } else if (resetNumber == 999 || resetNumber == -1) {
            sectionLoop.setRepeatReset(SectionRepeatResetType.Page);
            resetNumber = 999;
        }

        switch (sectionLoop.getRepeatReset()) {
            case Continue:
                // Continue grows the target by the repeat number until it reaches the count.
                // Example: repeat 4 and count 10 gives 4, 8, 12, so 2 blank rows are added.
                while (resetNumber < sectionLoopCount) {
                    resetNumber += sectionLoop.getRepeatNumber();
                }
                reset = resetNumber - sectionLoopCount;
                break;
            case None:
                // With None the difference can be negative, and then the padding loop below does
                // not run.
                reset = resetNumber - sectionLoopCount;
                break;
            case Page:
                // Setting the section-loop-page flag makes buildSubSection send default
                // sub-sections down the blank path while the padding rows are built.
                reportControlManager.setSectionLoopPage(true);

                // Reduces the count to its place in the current block. Example: repeat 4 and count
                // 10 gives 10, 6, 2, so 2 blank rows are added; count 8 stops at 4, so 0 are
                // added.
                while (sectionLoopCount > resetNumber) {
                    sectionLoopCount -= resetNumber;
                }
                reset = resetNumber - sectionLoopCount;
                if (reset < 0) {
                    reset += resetNumber;
                }
                break;
        }

        // fill the remaining repeat slots with empty detail rows
        context.getRecordSetViewManager().setRepeatedSection(true);

        // Each padding row is a detail build against an empty row, while the record set view
        // manager is flagged as a repeated section.
        for (int index = 0; index < reset; index++) {
            buildDetail(sectionLoop, subReportFileList);
        }

        context.getRecordSetViewManager().setRepeatedSection(false);

        // When an outer caller already had the flag set, it is left on for that caller to end.
        if (!parentSectionLoop) {
            reportControlManager.endKeepBlankSubSction();
            reportControlManager.setSectionLoopPage(false);
        }

        // The page or column shifts only when at least one padding row was added.
        shiftPageAndColumn(reset);

        sectionLoopCount = 0;
    }

    private void shiftPageAndColumn(int count) {
        if (count > 0) {
            switch (sectionLoop.getRepeatOperation()) {
                case ShiftPage:
                    reportControlManager.changePage();
                    break;
                case ShiftColumn:
                    reportControlManager.changeColumn();
                    break;
            }
        }
    }

    /**
     * Swaps in a fresh row sized to the form's running-total and formula field counts, builds the
     * section against it, and restores the previous row so the caller's position is unchanged.
     */
    private void buildDetail(FormSection section, HashMap<String, TheReportFile> subReportFileList) {
        RecordNodeRow beforeNode = context.getCurrentRecordSetView().getCurrentRow();
        FormData formData = context.getCurrentRecordSetView().getFormData();
        RecordNodeRow node = new RecordNodeRow(null, formData.getRunningTotalFieldList().size(), formData.getFormulaFieldList().size());
        context.getCurrentRecordSetView().setCurrentRow(node);

        buildDefault(section, subReportFileList);

        context.getCurrentRecordSetView().setCurrentRow(beforeNode);
    }

    protected void buildDefault(FormSection section, HashMap<String, TheReportFile> subReportFileList) {
        int count = section.getSubSectionCount();

        for (int index = 0; index < count; index++) {
            FormSubSection subSection = section.getSubSection(index);
            if (checkSubSectionVisible(subSection)) {
                buildSubSection(subSection, section, subReportFileList);
            } else {
                buildHideSubSection(subSection, section);
            }
        }
    }

    /**
     * When a URL file field is set, the sub-report is first created from that field's value in the
     * current row. Then the context, the page builder and a nested builder are started and ended
     * in mirrored order around the sub-report build.
     */
    protected void buildSubSectionSubReport(FormSubSectionSubReport subSectionSubReport, FormSection section, HashMap<String, TheReportFile> subReportFileList) {
        boolean followMainReport = subSectionSubReport.getFollowMainReportFrame();
        boolean continueNumber = subSectionSubReport.getContinuePageNumber();

        if (subSectionSubReport.getUrlFileField() != null) {
            // Runs before getSubreport below, so the sub-report can come from this call.
            SubSectionCreator.createSubSectionSubReport(context.getFieldValue(subSectionSubReport.getUrlFileField()), subSectionSubReport, reportControlManager.getStyleManager(), section, null, context.getLog());
        }

        FormReport formReport = subSectionSubReport.getSubreport();
        if (formReport != null) {
            // The returned view is the one active before the sub-report; it is handed back to
            // endSubReport to restore it.
            RecordSetView beforeRecoredSetView = context.startSubReport(reportControlManager, subSectionSubReport, followMainReport, continueNumber);

            getPageBuilder().startSubReport(followMainReport, formReport.getPageStyleKey());

            ReportControlResizeBuilder reportBuilder = new ReportControlResizeBuilder(context, reportControlManager);
            reportBuilder.build(formReport, subReportFileList);
            reportBuilder.deleteMe();

            getPageBuilder().endSubReport(followMainReport, reportControlManager);
            context.endSubReport(beforeRecoredSetView, subSectionSubReport, followMainReport, continueNumber);
        }
    }

    // build sub section
    private void buildHideSubSection(FormSubSection subSection, FormSection section) {
        switch (subSection.getFormSubSectionType()) {
            case Default:
                FormSubSectionDefault subSectionDefault = (FormSubSectionDefault) subSection;
                {
                    NewPageType isNewPageType = subSectionDefault.getNewPage();
                    // A non-null result under key 5250 replaces the sub-section's NewPageType with
                    // the type whose code is the parsed short; a non-numeric value throws
                    // NumberFormatException.
                    String value = ConditionalStyleRun.run(subSection.getConditionalStyleList(), 5250, context.getRecordSetViewManager());
                    if (value != null) {
                        isNewPageType = NewPageType.valueOf(Short.parseShort(value));
                    }
                    // BeforeAfter passes both checks, so it changes page twice.
                    if (isNewPageType == NewPageType.Before || isNewPageType == NewPageType.BeforeAfter) {
                        reportControlManager.changePage();
                    }
                    if (isNewPageType == NewPageType.After || isNewPageType == NewPageType.BeforeAfter) {
                        reportControlManager.changePage();
                    }
                }
                break;
            default:
                break;
        }
    }

    protected void buildSubSection(FormSubSection subSection, FormSection section, HashMap<String, TheReportFile> subReportFileList) {
        switch (subSection.getFormSubSectionType()) {
            case Default:
                // While in section-loop-page mode, default sub-sections are built as blank padding
                // instead of normal content.
                if (reportControlManager.isSectionLoopPage()) {
                    buildBlankSubSection(section, (FormSubSectionDefault) subSection, subReportFileList);
                } else {
                    buildDefaultSubSection(section, (FormSubSectionDefault) subSection, subReportFileList);
                }
                break;
            case SubReport:
                // Keep-together for sub-reports applies only outside section-loop-page mode, and
                // the same test is repeated after the build so start and end stay paired.
                if (((FormSubSectionSubReport) subSection).isSubReportKeepTogether() && !reportControlManager.isSectionLoopPage()) {
                    reportControlManager.startKeepTogether(false);
                }
                buildSubSectionSubReport((FormSubSectionSubReport) subSection, section, subReportFileList);
                if (((FormSubSectionSubReport) subSection).isSubReportKeepTogether() && !reportControlManager.isSectionLoopPage()) {
                    reportControlManager.endKeepTogether();
                }
                break;
            default:
                break;
        }
    }

    protected void buildBlankSubSection(FormSection section, FormSubSectionDefault subSection, HashMap<String, TheReportFile> subReportFileList) {
        SubSectionKeepBuffer subSectionKeep = this.subSectionBuilder.build(
                section,
                subSection,
                subReportFileList);
        // Sub-sections that come out with zero height are not added.
        if (subSectionKeep.getHeight() > 0) {
            reportControlManager.addBlankSubSection(subSectionKeep, reportControlManager.isSectionLoopPage());
        }
    }

    protected void buildDefaultSubSection(FormSection section, FormSubSectionDefault subSection, HashMap<String, TheReportFile> subReportFileList) {
        NewPageType isNewPageType = subSection.getNewPage();

        // The page break before is applied ahead of the build, and the one after follows adding
        // the content.
        if (isNewPageType == NewPageType.Before || isNewPageType == NewPageType.BeforeAfter) {
            reportControlManager.changePage();
        }

        SubSectionKeepBuffer subSectionKeep = subSectionBuilder.build(
                section,
                subSection,
                subReportFileList);
        if (subSectionKeep.getHeight() > 0) {
            reportControlManager.addSubSection(subSectionKeep);
        }

        if (isNewPageType == NewPageType.After || isNewPageType == NewPageType.BeforeAfter) {
            reportControlManager.changePage();
        }
    }

    protected ReportControlResizePageBuilder getPageBuilder() {
        return reportControlManager.getPageBuilder();
    }


    public void setSectionLoop(FormSectionDE sectionLoop) {
        this.sectionLoop = sectionLoop;
    }


}
