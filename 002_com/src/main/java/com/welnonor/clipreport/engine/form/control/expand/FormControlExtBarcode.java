package com.welnonor.clipreport.engine.form.control.expand;

import com.welnonor.clipreport.engine.form.control.FormControlType;

/**
 * FormControl 확장 - 바코드콘트롤
 * @menu 엔진
 * <ul>
 * <li>FormControlType : ExtBarcode</li>
 * </ul>
 */
public class FormControlExtBarcode extends FormControlExpand {

	/**
	 * The type is fixed here, so getType reports ExtBarcode without a setter call.
	 */
	public FormControlExtBarcode() {
		setFormControlType(FormControlType.ExtBarcode);
	}

}
