/*
 * Groups by which BrailleTag classifies and filters its tag constants.
 */
package com.welnonor.clipreport.export.braille;

public enum BrailleTagType {
	PAGE,
	LABEL_CELL,
	TEXT,
	TABLE,
	COMMON
	;
}
