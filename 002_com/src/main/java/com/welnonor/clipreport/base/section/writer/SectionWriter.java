package com.welnonor.clipreport.base.section.writer;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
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

/**
 * Writes sections with a property set per section type. Every section header declares exactly one
 * child, the body from SectionWriter2, written after the properties.
 */
public class SectionWriter {
	
	/**
	 * Writes its own header with no properties and one child. writeSections instead relies on the
	 * caller for the list header.
	 */
	public static void writeSectionBackground(ChartPropWriter writer, SectionBackground section) throws java.io.IOException{
		writer.writeHeader(section.getObjectID(), 0, 1);
		SectionWriter2.writeSection(writer, section);
	}
	
	/**
	 * Writes one block per section, chosen by object ID; each cast holds only while the ID matches
	 * the section class.
	 */
	public static void writeSections(ChartPropWriter writer, RexObjectList sectionList) throws java.io.IOException { 
		Section section;
		
		for (int i = 0 , count =  sectionList.size() ; i < count ; i++) {
			section = (Section) sectionList.get(i);
			switch (section.getObjectID()) {
			case 3650:{
				SectionReportHeader inner = (SectionReportHeader)section;
				writer.writeHeader(inner.getObjectID(), 1, 1);
				writer.writeBooleanProp(4550, inner.getSectionKeepTogether());
				SectionWriter2.writeSection(writer, inner);
			}
			break;
			case 3700:{
				SectionReportFooter inner = (SectionReportFooter)section;
				writer.writeHeader(inner.getObjectID(), 1, 1);
				writer.writeBooleanProp(4550, inner.getSectionKeepTogether());
				SectionWriter2.writeSection(writer, inner);
			}
			break;
			case 3750:{
				SectionDataHeader inner = (SectionDataHeader)section;
				writer.writeHeader(inner.getObjectID(), 1, 1);
				writer.writeBooleanProp(4550, inner.getSectionKeepTogether());
				SectionWriter2.writeSection(writer, inner);
			}
			break;
			case 3800:{
				SectionDataFooter inner = (SectionDataFooter)section;
				writer.writeHeader(inner.getObjectID(), 1, 1);
				writer.writeBooleanProp(4550, inner.getSectionKeepTogether());
				SectionWriter2.writeSection(writer, inner);
			}
			break;
			case 3850:{
				SectionGroupHeader inner = (SectionGroupHeader)section;
				// 3 + 4 = 7 properties: 4550, 5650, 4650, the three repeat values 49400 to 49420,
				// and 4570.
				writer.writeHeader(inner.getObjectID(), 3 + 4, 1);
				writer.writeBooleanProp(4550, inner.getSectionKeepTogether());
				writer.writeRefProp(5650, inner.getGroup());
				writer.writeBooleanProp(4650, inner.getGroupkeepTogether());
				writer.writeIntProp(49400, inner.getSectionRepeatNumber());
				writer.writeIntProp(49410, inner.getSectionRepeatReset().getValue());
				writer.writeIntProp(49420, inner.getSectionRepeatOperation().getValue());
				writer.writeBooleanProp(4570, inner.getResetRecordNumber());
				SectionWriter2.writeSection(writer, inner);
			}
			break;
			case 3900:{
				SectionGroupFooter inner = (SectionGroupFooter)section;
				// Five properties: the group header set without 5650 and 4650.
				writer.writeHeader(inner.getObjectID(), 5, 1);
				writer.writeBooleanProp(4550, inner.getSectionKeepTogether());
				writer.writeIntProp(49400, inner.getSectionRepeatNumber());
				writer.writeIntProp(49410, inner.getSectionRepeatReset().getValue());
				writer.writeIntProp(49420, inner.getSectionRepeatOperation().getValue());
				writer.writeBooleanProp(4570, inner.getResetRecordNumber());
				SectionWriter2.writeSection(writer, inner);
			}
			break;
			case 3950:{
				SectionPageHeader inner = (SectionPageHeader)section;
				// Page header and footer write only the record-number reset flag.
				writer.writeHeader(inner.getObjectID(), 1, 1);
				writer.writeBooleanProp(4570, inner.getResetRecordNumber());
				SectionWriter2.writeSection(writer, inner);
			}
			break;
			case 4000:{
				SectionPageFooter inner = (SectionPageFooter)section;
				writer.writeHeader(inner.getObjectID(), 1, 1);
				writer.writeBooleanProp(4570, inner.getResetRecordNumber());
				SectionWriter2.writeSection(writer, inner);
			}
			break;
			case 4050:{
				SectionDetail inner = (SectionDetail)section;
				// 3 + 2 = 5 properties: keep-together, fill-page and the three repeat values.
				writer.writeHeader(inner.getObjectID(), 3 + 2, 1);
				writer.writeBooleanProp(4550, inner.getSectionKeepTogether());
				writer.writeBooleanProp(4600, inner.getFillPage());
				writer.writeIntProp(49400, inner.getSectionRepeatNumber());
				writer.writeIntProp(49410, inner.getSectionRepeatReset().getValue());
				writer.writeIntProp(49420, inner.getSectionRepeatOperation().getValue());
				SectionWriter2.writeSection(writer, inner);
			}
			break;
			}
		}  
	}
}
