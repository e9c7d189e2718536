/*
 * Lays out a report form's sections in one list and their subsections in a second flat list, so a
 * cross control can name its end point as a section position plus a subsection offset. init adds
 * bands in a fixed order, skipping null ones. Each section is stamped with the position of its
 * first subsection, and each Default subsection with its own position. The lookup methods then
 * resolve a control's end indexes against these lists.
 */
package com.welnonor.clipreport.engine.builder.cross.index;

import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.engine.form.control.FormControlCross;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSectionType;
import com.welnonor.clipreport.engine.form.section.FormSubSection;
import com.welnonor.clipreport.engine.form.section.FormSubSectionType;

import java.util.ArrayList;

public class CrossSectionIndex 
{

	private ArrayList<FormSection> formSectionList = new ArrayList<FormSection>();
	private ArrayList<FormSubSection> formSubSectionList = new ArrayList<FormSubSection>();
	/**
	 * Always equals the size of formSubSectionList, because every subsection append increments it
	 * once.
	 */
	private int sectionCount;
	
	/**
	 * Deepest nesting seen: 3 for the report, page and data bands, plus one per group header, plus
	 * one for the detail; two group headers give 6.
	 */
	private int sectionDepth;
	
	
	public CrossSectionIndex()
	{
		
	}
	
	public void init(FormReport reportform)
	{
		initProc(reportform);
	}

	private void initProc(FormReport reportform)
	{
		addSection(reportform.getReportHeader(), 0);
		addSection(reportform.getPageHeader(), 1);
		addSection(reportform.getDataHeader(), 2);
		int depth = 3;
		depth = addGroupHeaderSection(reportform, depth);
		addSection(reportform.getDetail(), depth);
		// With two footers, the first in the list gets depth 4 and the second depth 3, the reverse
		// of the headers, which get 3 then 4.
		addGroupFooterSection(reportform, 3);
		int thisReportDepth = depth + 1;
		
		addSection(reportform.getDataFooter(), 2);
		addSection(reportform.getReportFooter(), 0);
		addSection(reportform.getPageFooter(), 1);
		if (sectionDepth <thisReportDepth )
			sectionDepth = thisReportDepth;
	}
	
	
	private int addGroupHeaderSection(FormReport reportform, int depth)
	{
		for(FormSection formSection :reportform.getGroupHeaderList() )
		{
			addSection(formSection, depth);
			depth++;
		}
		return depth;
	}
	
	private int addGroupFooterSection(FormReport reportform, int depth)
	{
		int sectionDepth = reportform.getGroupFooterList().size();
		for(FormSection formSection :reportform.getGroupFooterList() )
		{
			sectionDepth--;
			addSection(formSection, depth + sectionDepth);
		}
		return depth;
	}
	
	
	private void addSection(FormSection formSection, int depth)
	{
		if ( formSection == null)
		{
			return;
		}
		// Taken before the subsections are appended, so it is the position of this section's first
		// subsection.
		formSection.setCrossSectionIndex(sectionCount);
		formSectionList.add(formSection);
		for ( int x = 0 ; x < formSection.getSubSectionCount() ; x ++)
		{
			FormSubSection formSubSection = formSection.getSubSection(x);
			isSubReportSection(formSubSection);
			addSubSection(formSection, formSubSection, depth);
		}
	}
	
	private boolean isSubReportSection(FormSubSection section)
	{
		if ( section.getFormSubSectionType() == FormSubSectionType.SubReport)
			return true;
		return false;
	}
	
	private void addSubSection(FormSection parentSection, FormSubSection formSubSection, int depth)
	{
		// Both branches append and advance the count; only Default subsections also get their
		// position and parent section type.
		if ( formSubSection.getFormSubSectionType() == FormSubSectionType.Default)
		{
			formSubSection.setCrossSubsectionIndex(sectionCount);
			formSubSection.setParentSectionType(parentSection.getFormSectionType());
			formSubSectionList.add(formSubSection);
			sectionCount++;
		}
		else
		{
			formSubSectionList.add(formSubSection);
			sectionCount++;
		}
	}
	
	
	public FormSubSection getCrossEndSectionForm( FormControlCross form)
	{
		if ( formSectionList.size() > form.getCrossEndSectionIndex() )
		{
			FormSection formSection = formSectionList.get(form.getCrossEndSectionIndex());
			// The entry is the section's first-subsection position plus the control's offset: a
			// start of 4 and an offset of 2 give entry 6. Out-of-range indexes give null.
			if ( formSubSectionList.size() > (formSection.getCrossSectionIndex() + form.getCrossEndSubSectionIndex()) )
				return formSubSectionList.get(formSection.getCrossSectionIndex() + form.getCrossEndSubSectionIndex());
		}
		return null;
	}
	
	public FormSectionType getEndSectionType( FormControlCross form)
	{
		return formSectionList.get(form.getCrossEndSectionIndex()).getFormSectionType();
	}
	
	
	public boolean findSubSection(FormSubSection formSubSection)
	{
		for ( FormSubSection findSubSection :formSubSectionList)
		{
			// This is a reference comparison, so a distinct but equal object is not found.
			if ( findSubSection == formSubSection)
				return true;
		}
		return false;
	}
}
