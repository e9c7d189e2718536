package com.welnonor.clipreport.engine.form.control.table;

/**
 * The base FormTableCell reports Dumy, and FormTableCellNormal overrides this to report Normal.
 */
public enum FormTableCellType {	

	/** 일반 셀 */
	Normal,
	/** 더미 셀 */
	Dumy,
}
