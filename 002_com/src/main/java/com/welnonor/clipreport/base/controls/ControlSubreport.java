/*
 * Describes a subreport control: its size, its grow and shrink flags, its grow and save methods,
 * an embedded Report, a WebLinkInfo, and a list of field links that pass parameters into the
 * subreport. The constructor creates all three owned objects with createObject, so link and the
 * getters use them without null checks. link resolves the field links in two passes. The embedded
 * report's object manager is installed on the linker only for the second pass.
 */
package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.GrowMethod;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.SaveMethod;
import com.welnonor.clipreport.base.functions.FieldLink;
import com.welnonor.clipreport.base.functions.WebLinkInfo;
import com.welnonor.clipreport.base.reports.Report;

public class ControlSubreport extends Control
{
	protected int width = 0;
	protected int height = 0;
	protected boolean canGrow = false;
	protected boolean canShrink = false;
	protected GrowMethod growMethod = GrowMethod.None;
	protected SaveMethod saveMethod = SaveMethod.Embed;
	protected RexObjectList<FieldLink> fieldLinkListForSubReportParameter = null;
	protected Report report = null;
	protected WebLinkInfo webLinkInfo = null;
	
	public ControlSubreport() {
		this.fieldLinkListForSubReportParameter = (RexObjectList<FieldLink>)this.createObject(ObjectID.OID_FieldLinkListForSubReportParameter);
    	this.report = (Report)this.createObject(ObjectID.OID_Report);
    	this.webLinkInfo = (WebLinkInfo)this.createObject(ObjectID.OID_WebLinkInfo);
	}
	@Override
	public int getObjectID()
	{
		return ObjectID.OID_ControlSubreport;
	}
	
	/**
	 * Does not call super.link; of the inherited state only conditionalStyleList is linked,
	 * directly. The order is: link1 on every field link, then the web link, the embedded report
	 * and the conditional styles, all against the linker's current manager. Then the linker is
	 * switched to the subreport's manager for link2 and switched back with
	 * releaseReportObjectManager.
	 */
	@Override
	public void link(RefObjectLinker linker)
	{
		// The count is read once and reused by both passes, so the list must keep its size while
		// link runs.
		int fieldLinkListCount = this.fieldLinkListForSubReportParameter.size();
        for (int index = 0; index < fieldLinkListCount; index++)
        {
        	FieldLink fieldLink = this.fieldLinkListForSubReportParameter.get(index);
        	fieldLink.link1(linker);
        }
        
        this.webLinkInfo.link(linker);
        
        this.report.link(linker);
        
        this.conditionalStyleList.link(linker);

        // The manager is read only after report.link has run on the embedded report.
        linker.setReportObjectManager(this.report.getReportObjectManager());
        
        for (int index = 0; index < fieldLinkListCount; index++)
        {
        	FieldLink fieldLink = this.fieldLinkListForSubReportParameter.get(index);
        	fieldLink.link2(linker);
        }

        linker.releaseReportObjectManager();
	}
	
	public int getWidth()
	{
		return width;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}
	
	public boolean getCanGrow()
	{
		return canGrow;
	}

	public void setCanGrow(boolean canGrow)
	{
		this.canGrow = canGrow;
	}

	public boolean getCanShrink()
	{
		return canShrink;
	}

	public void setCanShrink(boolean canShrink)
	{
		this.canShrink = canShrink;
	}
	
	public GrowMethod getGrowMethod()
	{
		return growMethod;
	}
	
	public void setGrowMethod(GrowMethod growMethod) {
		this.growMethod = growMethod;
	}
	
	public SaveMethod getSaveMethod()
	{
		return saveMethod;
	}
	public void setSaveMethod(SaveMethod saveMethod) {
		this.saveMethod = saveMethod;
	}
	
	public RexObjectList<FieldLink> getFieldLinkListForSubReportParameter() {
		return this.fieldLinkListForSubReportParameter;
	}
	
	/**
	 * Returns the held embedded Report itself, so callers edit the same instance that link
	 * resolves.
	 */
	public Report getSubreport() {
		return this.report;
	}
	

	
	/**
	 * Despite the name, returns the owned WebLinkInfo object itself, not a path value.
	 */
	public WebLinkInfo getLinkedSubreportPath()
	{
		return webLinkInfo;
	}
}
