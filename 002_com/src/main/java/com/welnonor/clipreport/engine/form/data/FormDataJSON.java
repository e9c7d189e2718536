/*
 * JSON data source form that adds a root path string, empty by default, to the inherited fields
 * and lists.
 */
package com.welnonor.clipreport.engine.form.data;

public class FormDataJSON extends FormData {

	/********************************/
	/* Override Method				*/
	/********************************/	
	@Override
	public void deleteMe() {
		// The base lists are released first, and then the root path is nulled, so getRootPath
		// returns null afterwards.
		super.deleteMe();
		this.rootPath = null;
	}
	@Override
	public FormDataType getDataType() {
		return FormDataType.JSON;
	}

	/********************************/
	/* User Method					*/
	/********************************/
	private String rootPath = "";
	public String getRootPath() {
		return this.rootPath;
	}
	/**
	 * JSON의 경로를 설정할 수 있습니다.
	 */
	public void setRootPath(String path) {
		this.rootPath = path;
	}
}
