/*
 * Reads a field reference as a BigDecimal for summaries in which missing values count as zero.
 * Empty rows, blank text and unparseable text all give BigDecimal.ZERO, so the result is never
 * null.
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

	public BigDecimal value(RecordNodeRow dataItem, FormReferenceField fieldReference) {

		if (!dataItem.isEmptyRow()) {
			// SummaryField.string never returns null, so number can trim its input without a null
			// check.
			return number(string(dataItem, fieldReference));
		} else {
			return BigDecimal.ZERO;
		}

	}

	private BigDecimal number(String value) {

		try {
			String strNum = value.trim();
			if (strNum.length() > 0) {
				// BigDecimal keeps the written scale, so "3.50" stays 3.50 rather than 3.5; padded
				// text such as " 3.50 " is trimmed before parsing.
				return new BigDecimal(strNum);
			} else {
				return BigDecimal.ZERO;
			}
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}

	}

	private String string(RecordNodeRow dataItem, FormReferenceField fieldReference) {

		return SummaryField.string(dataItem, fieldReference, recordSetViewManager, false);
	}
}
