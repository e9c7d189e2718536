/*
 * CSV data source form that adds only a record set index, starting at 0, to the inherited fields
 * and lists. Its deleteMe does nothing beyond the base release.
 */
package com.welnonor.clipreport.engine.form.data;

public class FormDataCSV extends FormData{
	/********************************/
	/* Variables					*/
	/********************************/	
	private int recordsetIndex = 0;

	/********************************/
	/* Override Method				*/
	/********************************/	
	@Override
	public void deleteMe() {
		super.deleteMe();
		
	}

	@Override
	public FormDataType getDataType() {
		return FormDataType.CSV;
	}
	
	/********************************/
	/* User Method					*/
	/********************************/	
	public int getRecordsetIndex() {
		return recordsetIndex;
	}

	public void setRecordsetIndex(int recordsetIndex) {
		this.recordsetIndex = recordsetIndex;
	}

}
