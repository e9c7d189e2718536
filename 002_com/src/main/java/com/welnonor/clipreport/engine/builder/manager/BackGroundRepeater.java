/*
 * Pairs a form section with the record set view it is built against; the constructor sets both
 * references, and the setters replace either one without any checks.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.form.section.FormSection;

public class BackGroundRepeater {
	public BackGroundRepeater(FormSection formSection,RecordSetView recordSetView) {
		this.formSection=formSection;
		this.recordSetView=recordSetView;
	}
	private FormSection formSection;
	private RecordSetView recordSetView;
	
	public FormSection getFormSection() {
		return formSection;
	}
	public void setFormSection(FormSection formSection) {
		this.formSection = formSection;
	}
	public RecordSetView getRecordSetView() {
		return recordSetView;
	}
	public void setRecordSetView(RecordSetView recordSetView) {
		this.recordSetView = recordSetView;
	}
	
	
}
