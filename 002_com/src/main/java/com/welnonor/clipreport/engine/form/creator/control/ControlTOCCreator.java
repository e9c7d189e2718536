package com.welnonor.clipreport.engine.form.creator.control;

import com.welnonor.clipreport.base.controls.ControlTOC;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.FormControlTOC;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;

/**
 * Builds the table-of-contents form control from its design-time definition and appends it to the
 * control list.
 */
public class ControlTOCCreator {

	public static void addNew(ControlTOC control, FormControlList controls, StyleManager styleManager, Section section, int groupLevel, Log logger) {
		FormControlTOC formTOC = new FormControlTOC();

		ControlCommonCreator.init(formTOC, control, styleManager);
		formTOC.setIndex(control.getIndex());
		formTOC.setValueType(control.getApplyValueType());
		formTOC.setValueText(control.getApplyValueText());
		// 7880 is the property under which the control stores its value field reference
		ReferenceFieldCreator.set(formTOC.getValueField(), control.getApplyValueField(), control.getRefInfomationStorage(), 7880);

		controls.add(formTOC);
	}
}
