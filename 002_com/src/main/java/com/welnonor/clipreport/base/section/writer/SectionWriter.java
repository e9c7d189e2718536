/*
 * Serializes a report's page sections into the ChartPropWriter node tree. Each node starts with a
 * writeHeader call giving its object ID, its property count and its child count, followed by those
 * properties and then those children. writeSections picks the properties from each section's
 * object ID, and writeSection then writes the section body and its subsections. A subreport
 * subsection calls ReportWriter.writeReport, which comes back into writeSections, so nested
 * subreports are written recursively to any depth.
 */
package com.welnonor.clipreport.base.section.writer;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.lists.serial.fields.FieldGroupNameSerializer;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.base.sections.SectionBackground;
import com.welnonor.clipreport.base.sections.SectionDataFooter;
import com.welnonor.clipreport.base.sections.SectionDataHeader;
import com.welnonor.clipreport.base.sections.SectionDetail;
import com.welnonor.clipreport.base.sections.SectionGroupFooter;
import com.welnonor.clipreport.base.sections.SectionGroupHeader;
import com.welnonor.clipreport.base.sections.SectionPageFooter;
import com.welnonor.clipreport.base.sections.SectionPageHeader;
import com.welnonor.clipreport.base.sections.SectionReportFooter;
import com.welnonor.clipreport.base.sections.SectionReportHeader;
import com.welnonor.clipreport.base.sections.SubSection;
import com.welnonor.clipreport.base.sections.SubSectionDefault;
import com.welnonor.clipreport.base.sections.SubSectionSubreport;
import com.welnonor.clipreport.base.serial.functions.WebLinkInfoWriter;
import com.welnonor.clipreport.base.writer.report.ReportWriter;

import java.io.IOException;

/**
 * Writes sections with a property set per section type. Every section header declares exactly one
 * child, the body from writeSection, written after the properties.
 */
public class SectionWriter {
	
	/**
	 * Writes a background section node with no properties and one child, the body from
	 * writeSection. ReportWriter uses it for both the background page and the foreground page.
	 */
	public static void writeSectionBackground(ChartPropWriter writer, SectionBackground section) throws java.io.IOException{
		writer.writeHeader(section.getObjectID(), 0, 1);
		writeSection(writer, section);
	}
	
	/**
	 * Writes only the section nodes, not the list node itself: the caller must first write the
	 * list header with sectionList.size() children, as ReportWriter.writeReport does. Each element
	 * is cast to Section, so anything else in the list throws ClassCastException.
	 */
	public static void writeSections(ChartPropWriter writer, RexObjectList sectionList) throws java.io.IOException { 
		Section section;
		
		for (int i = 0 , count =  sectionList.size() ; i < count ; i++) {
			section = (Section) sectionList.get(i);
			// In every case the header's property count is the number of property writes that
			// follow it, and the single child is the body written by writeSection.
			switch (section.getObjectID()) {
			case ObjectID.OID_SectionReportHeader:{
				SectionReportHeader inner = (SectionReportHeader)section;
				// Report and data headers and footers all carry one property, the keep-together
				// flag 4550.
				writer.writeHeader(inner.getObjectID(), 1, 1);
				writer.writeBooleanProp(4550, inner.getSectionKeepTogether());
				writeSection(writer, inner);
			}
			break;
			case ObjectID.OID_SectionReportFooter:{
				SectionReportFooter inner = (SectionReportFooter)section;
				writer.writeHeader(inner.getObjectID(), 1, 1);
				writer.writeBooleanProp(4550, inner.getSectionKeepTogether());
				writeSection(writer, inner);
			}
			break;
			case ObjectID.OID_SectionDataHeader:{
				SectionDataHeader inner = (SectionDataHeader)section;
				writer.writeHeader(inner.getObjectID(), 1, 1);
				writer.writeBooleanProp(4550, inner.getSectionKeepTogether());
				writeSection(writer, inner);
			}
			break;
			case ObjectID.OID_SectionDataFooter:{
				SectionDataFooter inner = (SectionDataFooter)section;
				writer.writeHeader(inner.getObjectID(), 1, 1);
				writer.writeBooleanProp(4550, inner.getSectionKeepTogether());
				writeSection(writer, inner);
			}
			break;
			case ObjectID.OID_SectionGroupHeader:{
				SectionGroupHeader inner = (SectionGroupHeader)section;
				// 3 + 4 = 7: keep-together, the group reference, group keep-together, the three
				// repeat values and reset record number. Adding or removing a property here also
				// means changing this count.
				writer.writeHeader(inner.getObjectID(), 3 + 4, 1);
				writer.writeBooleanProp(4550, inner.getSectionKeepTogether());
				writer.writeRefProp(5650, inner.getGroup());
				writer.writeBooleanProp(4650, inner.getGroupkeepTogether());
				writer.writeIntProp(49400, inner.getSectionRepeatNumber());
				// Repeat reset and repeat operation are enums and are stored as their int
				// getValue(), not as references.
				writer.writeIntProp(49410, inner.getSectionRepeatReset().getValue());
				writer.writeIntProp(49420, inner.getSectionRepeatOperation().getValue());
				writer.writeBooleanProp(4570, inner.getResetRecordNumber());
				writeSection(writer, inner);
			}
			break;
			case ObjectID.OID_SectionGroupFooter:{
				SectionGroupFooter inner = (SectionGroupFooter)section;
				// Five properties: the group header's set without the group reference and group
				// keep-together.
				writer.writeHeader(inner.getObjectID(), 5, 1);
				writer.writeBooleanProp(4550, inner.getSectionKeepTogether());
				writer.writeIntProp(49400, inner.getSectionRepeatNumber());
				writer.writeIntProp(49410, inner.getSectionRepeatReset().getValue());
				writer.writeIntProp(49420, inner.getSectionRepeatOperation().getValue());
				writer.writeBooleanProp(4570, inner.getResetRecordNumber());
				writeSection(writer, inner);
			}
			break;
			case ObjectID.OID_SectionPageHeader:{
				SectionPageHeader inner = (SectionPageHeader)section;
				writer.writeHeader(inner.getObjectID(), 1, 1);
				// Page headers and footers carry only the reset-record-number flag 4570, not
				// keep-together.
				writer.writeBooleanProp(4570, inner.getResetRecordNumber());
				writeSection(writer, inner);
			}
			break;
			case ObjectID.OID_SectionPageFooter:{
				SectionPageFooter inner = (SectionPageFooter)section;
				writer.writeHeader(inner.getObjectID(), 1, 1);
				writer.writeBooleanProp(4570, inner.getResetRecordNumber());
				writeSection(writer, inner);
			}
			break;
			case ObjectID.OID_SectionDetail:{
				SectionDetail inner = (SectionDetail)section;
				// 3 + 2 = 5: keep-together, fill page and the three repeat values, with no
				// reset-record-number flag.
				writer.writeHeader(inner.getObjectID(), 3 + 2, 1);
				writer.writeBooleanProp(4550, inner.getSectionKeepTogether());
				writer.writeBooleanProp(4600, inner.getFillPage());
				writer.writeIntProp(49400, inner.getSectionRepeatNumber());
				writer.writeIntProp(49410, inner.getSectionRepeatReset().getValue());
				writer.writeIntProp(49420, inner.getSectionRepeatOperation().getValue());
				writeSection(writer, inner);
			}
			break;
			}
		}  
	}

