/*
 * Turns a row's field into a BigDecimal for chart summaries by reading its text through
 * SummaryFieldSelect and parsing it. Empty rows and null or empty text give null, and text that is
 * not a number gives zero.
 */
package com.welnonor.clipreport.engine.data.summary.chart;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.summary.SummaryFieldSelect;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

import java.math.BigDecimal;

public class SummaryFieldNullBase {
	private RecordSetViewManager recordSetViewManager;

	public SummaryFieldNullBase(RecordSetViewManager recordSetViewManager) {
		this.recordSetViewManager = recordSetViewManager;
	}

	public BigDecimal value(RecordNodeRow node, FormReferenceField field) {
			if(!node.isEmptyRow()) {
				return number(string(node, field));
			}
			return null;
	}

	/**
	 * Parsing trims surrounding blanks, so " 12.5 " gives 12.5, while "abc" falls into the catch
	 * and gives BigDecimal.ZERO rather than null.
	 */
	private BigDecimal number(String value) {
		try {
			if (value==null || value.length() == 0) {
				return null;
			}
			return new BigDecimal(value.trim());
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	private String string(RecordNodeRow node, FormReferenceField field) {
		return SummaryFieldSelect.value(node, field, recordSetViewManager,  false);
	}
}
