/*
 * Holds the accessibility settings of a form element: its kind, a reading order, a description
 * given as fixed text or as a reference field, and whether empty content is skipped. The class has
 * no logic of its own beyond storing these values for other code to read.
 */
package com.welnonor.clipreport.engine.form.functions.Accessibility;

import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class FormAccessibility
{	
	protected FormAccessibilityType type;
	protected FormAccessibilityOrderType orderType;
	protected String descriptText;
	protected FormReferenceField descriptField;
	protected boolean skipEmpty;
	
	/**
	 * Starts as Content with RowFirst order, an empty description text and skipEmpty off. The
	 * description field is a new empty FormReferenceField rather than null, so callers can read it
	 * before any setter runs.
	 */
	public FormAccessibility()
	{
		type = FormAccessibilityType.Content;
		orderType = FormAccessibilityOrderType.RowFirst;
		descriptText = "";
		descriptField = new FormReferenceField();
		skipEmpty = false;
	}

	public FormAccessibilityType getType()
	{
		return type;
	}

	public void setType( FormAccessibilityType type )
	{
		this.type = type;
	}

	public FormAccessibilityOrderType getOrderType()
	{
		return orderType;
	}

	public void setOrderType( FormAccessibilityOrderType orderType )
	{
		this.orderType = orderType;
	}

	public String getDescriptText()
	{
		return descriptText;
	}

	public void setDescriptText( String descriptText )
	{
		this.descriptText = descriptText;
	}

	public FormReferenceField getDescriptField()
	{
		return descriptField;
	}

	public void setDescriptField( FormReferenceField descriptField )
	{
		this.descriptField = descriptField;
	}

	public boolean isSkipEmpty()
	{
		return skipEmpty;
	}

	public void setSkipEmpty( boolean skipEmpty )
	{
		this.skipEmpty = skipEmpty;
	}
}
