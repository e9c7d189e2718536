/*
 * Builds the document control for a subreport placed on a form. It may first rebuild the subreport
 * from a URL field value. For non-embedded saves it swaps in the subreport's global function list,
 * then registers the subreport's data and renders the subreport according to its grow method. None
 * and Resize render directly into the DocumentReportControl. Clone renders into a repeat document
 * whose report controls are handed out, one per repeated subsection pass, through the subsection
 * builder's repeater map. The outer global function list is saved on entry and restored before
 * both return statements.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.base.enums.SaveMethod;
import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.reportcontrol.fixedsize.ReportControlFixedSizeBuilder;
import com.welnonor.clipreport.engine.builder.reportcontrol.fixedsize.ReportControlFixedSizeManager;
import com.welnonor.clipreport.engine.builder.reportcontrol.repeatsection.ReportControlRepeatBuilder;
import com.welnonor.clipreport.engine.builder.reportcontrol.repeatsection.ReportControlRepeatDocumnet;
import com.welnonor.clipreport.engine.builder.reportcontrol.repeatsection.ReportControlRepeatManager;
import com.welnonor.clipreport.engine.builder.reportcontrol.resize.ReportControlResizeBuilder;
import com.welnonor.clipreport.engine.builder.reportcontrol.resize.ReportControlResizeManager;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControlSubReport;
import com.welnonor.clipreport.engine.form.creator.SubSectionCreator;
import com.welnonor.clipreport.engine.form.data.function.FormGlobalFunction;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

import java.util.ArrayList;
import java.util.HashMap;

public class ControlReportControlBuilder {

	private Context context;

	private StyleManager styleManager;

	public ControlReportControlBuilder(Context context, StyleManager styleManager) {
		this.context = context;
		this.styleManager = styleManager;
	}

	public void deleteMe() {

	}

	public DocumentControl buildReport(SubSectionKeepBuffer subSectionBuffer, FormControlSubReport report, int pageIndex, SubSectionBuilder subSectionBuilder, ConditionCheckData checkData, boolean pageSubSection, HashMap<String, TheReportFile> subReportFileList) {
		// Saved so it can be put back after the subreport's own list has replaced it for
		// non-embedded save methods.
		ArrayList<FormGlobalFunction> gfList = context.getRecordSetViewManager().getDataInfo().getGlobalFunctionList();

		if (report.getUrlFileField() != null) {
			// Passes the current record's value of the URL file field to SubSectionCreator,
			// together with the report and the parent section, before the subreport is read below.
			SubSectionCreator.createSubSectionSubReport(context.getFieldValue(report.getUrlFileField()), report, styleManager, subSectionBuffer.getParentSection(), null, context.getLog());
		}

		if (report.getSaveMethod() != SaveMethod.Embed) {
			context.getRecordSetViewManager().getDataInfo().setGolbalFunctionList(report.getGlobalFunctionList());
		}

		// Without a subreport, the saved function list is restored and null is returned instead of
		// a control.
		if (report.getSubreport() != null) {
			String subreportName = report.getName();
			context.getRecordSetViewManager().createSubReportData(subreportName, report.getSubreport().getData());
		} else {
			context.getRecordSetViewManager().getDataInfo().setGolbalFunctionList(gfList);
			return null;
		}

		DocumentReportControl documentReport;
		documentReport = new DocumentReportControl();
		documentReport.setParentSubSection(subSectionBuffer.getDocSubSection());
		// The grow method is stored as its numeric value on the document control; the same enum
		// selects the branch below.
		documentReport.setGrowMethod(report.getGrowMethod().getValue());
		setRect(documentReport, report, checkData);
		setStyle(documentReport, report);

		String subreportName = report.getName();

		switch (report.getGrowMethod()) {
		case None: {
			// In a repeated subsection pass nothing is rendered, and the control is returned with
			// only its rect and visible-option key.
			if (!subSectionBuilder.isRepeatSubSection) {

				// startReportControl returns the record set view that was active before. It is
				// handed back to endReportControl after the build, so the outer report continues
				// with its own data.
				RecordSetView beforeRecoredSetView = context.startReportControl(report);

				ReportControlFixedSizeManager fixedSizeManager = new ReportControlFixedSizeManager(context, documentReport, styleManager);
				fixedSizeManager.getPageBuilder().startReport(report.getSubreport().getPageStyleKey());
				ReportControlFixedSizeBuilder fixedSizeReportBuilder = new ReportControlFixedSizeBuilder(context, fixedSizeManager, pageSubSection);
				fixedSizeReportBuilder.setReportName(subreportName);
				fixedSizeReportBuilder.build(report.getSubreport(), subReportFileList);
				fixedSizeReportBuilder.deleteMe();

				context.endReportControl(beforeRecoredSetView, report);
			}
		}
			break;
		case Clone: {
			HashMap<FormControlSubReport, ReportControlRepeatDocumnet> map = subSectionBuilder.getSubSectionRepeaterList();

			if (!subSectionBuilder.isRepeatSubSection) {
				// First pass: the whole subreport is built once into this repeat document,
				// starting at the control's rect. The first report control is taken for this pass,
				// and a blank DocumentReportControl stands in if none was produced. originalRect
				// is saved after the build so later passes can reset to it. The repeat count is
				// read after the first control has been polled.
				ReportControlRepeatDocumnet doc = new ReportControlRepeatDocumnet();
				doc.setRect(documentReport.getRect());

				RecordSetView beforeRecoredSetView = context.startReportControl(report);

				ReportControlRepeatManager repeatReportManager = new ReportControlRepeatManager(context, doc, styleManager);
				repeatReportManager.getPageBuilder().startReport(report.getSubreport().getPageStyleKey());
				ReportControlRepeatBuilder repeatReportBuilder = new ReportControlRepeatBuilder(context, repeatReportManager);
				repeatReportBuilder.setReportName(subreportName);
				repeatReportBuilder.build(report.getSubreport(), subReportFileList);
				repeatReportBuilder.deleteMe();

				context.endReportControl(beforeRecoredSetView, report);

				documentReport = doc.pollDocumentReportControl();
				if (documentReport == null) {
					documentReport = new DocumentReportControl();
				}

				doc.setOriginalRect(doc.getRect());

				map.put(report, doc);
				subSectionBuilder.setRepeatSubSectionCount(doc.getReportControlCount());

			} else {
				// Repeated pass: the next control is taken from the stored document and placed at
				// the original rect. When none remain, null is returned and the map entry is
				// cleared. From then on, passes find no document and return the fresh control
				// built above.
				ReportControlRepeatDocumnet document = map.get(report);
				if (document != null) {
					document.setRect(document.getOriginalRect());

					if (document.getReportControlCount() > 0) {
						documentReport = document.pollDocumentReportControl();
						documentReport.setRect(document.getOriginalRect());
					} else {
						documentReport = null;
						map.put(report, null);
					}
				}
			}

			if (documentReport != null) {
				// Controls taken from the repeat document are re-parented to the subsection of the
				// current pass.
				documentReport.setParentSubSection(subSectionBuffer.getDocSubSection());
			}
		}
			break;
		case Resize: {
			if (!subSectionBuilder.isRepeatSubSection) {

				RecordSetView beforeRecoredSetView = context.startReportControl(report);

				ReportControlResizeManager resizeManager = new ReportControlResizeManager(context, documentReport, styleManager);
				resizeManager.getPageBuilder().startReport(report.getSubreport().getPageStyleKey());
				ReportControlResizeBuilder ResizeReportBuilder = new ReportControlResizeBuilder(context, resizeManager);
				ResizeReportBuilder.build(report.getSubreport(), subReportFileList);
				ResizeReportBuilder.deleteMe();

				// Runs after the subreport has been built into the control and before
				// endReportControl, so the subsection is stretched to the control's final bottom.
				canGrowReportControl(documentReport, subSectionBuffer.getDocSubSection());

				context.endReportControl(beforeRecoredSetView, report);
			}
		}
			break;
		default:
			break;
		}

		// Restores the outer function list for every grow method before the control is returned.
		context.getRecordSetViewManager().getDataInfo().setGolbalFunctionList(gfList);
		return documentReport;
	}

	/**
	 * Follows the same rule as the other builders. Conditional X1 and Y1 values are parsed and
	 * truncated to int, unparsable ones are ignored, and width and height stay as designed.
	 */
	private void setRect(DocumentReportControl documentReport, FormControlSubReport report, ConditionCheckData checkData) {
		int x1 = report.getX1();
		int y1 = report.getY1();
		int width = report.getWidth();
		int height = report.getHeight();

		// 5850: conditional style id for the X1 position
		FormConditionalStyle conditionalStyleX1 = report.getConditionalStyleList().find(5850);
		String valueX1 = ConditionStyleRun.run(conditionalStyleX1, checkData);
		if (valueX1 != null) {
			try {
				double db = Double.parseDouble(valueX1);
				x1 = (int) db;
			} catch (NumberFormatException e) {
			}
		}

		// 5900: conditional style id for the Y1 position
		FormConditionalStyle conditionalStyleY1 = report.getConditionalStyleList().find(5900);
		String valueY1 = ConditionStyleRun.run(conditionalStyleY1, checkData);
		if (valueY1 != null) {
			try {
				double db = Double.parseDouble(valueY1);
				y1 = (int) db;
			} catch (NumberFormatException e) {
			}
		}

		documentReport.getRect().set(x1, y1, x1 + width, y1 + height);
	}

	private void setStyle(DocumentReportControl documentReport, FormControlSubReport report) {
		documentReport.setVisibleOptionStyleKey(report.getVisibleOptionStyleKey());
	}

	/**
	 * The subsection can only grow here. With a subsection bottom of 500 and a control bottom of
	 * 620, the area's bottom becomes 620. With a control bottom of 450, nothing changes. The
	 * change is made on the Rect returned by getArea.
	 */
	private void canGrowReportControl(DocumentReportControl documentReport, DocumentSubSection docSubSection) {
		Rect reportControlArea = documentReport.getRect();
		Rect subSectionArea = docSubSection.getArea();
		if (subSectionArea.getBottom() < reportControlArea.getBottom()) {
			subSectionArea.setBottom(reportControlArea.getBottom());
		}
	}
}
