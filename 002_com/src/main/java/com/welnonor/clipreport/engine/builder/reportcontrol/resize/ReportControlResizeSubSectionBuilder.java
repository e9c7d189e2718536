/*
 * Builds one default sub-section into a DocumentReportControlSubSection, wrapped in a
 * SubSectionKeepBuffer and parented to the manager's document report. Condition data for the
 * current row is built first, then rectangle, style and properties are set from the form
 * sub-section. Multi-column layout is then turned off and child controls are built into the
 * buffer, which is returned for the section builder to add to the page.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.resize;

import com.welnonor.clipreport.base.enums.NewColumnType;
import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.engine.builder.SubSectionBuilder;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

import java.util.HashMap;

public class ReportControlResizeSubSectionBuilder extends SubSectionBuilder {
    private ReportControlResizeManager manager;

    public ReportControlResizeSubSectionBuilder(Context context, ReportControlResizeManager manager) {
        super(context, manager.getStyleManager());
        this.manager = manager;
    }

    /**
     * The buffer keeps the form section and the sub-section's keep-together flag; the repeat
     * number is stored on the document sub-section and copied into the condition data.
     */
    @Override
    public SubSectionKeepBuffer build(FormSection section, FormSubSectionDefault subSection, int repeatNumber, boolean isDrilling, String drillingName, HashMap<String, TheReportFile> subReportFileList) {
        DocumentReportControlSubSection documentSubSection = new DocumentReportControlSubSection();
        SubSectionKeepBuffer subSectionBuffer = new SubSectionKeepBuffer(section, documentSubSection, subSection.isSubSectionKeepTogether());
        documentSubSection.setRepeatedSectionNumber(repeatNumber);
        documentSubSection.setParentControl(manager.getDocumentReport());

        // Conditions are evaluated against the current row and repeat number, with no this-text
        // value.
        ConditionCheckData checkData = new ConditionCheckData();
        checkData.setRecordSetViewManager(context.getRecordSetViewManager());
        checkData.setCurrentRow(context.getCurrentRecordSetView().getCurrentRow());
        checkData.setRepeatedSectionNumber(documentSubSection.getRepeatedSectionNumber());
        checkData.setThisText(null);

        setRect(documentSubSection, subSection);
        setStyle(documentSubSection, subSection, checkData);
        setProperty(subSectionBuffer, documentSubSection, subSection, checkData);

        //TODO multi column
        subSectionBuffer.setMultiColumn(false);
        // The right edge of the area is zeroed and new-column is None, matching multi-column being
        // off.
        documentSubSection.getArea().setRight(0);
        subSectionBuffer.setNewColumn(NewColumnType.None);

        // Print-at-bottom is always turned off for sub-sections built here.
        documentSubSection.setPrintAtBottom(false);
        buildChildControls(subSectionBuffer, subSection, false, subReportFileList);

        return subSectionBuffer;
    }
}
