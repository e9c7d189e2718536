package com.welnonor.clipreport.engine.form.control.expand;

import com.welnonor.clipreport.engine.form.control.FormControlType;

/**
 * FormControl 확장 - 복사방지콘트롤
 * @menu 엔진
 * <ul>
 * <li>FormControlType : CopyProtecter</li>
 * </ul>
 */
public class FormControlCopyProtecter extends FormControlExpand {
	
	/**
	 * The type is fixed here, so getType reports CopyProtecter without a setter call.
	 */
	public FormControlCopyProtecter() {
		setFormControlType(FormControlType.CopyProtecter);
	}
	
}
