/*
 * Builds the form-side layout of a report from its main design page: it registers a page style,
 * converts each design section into the matching form section and then settles per-group
 * record-number resets. set must run its three steps in order, because setGroups reads the group
 * headers and footers that setSections adds to the FormReport. Sections are processed in list
 * order, and that order decides both each section's index and the group level paired headers and
 * footers receive. Sub-sections of every section are delegated to SubSectionCreator, with a group
 * level of -1 for sections that belong to no group.
 */
package com.welnonor.clipreport.engine.form.creator;

import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.base.page.MainPage;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.base.sections.SectionDataFooter;
import com.welnonor.clipreport.base.sections.SectionDataHeader;
import com.welnonor.clipreport.base.sections.SectionDetail;
import com.welnonor.clipreport.base.sections.SectionGroupFooter;
import com.welnonor.clipreport.base.sections.SectionGroupHeader;
import com.welnonor.clipreport.base.sections.SectionPageFooter;
import com.welnonor.clipreport.base.sections.SectionPageHeader;
import com.welnonor.clipreport.base.sections.SectionReportFooter;
import com.welnonor.clipreport.base.sections.SectionReportHeader;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.creator.group.FormGroupCreator;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSectionDE;
import com.welnonor.clipreport.engine.form.section.FormSectionDF;
import com.welnonor.clipreport.engine.form.section.FormSectionDH;
import com.welnonor.clipreport.engine.form.section.FormSectionGF;
import com.welnonor.clipreport.engine.form.section.FormSectionGH;
import com.welnonor.clipreport.engine.form.section.FormSectionPF;
import com.welnonor.clipreport.engine.form.section.FormSectionPH;
import com.welnonor.clipreport.engine.form.section.FormSectionRF;
import com.welnonor.clipreport.engine.form.section.FormSectionRH;
import com.welnonor.clipreport.engine.form.section.FormSectionType;

import java.util.HashMap;

public class MainPageCreator {
    /**
     * The FormReport is mutated in place; calling this twice on the same FormReport would add a
     * second set of group headers and footers, since group sections are appended rather than
     * replaced.
     */
    public static void set(FormReport formReport, StyleManager styleManager, MainPage mp, String parentFilePath, HashMap<String, TheReportFile> subReportFileList, Log log){
        setPageStyle(formReport, styleManager, mp);
        setSections(formReport, styleManager, mp, parentFilePath, subReportFileList, log);
        setGroups(formReport, log);
    }
    
    private static void setPageStyle(FormReport formReport, StyleManager styleManager, MainPage mp){
        // The style manager turns the paper type, size, orientation, four margins, horizontal page
        // count and direction settings into one integer key, and the form report keeps only that
        // key.
        int pageStyleKey = styleManager.forPage().getStyleKey(
                mp.getPaperType(), mp.getPaperWidth(), mp.getPaperHeight(), mp.getPaperOrientationType(),
                mp.getLeftMargin(), mp.getTopMargin(), mp.getRightMargin(), mp.getBottomMargin(), mp.getPaperHorizontalCount(),
                mp.getMultiColumnDirection(), mp.getSectionDirection());
        formReport.setPageStyleKey(pageStyleKey);
        // The paper horizontal count is passed to the style key above and also stored separately
        // as the multi-page count.
        formReport.setMultiPageCount(mp.getPaperHorizontalCount());
    }
    
    private static void setSections(FormReport formReport, StyleManager styleManager, MainPage mp, String parentFilePath, HashMap<String, TheReportFile> subReportFileList, Log log){
        int count = mp.getSectionList().size();
        // The list index is passed down as the section index, so it records the section's position
        // on the main page.
        for(int index = 0; index < count; index++){
            Section section = (Section) mp.getSectionList().get(index);
            setSectionByType(formReport, styleManager, section, index, parentFilePath, subReportFileList, log);
        }
    }
    
    /**
     * Runs after every section is built, and pairs the header and footer that share a group index.
     */
    private static void setGroups(FormReport formReport, Log log) {
        int groupCount = formReport.getGroupCount();
        for(int index = 0; index < groupCount; index++){
            FormSectionGH fgh = formReport.getGroupHeader(index);
            FormSectionGF fgf = formReport.getGroupFooter(index);

            // Record numbering resets for a group when either its header or its footer asks for
            // it; for example, a footer flag of true and a header flag of false still give true.
            boolean resetRecordNumber = fgf.isResetRecordNumber() || fgh.isResetRecordNumber();
            // The combined flag is stored on the header's group object, not on the footer.
            fgh.getGroup().setResetRecordNumber(resetRecordNumber);
        }
    }
    
