/*
 * Lists the three outcomes a sort comparison can take: Next, Previous or Same.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder;

public enum SortCompareResult {
	Next,
	Previous,
	Same
}
