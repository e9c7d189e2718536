package com.welnonor.clipreport.engine.form.control.expand;

import com.welnonor.clipreport.engine.form.control.FormControlType;

/**
 * FormControl 확장 - 음성판독 콘트롤
 * @menu 엔진
 * <ul>
 * <li>FormControlType : MarkAnyVoiceEye</li>
 * </ul>
 */
public class FormControlMarkAnyVoiceEye  extends FormControlExpand {
	/**
	 * The type is fixed here, so getType reports MarkAnyVoiceEye without a setter call.
	 */
	public FormControlMarkAnyVoiceEye() {
		setFormControlType(FormControlType.MarkAnyVoiceEye);
	}
}
