package com.welnonor.clipreport.engine.form.control.expand;

import com.welnonor.clipreport.engine.form.control.FormControlType;

/**
 * FormControl 확장 - 음성판독콘트롤
 * @menu 엔진
 * <ul>
 * <li>FormControlType : VoiceEye</li>
 * </ul>
 */
public class FormControlVoiceEye extends FormControlExpand {
	/**
	 * The type is fixed here, so getType reports VoiceEye without a setter call.
	 */
	public FormControlVoiceEye(){
		setFormControlType(FormControlType.VoiceEye);
	}
}