	/**
	 * Writes the body node shared by every section type: no properties of its own, and one child
	 * per subsection, taken in list order. Callers invoke it after the section's own properties so
	 * that it lands as that section's declared child.
	 */
	public static void writeSection(ChartPropWriter writer, Section readSection) throws IOException {
		RexObjectList subSectionList = readSection.getSubSectionList();
		
		// The child count comes from the list size. For example, a body with two subsections
		// declares 2 and must be followed by exactly two subsection nodes.
		writer.writeHeader(readSection.getObjectID(), 0, subSectionList.size());

		int i, size;
		for (i = 0, size = subSectionList.size(); i < size; i++) {
			SubSection subSection = (SubSection)subSectionList.get(i);
			switch (subSection.getObjectID()) {
			case ObjectID.OID_SubSectionDefault: {
				SubSectionDefault subDefault = (SubSectionDefault) subSection;
				// 22 properties and 2 children are declared. 17 properties are written directly in
				// this case, and the two list writers at the end match the two children.
				writer.writeHeader(subDefault.getObjectID(), 22, 2);

				// The properties common to default and subreport subsections come first and are
				// written by the same helper for both types.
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

				// Table-of-contents settings: depth as an int, title type as an enum value, title
				// text as a plain string and the title field as a reference.
				writer.writeIntProp(21101, subDefault.getTOCDepth());
				writer.writeIntProp(21102, subDefault.getTOCTitleType().getValue());
				writer.writePlainStringProp(21103, subDefault.getTOCTitleText());
				writer.writeRefProp(21104, subDefault.getTOCTitleField());
				
				// Children follow all the properties: the conditional styles, then the per-page
				// control lists.
				SubSectionWriter.writeConditionalStyles(writer, subDefault);
				BinaryReader.writeControlLists(writer, subDefault.getControlListForEachSeparatedPageList());
				
				break;
			}
			case ObjectID.OID_SubSectionSubreport: {
				SubSectionSubreport subReport = (SubSectionSubreport) subSection;

				// 9 properties and 4 children are declared. Four properties are written directly
				// below, and four writers follow them.
				writer.writeHeader(subReport.getObjectID(), 9, 4);

				SubSectionWriter.writeSubSectionProperties(writer, subReport);
				
				writer.writeBooleanProp(4700, subReport.getFollowMainReportFrame());
				writer.writeBooleanProp(4750, subReport.getSubReportKeepTogether());
				writer.writeIntProp(8043, subReport.getSaveMethod().getValue());
				writer.writeBooleanProp(4710, subReport.getContinuePageNumber());
				
				SubSectionWriter.writeConditionalStyles(writer, subReport);
				
				FieldGroupNameSerializer.write(writer, subReport.getFieldLinkListForSubReportParameter());
				// Writes the whole nested report as a full Report tree, recursing back through
				// writeSections for its own sections.
				ReportWriter.writeReport(writer, subReport.getSubreport());
				
				WebLinkInfoWriter.write(writer, subReport.getLinkedSubreportPath());
				
				break;
			}
			}
		}
	}
}
