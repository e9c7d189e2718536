/*
 * Form data with no source: it reports FormDataType.None and keeps only the inherited fields and
 * lists.
 */
package com.welnonor.clipreport.engine.form.data;

public class FormDataNone extends FormData {

	/********************************/
	/* Override Method				*/
	/********************************/
	@Override
	public void deleteMe() {
		super.deleteMe();
	}

	@Override
	public FormDataType getDataType() {
		return FormDataType.None;
	}
}
