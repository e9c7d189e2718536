/*
 * Turns a referenced field on one row into a BigDecimal. An empty row or text that does not parse
 * counts as zero, so sums and averages never fail on bad data.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

import java.math.BigDecimal;

public class SummaryFieldZeroBase {

	private RecordSetViewManager recordSetViewManager;

	public SummaryFieldZeroBase(RecordSetViewManager recordSetViewManager) {
		this.recordSetViewManager = recordSetViewManager;
	}
	
	public BigDecimal value(RecordNodeRow node, FormReferenceField field) {
		if( !node.isEmptyRow() ) {
			return number(string(node, field));
		}
		return BigDecimal.ZERO;
	}

	private BigDecimal number(String string) {
		try {
			// The text is trimmed before parsing. For example, " 12.5 " gives 12.5, while "" or
			// "abc" throws and yields 0.
			return new BigDecimal(string.trim());
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	private String string(RecordNodeRow node, FormReferenceField field) {
		// Passes false for isGroupSummary, so formula fields are evaluated with this node.
		return SummaryField.string(node, field, recordSetViewManager, false);
	}
}
