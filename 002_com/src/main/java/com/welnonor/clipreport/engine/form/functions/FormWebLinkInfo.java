/*
 * Describes a link: a LinkType, a URL given as text or as a reference field according to its
 * ApplyValueType, a URL target type string, popup height and width, a frame name, a linked report
 * title given the same way, and a list of FormLinkParameter entries. Only linkType, urlField and
 * parameterList start non-null. The other object members stay null, and both popup sizes stay 0,
 * until they are set. Every setter stores the given value or object directly.
 */
package com.welnonor.clipreport.engine.form.functions;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

import java.util.ArrayList;

public class FormWebLinkInfo
{
	protected LinkType linkType = LinkType.None;
	protected ApplyValueType urlType; 
	protected String urlText;
	protected FormReferenceField urlField = new FormReferenceField();
	protected String urlTargetType; 
	/**
	 * Height and width are plain ints that start at 0; no range is checked here.
	 */
	protected int popupHeight; 
	protected int popupWidth;
	protected String frameName;

	protected ApplyValueType linkReportTitleType; 
	protected String linkReportTitleText;
	/**
	 * Unlike urlField, this starts as null, so getLinkReportTitleField returns null until
	 * setLinkReportTitleField is called.
	 */
	protected FormReferenceField linkReportTitleField; 

	protected ArrayList<FormLinkParameter> parameterList = new ArrayList<FormLinkParameter>();

	public FormWebLinkInfo()
	{

	}

	public LinkType getLinkType()
	{
		return linkType;
	}

	public void setLinkType(LinkType linkType)
	{
		this.linkType = linkType;
	}

	public ApplyValueType getUrlType()
	{
		return urlType;
	}

	public void setUrlType(ApplyValueType urlType)
	{
		this.urlType = urlType;
	}

	public String getUrlText()
	{
		return urlText;
	}

	public void setUrlText(String urlText)
	{
		this.urlText = urlText;
	}

	public FormReferenceField getUrlField()
	{
		return urlField;
	}

	public void setUrlField(FormReferenceField urlField)
	{
		this.urlField = urlField;
	}

	/**
	 * The accessors spell URL in capitals, while the field they read and write is urlTargetType.
	 */
	public String getURLTargetType()
	{
		return urlTargetType;
	}

	public void setURLTargetType(String urlTargetType)
	{
		this.urlTargetType = urlTargetType;
	}

	public int getPopupHeight()
	{
		return popupHeight;
	}

	public void setPopupHeight(int popupHeight)
	{
		this.popupHeight = popupHeight;
	}

	public int getPopupWidth()
	{
		return popupWidth;
	}

	public void setPopupWidth(int popupWidth)
	{
		this.popupWidth = popupWidth;
	}

	public String getFrameName()
	{
		return frameName;
	}

	public void setFrameName(String frameName)
	{
		this.frameName = frameName;
	}

	public ApplyValueType getLinkReportTitleType()
	{
		return linkReportTitleType;
	}

	public void setLinkReportTitleType(ApplyValueType linkReportTitleType)
	{
		this.linkReportTitleType = linkReportTitleType;
	}

	public String getLinkReportTitleText()
	{
		return linkReportTitleText;
	}

	public void setLinkReportTitleText(String linkReportTitleText)
	{
		this.linkReportTitleText = linkReportTitleText;
	}

	public FormReferenceField getLinkReportTitleField()
	{
		return linkReportTitleField;
	}

	public void setLinkReportTitleField(FormReferenceField linkReportTitleField)
	{
		this.linkReportTitleField = linkReportTitleField;
	}

	/**
	 * Returns the live list. Parameters are added or removed through it and stay in the order
	 * callers append them.
	 */
	public ArrayList<FormLinkParameter> getParameterList()
	{
		return parameterList;
	}
}
