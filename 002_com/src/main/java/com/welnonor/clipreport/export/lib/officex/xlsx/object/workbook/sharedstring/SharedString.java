/*
 * Base for shared string table entries; getType tells callers which subclass they hold.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring;

public abstract class SharedString {
	
	public abstract SharedStringType getType();

}