    private static void setSectionByType(FormReport formReport, StyleManager styleManager, Section section, int sectionIndex, String parentFilePath, HashMap<String, TheReportFile> subReportFileList, Log log){
        // The object ID selects which section subclass the section is cast to; an ID matching no
        // case is skipped, so that section gets no form section.
        switch(section.getObjectID()){
            case 3650:
                // Each single-instance section is switched on before its getter is used, and the
                // form section it returns is then filled.
                formReport.turnOnReportHeader();
                setReportHeader(formReport.getReportHeader(), (SectionReportHeader) section);
                formReport.getReportHeader().setSectionIndex(sectionIndex);
                addSubSetion(formReport.getReportHeader(), styleManager, section, parentFilePath, subReportFileList, log);
                break;
            case 3700:
                formReport.turnOnReportFooter();
                setReportFooter(formReport.getReportFooter(), (SectionReportFooter) section);
                formReport.getReportFooter().setSectionIndex(sectionIndex);
                addSubSetion(formReport.getReportFooter(), styleManager, section, parentFilePath, subReportFileList, log);

                break;
            case 3750:
                formReport.turnOnDataHeader();
                setDataHeader(formReport.getDataHeader(), (SectionDataHeader) section);
                formReport.getDataHeader().setSectionIndex(sectionIndex);
                addSubSetion(formReport.getDataHeader(), styleManager, section, parentFilePath, subReportFileList, log);
                break;
            case 3800:
                formReport.turnOnDataFooter();
                setDataFooter(formReport.getDataFooter(), (SectionDataFooter) section);
                formReport.getDataFooter().setSectionIndex(sectionIndex);
                addSubSetion(formReport.getDataFooter(), styleManager, section, parentFilePath, subReportFileList, log);

                break;
            case 3850:{

                // Read before the header is added, so the first group header gets level 0, the
                // second 1, and so on, in the order they appear in the list.
                int groupHeaderLevel = formReport.getGroupCount();
                FormSectionGH fgh = new FormSectionGH();
                formReport.addGroupHeader(fgh);
                fgh.setSectionIndex(sectionIndex);
                fgh.setGroupIndex(groupHeaderLevel);
                setGroupHeader(fgh, (SectionGroupHeader) section);
                // The group level is passed on so sub-sections know which group they belong to.
                addSubSetion(fgh, styleManager, section, groupHeaderLevel, parentFilePath, subReportFileList, log);
            }
            break;
            
            case 3900:{

                FormSectionGF fgf = new FormSectionGF();
                formReport.addGroupFooter(fgf);
                fgf.setSectionIndex(sectionIndex);

                // Computed after addGroupFooter, so footers get levels counting down; if the
                // footer count includes the one just added, three headers give the footers levels
                // 2, 1 and 0, pairing the first footer with the innermost header.
                int groupFooterLevel = formReport.getGroupCount()-formReport.getGroupFooterCount();
                fgf.setGroupIndex(groupFooterLevel);
                setGroupFooter(fgf, (SectionGroupFooter) section);
                addSubSetion(fgf, styleManager, section, groupFooterLevel, parentFilePath, subReportFileList, log);

            }
                break;
            case 3950:
                formReport.turnOnPageHeader();
                // Static flag shared with ConditionalStyleCreator; it is on only while the page
                // header's sub-sections are built, so conditional styles created then can tell
                // they belong to a page section.
                ConditionalStyleCreator.pageSection = true;
                setPageHeader(formReport.getPageHeader(), (SectionPageHeader) section);
                formReport.getPageHeader().setSectionIndex(sectionIndex);
                addSubSetion(formReport.getPageHeader(), styleManager, section, parentFilePath, subReportFileList, log);
                // Cleared right after, so sections built later are not treated as page sections;
                // the page footer does not set this flag.
                ConditionalStyleCreator.pageSection = false;
                
                break;
            case 4000:
                formReport.turnOnPageFooter();
                setPageFooter(formReport.getPageFooter(), (SectionPageFooter) section);
                formReport.getPageFooter().setSectionIndex(sectionIndex);
                addSubSetion(formReport.getPageFooter(), styleManager, section, parentFilePath, subReportFileList, log);
                
                break;
            case 4050:
                formReport.turnOnDetail();
                setDetail(formReport.getDetail(), (SectionDetail) section);
                formReport.getDetail().setSectionIndex(sectionIndex);
                addSubSetion(formReport.getDetail(), styleManager, section, parentFilePath, subReportFileList, log);
                
                break;
        }
    }

