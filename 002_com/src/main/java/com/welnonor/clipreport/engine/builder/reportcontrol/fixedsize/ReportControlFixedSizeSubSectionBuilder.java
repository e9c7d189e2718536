/*
 * Builds one default subsection into a SubSectionKeepBuffer that wraps a new
 * DocumentReportControlSubSection whose parent is the manager's document report. Subreport data is
 * cleared first. Then the rectangle, style, properties and child controls are filled in that
 * order, with conditions evaluated against the current row and the given sequence number.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.fixedsize;

import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.engine.builder.SubSectionBuilder;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

import java.util.HashMap;

public class ReportControlFixedSizeSubSectionBuilder extends SubSectionBuilder {

    /**
     * Supplies both the style manager passed to the superclass and the parent document of each
     * built control.
     */
    private ReportControlFixedSizeManager manager;

    public ReportControlFixedSizeSubSectionBuilder(Context context, ReportControlFixedSizeManager manager) {
        super(context, manager.getStyleManager());
        this.manager = manager;
    }

    @Override
    public SubSectionKeepBuffer build(FormSection section, FormSubSectionDefault subSection, int sequence, boolean sequenceRefresh, String repeateGroupFieldValue, HashMap<String, TheReportFile> hashSubReportFileList) {

        context.getRecordSetViewManager().clearAllSubReportData();

        DocumentReportControlSubSection doc = new DocumentReportControlSubSection();
        SubSectionKeepBuffer builded = new SubSectionKeepBuffer(section, doc, subSection.isSubSectionKeepTogether());
        doc.setRepeatedSectionNumber(sequence);

        doc.setParentControl(manager.getDocumentReport());

        ConditionCheckData checkData = new ConditionCheckData();
        checkData.setRecordSetViewManager(context.getRecordSetViewManager());
        checkData.setCurrentRow(context.getCurrentRecordSetView().getCurrentRow());
        // Reads the sequence back from the document set above, so conditions see the same
        // repeated-section number.
        checkData.setRepeatedSectionNumber(doc.getRepeatedSectionNumber());
        checkData.setThisText(null);

        setRect(doc, subSection);
        setStyle(doc, subSection, checkData);
        setProperty(builded, doc, subSection, checkData);
        buildChildControls(builded, subSection, section.isPageSubSection(), hashSubReportFileList);

        // Once any repeat subsections have been counted, isRepeatSubSection becomes true; this
        // method never sets it back to false.
        if (repeatSubSectionCount != 0)
            isRepeatSubSection = true;

        return builded;
    }
}
