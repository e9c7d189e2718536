/*
 * Form data of type Parent that adds a sub data type, starting at All, and a group index to the
 * inherited fields and lists. Both are plain stored values, and deleteMe adds nothing to the base
 * release.
 */
package com.welnonor.clipreport.engine.form.data;

public class FormDataParent extends FormData {
	
	/********************************/
	/* Variables					*/
	/********************************/
	private FormSubDataType subDataType = FormSubDataType.All;
	/**
	 * Stays -1 until setFormGroupIndex is called; the setter does not check the range of later
	 * values.
	 */
	private int groupIndex = -1;

	/********************************/
	/* Override Method				*/
	/********************************/		
	@Override
	public void deleteMe() {
		super.deleteMe();
		
	}
	@Override
	public FormDataType getDataType() {
		return FormDataType.Parent;
	}
	
	/********************************/
	/* User Method					*/
	/********************************/	
	public FormSubDataType getFormSubDataType() {
		return this.subDataType;
	}
	public void setFormSubDataType(FormSubDataType subDataType) {
		this.subDataType = subDataType;
	}
	public int getFormGroupIndex() {
		return groupIndex;
	}
	public void setFormGroupIndex(int groupIndex) {
		this.groupIndex = groupIndex;
	}

}
