/*
 * Tells the two shared string forms apart: plain text or multiple runs.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring;

public enum SharedStringType {
	Simple, MultiRun
}
