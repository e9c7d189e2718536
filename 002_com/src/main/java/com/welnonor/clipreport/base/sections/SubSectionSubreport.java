/*
 * Subsection that embeds or links a subreport. It owns the subreport object, a path to a linked
 * subreport, the field links that feed subreport parameters, and four layout flags. All owned
 * objects are created through createObject when the instance is built. link must handle the
 * subreport before its second field-link pass, because that pass runs with the linker scoped to
 * the subreport's object manager.
 */
package com.welnonor.clipreport.base.sections;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.SaveMethod;
import com.welnonor.clipreport.base.functions.FieldLink;
import com.welnonor.clipreport.base.functions.WebLinkInfo;
import com.welnonor.clipreport.base.reports.Report;

/**
 * subreport subsection
 *
 */
public class SubSectionSubreport extends SubSection
{
	/**
	 * The four flags below default to false or Embed and are only stored and returned here. Their
	 * effect on layout depends on the code that reads them.
	 */
	protected boolean followMainReportFrame = false;
	protected boolean subReportKeepTogether = false;
	protected SaveMethod saveMethod = SaveMethod.Embed;
	protected boolean continuePageNumber = false;
	/**
	 * fieldlinks for subreport parameters (object id 5450)
	 */
	protected RexObjectList<FieldLink> fieldLinkListForSubReportParameter = (RexObjectList<FieldLink>) createObject(ObjectID.OID_FieldLinkListForSubReportParameter);
	/**
	 * subreport (object id 2000)
	 */
	protected Report report = (Report) createObject(ObjectID.OID_Report);
	/**
	 * linked subreport path (object id 375)
	 */
	protected WebLinkInfo webLinkInfo = (WebLinkInfo) createObject(ObjectID.OID_WebLinkInfo);

	/**
	 * constructor
	 */
	public SubSectionSubreport()
	{

	}

	@Override
	public int getObjectID()
	{
		return ObjectID.OID_SubSectionSubreport;
	}

	@Override
	public void link(RefObjectLinker linker)
	{
		// In the first pass, each field link's first half is resolved in the outer report's scope,
		// before the subreport is linked.
		int count = fieldLinkListForSubReportParameter.size();
		for (int index = 0; index < count; index++)
		{
			FieldLink fieldLink = fieldLinkListForSubReportParameter.get(index);
			fieldLink.link1(linker);
		}

		webLinkInfo.link(linker);

		report.link(linker);
		conditionalStyleList.link(linker);

		// The second pass runs with the linker scoped to the subreport's object manager, so link2
		// resolves against objects inside the subreport. The scope is released once the loop ends.
		linker.setReportObjectManager(report.getReportObjectManager());
		for (int index = 0; index < count; index++)
		{
			FieldLink fieldLink = fieldLinkListForSubReportParameter.get(index);
			fieldLink.link2(linker);
		}
		linker.releaseReportObjectManager();
	}

	public boolean getFollowMainReportFrame()
	{
		return followMainReportFrame;
	}

	public void setFollowMainReportFrame(boolean followMainReportFrame)
	{
		this.followMainReportFrame = followMainReportFrame;
	}

	public boolean getSubReportKeepTogether()
	{
		return subReportKeepTogether;
	}

	public void setSubReportKeepTogether(boolean subReportKeepTogether)
	{
		this.subReportKeepTogether = subReportKeepTogether;
	}

	public SaveMethod getSaveMethod()
	{
		return saveMethod;
	}

	public void setSaveMethod(SaveMethod saveMethod)
	{
		this.saveMethod = saveMethod;
	}

	public boolean getContinuePageNumber()
	{
		return continuePageNumber;
	}

	public void setContinuePageNumber(boolean continuePageNumber)
	{
		this.continuePageNumber = continuePageNumber;
	}

	/**
	 * fieldlinks for subreport parameters
	 * @return
	 */
	public RexObjectList<FieldLink> getFieldLinkListForSubReportParameter()
	{
		return fieldLinkListForSubReportParameter;
	}

	/**
	 * subreport
	 * @return
	 */
	public Report getSubreport()
	{
		return this.report;
	}

	/**
	 * linked subreport
	 * @return
	 */
	public WebLinkInfo getLinkedSubreportPath()
	{
		// Returns the owned path object itself, so changes made through it alter this subsection.
		return webLinkInfo;
	}
}
