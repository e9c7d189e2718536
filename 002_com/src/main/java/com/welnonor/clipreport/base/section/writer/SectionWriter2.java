package com.welnonor.clipreport.base.section.writer;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.lists.serial.fields.FieldGroupNameSerializer;
import com.welnonor.clipreport.base.serial.functions.WebLinkInfoWriter;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.base.sections.SubSection;
import com.welnonor.clipreport.base.sections.SubSectionDefault;
import com.welnonor.clipreport.base.sections.SubSectionSubreport;
import com.welnonor.clipreport.base.writer.report.ReportWriter;

import java.io.IOException;

/**
 * Writes a section and its sub-sections through a ChartPropWriter; the order of writes is the
 * order of the stream.
 */
public final class SectionWriter2 {

	public static void writeSection(ChartPropWriter writer, Section readSection) throws IOException {
		RexObjectList subSectionList = readSection.getSubSectionList();
		
		// The header carries no properties of its own (0) and the number of sub-sections as its
		// child count.
		writer.writeHeader(readSection.getObjectID(), 0, subSectionList.size());

		int i, size;
		for (i = 0, size = subSectionList.size(); i < size; i++) {
			SubSection subSection = (SubSection)subSectionList.get(i);
			// Only IDs 4200 and 4250 are written; a sub-section with any other ID writes nothing.
			switch (subSection.getObjectID()) {
			case 4200: {
				SubSectionDefault subDefault = (SubSectionDefault) subSection;
				// 22 matches the property writes below, 5 common plus 17 here, and 2 the lists at
				// the end; adding or removing a property must keep these counts in step.
				writer.writeHeader(subDefault.getObjectID(), 22, 2);

				SubSectionWriter.writeSubSectionProperties(writer, subDefault);

				writer.writeIntProp(4950, subDefault.getColumnWidth());
				writer.writeIntProp(5000, subDefault.getBackStyle().getValue());
				writer.writeIntProp(5050, subDefault.getBackColor());
				
				writer.writeIntProp(5200, subDefault.getRepeatGroup().getValue());
				writer.writeIntProp(5250, subDefault.getNewPage().getValue());
				writer.writeIntProp(5300, subDefault.getNewColumn().getValue());
				writer.writeIntProp(5350, subDefault.getOverlay().getValue());
				
				writer.writeBooleanProp(5375, subDefault.getUseFillPage());
				writer.writeBooleanProp(5400, subDefault.getFillBlank());
				writer.writeBooleanProp(5450, subDefault.getPrintAtBottom());
				writer.writeBooleanProp(5500, subDefault.getResetPageNumber());
				writer.writeBooleanProp(5550, subDefault.getSubSectionKeepTogether());
				
				writer.writeBooleanProp(5675, subDefault.getFollowMultiColumnLayout());

				writer.writeIntProp(21101, subDefault.getTOCDepth());
				writer.writeIntProp(21102, subDefault.getTOCTitleType().getValue());
				writer.writePlainStringProp(21103, subDefault.getTOCTitleText());
				writer.writeRefProp(21104, subDefault.getTOCTitleField());
				
				SubSectionWriter.writeConditionalStyles(writer, subDefault);
				BinaryReader.writeControlLists(writer, subDefault.getControlListForEachSeparatedPageList());
				
				break;
			}
			case 4250: {
				SubSectionSubreport subReport = (SubSectionSubreport) subSection;

				// 9 is the 5 common properties plus the 4 below; 4 is the conditional styles,
				// field links, nested report and link path.
				writer.writeHeader(subReport.getObjectID(), 9, 4);

				SubSectionWriter.writeSubSectionProperties(writer, subReport);
				
				writer.writeBooleanProp(4700, subReport.getFollowMainReportFrame());
				writer.writeBooleanProp(4750, subReport.getSubReportKeepTogether());
				writer.writeIntProp(8043, subReport.getSaveMethod().getValue());
				writer.writeBooleanProp(4710, subReport.getContinuePageNumber());
				
				SubSectionWriter.writeConditionalStyles(writer, subReport);
				
				FieldGroupNameSerializer.write(writer, subReport.getFieldLinkListForSubReportParameter());
				// The sub-report is written as a whole nested report inside this sub-section.
				ReportWriter.writeReport(writer, subReport.getSubreport());
				
				WebLinkInfoWriter.write(writer, subReport.getLinkedSubreportPath());
				
				break;
			}
			}
		}
	}
}
