/*
 * Adds a root path, empty by default, to the inherited form data settings.
 */
package com.welnonor.clipreport.engine.form.data;

/**
 * <p>XML 데이터</p>
 *
 */
public class FormDataXML extends FormData {
	private String rootPath;
	public FormDataXML() {
		rootPath = "";
	}
	
	@Override
	public void deleteMe() {
		super.deleteMe();
		
		// Nulls rootPath after the parent cleanup, so getRootPath returns null from then on.
		rootPath = null;

	}

	@Override
	public FormDataType getDataType() {
		return FormDataType.XML;
	}

	public String getRootPath()
	{
		return this.rootPath;
	}
	public void setRootPath(String rootPath)
	{
		this.rootPath = rootPath;
	}
}