    private static void setReportHeader(FormSectionRH frh, SectionReportHeader rh) {
        frh.setFormSectionType(FormSectionType.ReportHeader);
        frh.setSectionKeepTogether(rh.getSectionKeepTogether());
    }

    private static void setReportFooter(FormSectionRF frf, SectionReportFooter rf) {
        frf.setFormSectionType(FormSectionType.ReportFooter);
        frf.setSectionKeepTogether(rf.getSectionKeepTogether());
    }

    private static void setPageHeader(FormSectionPH fph, SectionPageHeader ph) {
        fph.setFormSectionType(FormSectionType.PageHeader);
        // Page headers and footers carry only the type and the reset-record-number flag, not the
        // keep-together settings.
        fph.setResetRecordNumber(ph.getResetRecordNumber());
    }

    private static void setPageFooter(FormSectionPF fpf, SectionPageFooter pf) {
        fpf.setFormSectionType(FormSectionType.PageFooter);
        fpf.setResetRecordNumber(pf.getResetRecordNumber());

    }

    private static void setDataHeader(FormSectionDH fdh, SectionDataHeader dh) {
        fdh.setFormSectionType(FormSectionType.DataHeader);
        fdh.setSectionKeepTogether(dh.getSectionKeepTogether());
    }

    private static void setDataFooter(FormSectionDF fdf, SectionDataFooter df) {
        fdf.setFormSectionType(FormSectionType.DataFooter);
        fdf.setSectionKeepTogether(df.getSectionKeepTogether());
    }

    private static void setDetail(FormSectionDE fde, SectionDetail de) {
        fde.setFormSectionType(FormSectionType.Detail);
        fde.setSectionKeepTogether(de.getSectionKeepTogether());
        // Only the detail section copies fill-page and the repeat settings alongside
        // keep-together.
        fde.setFillPage(de.getFillPage());

        fde.setRepeatOperation(de.getSectionRepeatOperation());
        fde.setRepeatNumber(de.getSectionRepeatNumber());
        fde.setRepeatReset(de.getSectionRepeatReset());
    }

    private static void setGroupHeader(FormSectionGH fgh, SectionGroupHeader gh) {
        fgh.setFormSectionType(FormSectionType.GroupHeader);
        fgh.setGroupkeepTogether(gh.getGroupkeepTogether());
        fgh.setResetRecordNumber(gh.getResetRecordNumber());
        fgh.setSectionKeepTogether(gh.getSectionKeepTogether());

        fgh.setSectionRepeatNumber(gh.getSectionRepeatNumber());
        fgh.setSectionRepeatOperation(gh.getSectionRepeatOperation());
        fgh.setSectionRepeatReset(gh.getSectionRepeatReset());

        // The design group's settings are copied into the group object that setGroups later
        // updates with the reset flag.
        FormGroupCreator.set(fgh.getGroup(), gh.getGroup());
    }

    private static void setGroupFooter(FormSectionGF fgf, SectionGroupFooter gf) {
        fgf.setFormSectionType(FormSectionType.GroupFooter);
        // The footer has no group of its own; its reset flag is merged into the header's group by
        // setGroups.
        fgf.setResetRecordNumber(gf.getResetRecordNumber());
        fgf.setSectionKeepTogether(gf.getSectionKeepTogether());

        fgf.setSectionRepeatNumber(gf.getSectionRepeatNumber());
        fgf.setSectionRepeatOperation(gf.getSectionRepeatOperation());
        fgf.setSectionRepeatReset(gf.getSectionRepeatReset());
    }
    
    private static void addSubSetion(FormSection formSection, StyleManager styleManager, Section section, String parentFilePath, HashMap<String, TheReportFile> subReportFileList, Log log){
        // Non-group sections pass -1 as the group level.
        SubSectionCreator.addSubSection(formSection, styleManager, section, -1, parentFilePath, subReportFileList, log);
    }
    private static void addSubSetion(FormSection formSection, StyleManager styleManager, Section section, int groupLevel, String parentFilePath, HashMap<String, TheReportFile> subReportFileList, Log log){
        SubSectionCreator.addSubSection(formSection, styleManager, section, groupLevel, parentFilePath, subReportFileList, log);
    }
}
