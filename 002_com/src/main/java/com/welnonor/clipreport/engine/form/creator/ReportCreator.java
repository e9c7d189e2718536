/*
 * Fills a FormReport from a design report in a fixed order: data and report fields first, then the
 * main page's sections, then the background and foreground pages. The form section, parent file
 * path, sub-report map and log are passed through to the creators that need them.
 */
package com.welnonor.clipreport.engine.form.creator;

import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.base.reports.Report;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.engine.form.creator.fields.FormReportFieldCreator;
import com.welnonor.clipreport.engine.form.section.FormSection;

import java.util.HashMap;

public class ReportCreator {
   public static void set(FormReport formReport, StyleManager styleManager, Report report, FormSection formSection, String parentFilePath, HashMap<String, TheReportFile> subReportFileList, Log log){
       FormDataCreator.set(formReport, styleManager, report.getReportData(), formSection);
       // Report fields are created from the form data filled in the line before, so this must
       // follow FormDataCreator.
       FormReportFieldCreator.create(formReport.getData(), report.getReportObjectManager());
       
       // Only the main page receives the sub-report file map; the background and foreground
       // creators are called without it.
       MainPageCreator.set(formReport, styleManager, report.getReportDesign().getMainPage(), parentFilePath, subReportFileList, log);
       BackgroundPageCreator.set(formReport, styleManager, report.getReportDesign().getBackgroundPage(), parentFilePath, log);
       ForegroundPageCreator.set(formReport, styleManager, report.getReportDesign().getForegroundPage(), parentFilePath, log);
   }
}
