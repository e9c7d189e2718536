package com.welnonor.clipreport.engine.form.control.expand;

import com.welnonor.clipreport.engine.form.control.FormControlType;

/**
 * FormControl 확장 - 2D바코드콘트롤
 * @menu 엔진
 * <ul>
 * <li>FormControlType : Ext2DBarcode</li>
 * </ul>
 */
public class FormControlExt2DBarcode extends FormControlExpand {

	/**
	 * The type is fixed here, so getType reports Ext2DBarcode without a setter call.
	 */
	public FormControlExt2DBarcode() {
		setFormControlType(FormControlType.Ext2DBarcode);
	}

}
