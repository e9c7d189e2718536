/*
 * Subsection that brings in a report from a file path. It holds the path info, the subreport, and
 * the field links that pass parameter values into the subreport. Linking walks the field links in
 * two passes. The first pass runs before the subreport is linked. The second runs while the linker
 * is pointed at the subreport's object manager, so each link's second half resolves against
 * objects inside the subreport.
 */
package com.welnonor.clipreport.base.sections;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.FieldLink;
import com.welnonor.clipreport.base.functions.WebLinkInfo;
import com.welnonor.clipreport.base.reports.Report;

/**
 * import file section
 *
 */
public class SubSectionFileImport extends SubSection
{
	/**
	 * file path
	 */
	protected WebLinkInfo importFilePathInfo = new WebLinkInfo();

	/**
	 * fieldlinks for subreport parameters 
	 */
	protected RexObjectList<FieldLink> fieldLinkListForSubReportParameter;
	/**
	 * subreport (object id 2000)
	 */
	protected Report report = (Report) createObject(ObjectID.OID_Report);

	/**
	 * constructor
	 */
	public SubSectionFileImport()
	{
		// 5450: field link list for subreport parameters
		fieldLinkListForSubReportParameter = (RexObjectList<FieldLink>) createObject(ObjectID.OID_FieldLinkListForSubReportParameter);
	}

	@Override
	public void link(RefObjectLinker linker)
	{
		// The count is read once and reused for both passes, so both passes cover the same links.
		int count = fieldLinkListForSubReportParameter.size();
		for (int index = 0; index < count; index++)
		{
			FieldLink fieldLink = fieldLinkListForSubReportParameter.get(index);
			fieldLink.link1(linker);
		}

		importFilePathInfo.link(linker);

		report.link(linker);
		conditionalStyleList.link(linker);

		// The linker is scoped to the subreport's objects only for the second pass. It is released
		// right after the loop so the scope does not outlast this method.
		linker.setReportObjectManager(report.getReportObjectManager());
		for (int index = 0; index < count; index++)
		{
			FieldLink fieldLink = fieldLinkListForSubReportParameter.get(index);
			fieldLink.link2(linker);
		}
		linker.releaseReportObjectManager();
	}

	@Override
	public int getObjectID()
	{
		return ObjectID.OID_SubSectionFileImport;
	}

	/**
	 * file path
	 * @return
	 */
	public WebLinkInfo getImportFilePathInfo()
	{
		return importFilePathInfo;
	}

	/**
	 * report
	 * @return
	 */
	public Report getSubreport()
	{
		return report;
	}

	/**
     * fieldlinks for subreport parameters 
     * @return
     */
	public RexObjectList<FieldLink> getFieldLinkListForSubReportParameter()
	{
		return fieldLinkListForSubReportParameter;
	}
}
