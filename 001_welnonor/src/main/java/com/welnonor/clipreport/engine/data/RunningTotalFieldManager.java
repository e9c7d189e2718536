/*
 * Computes running totals over a tree of record nodes. calculate makes one manager per running
 * total field, and each manager walks the whole tree depth first while keeping the chain of groups
 * that enclose the current node. For each non-empty row, apply first decides whether to reset,
 * which clears the collected rows. It then decides whether to evaluate, which adds the row, and it
 * recomputes the summary if either happened. The current value is then stored at the field's index
 * in the row's running total record, so empty rows carry the last value. All state is per manager,
 * so the fields never affect each other.
 */
package com.welnonor.clipreport.engine.data;

import com.welnonor.clipreport.base.enums.RunningTotalEvaluateType;
import com.welnonor.clipreport.base.enums.RunningTotalResetType;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.data.summary.SummaryCalcurate;
import com.welnonor.clipreport.engine.data.summary.SummaryField;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldRunningTotal;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

import java.util.ArrayList;

/**
 * Fills the running total fields of every row of a record set view, in row order. Each running
 * total sums (with its summary function, condition and distinct method) the rows evaluated since
 * its last reset.
 */
public class RunningTotalFieldManager
{
	private final FormFieldRunningTotal field;
	private final int fieldIndex;
	private final RecordSetViewManager recordSetViewManager;
	/**
	 * Rows counted since the last reset. The summary is recomputed from this whole list each time,
	 * not added to step by step.
	 */
	private RecordNodeList evaluatedRows = new RecordNodeList();
	/**
	 * The total written into each row. It stays "" until the first row is evaluated or a reset
	 * happens.
	 */
	private String value = "";
	/**
	 * The last seen values of the evaluate field and the reset field. Null means no row has been
	 * seen yet, so the first row never resets and, on change of field, is always evaluated.
	 */
	private String lastEvaluateValue = null;
	private String lastResetValue = null;
	/**
	 * The groups of the previous non-empty row. groupChanged compares them by identity.
	 */
	private ArrayList<RecordNodeGroup> lastGroups = new ArrayList<RecordNodeGroup>();
	/**
	 * Set by the first row that reaches apply. On change of group, that row skips the reset and is
	 * always evaluated.
	 */
	private boolean started = false;

	private RunningTotalFieldManager(FormFieldRunningTotal field, int fieldIndex, RecordSetViewManager recordSetViewManager)
	{
		this.field = field;
		this.fieldIndex = fieldIndex;
		this.recordSetViewManager = recordSetViewManager;
	}

	public static void calculate(RecordNodeList totalNodeList, FormData formData, RecordSetViewManager recordSetViewManager)
	{
		int count = formData.getRunningTotalFieldList().size();
		for (int index = 0; index < count; index++)
		{
			RunningTotalFieldManager manager = new RunningTotalFieldManager(formData.getRunningTotalFieldList().get(index), index, recordSetViewManager);
			// The same list is used as a stack by walk: groups are pushed on entry and popped on
			// exit.
			manager.walk(totalNodeList, new ArrayList<RecordNodeGroup>());
		}
	}

	private void walk(RecordNodeList nodeList, ArrayList<RecordNodeGroup> groups)
	{
		for (RecordNode node : nodeList)
		{
			if (node.isGroup())
			{
				groups.add((RecordNodeGroup) node);
				walk(node.getNodeList(), groups);
				// Pop after the recursion, so that later siblings see only their own ancestors.
				groups.remove(groups.size() - 1);
			}
			else
			{
				RecordNodeRow row = (RecordNodeRow) node;
				if (!row.isEmptyRow())
				{
					apply(row, groups);
				}
				if (row.getRunningTotalRecord() != null)
				{
					// Runs for empty rows too, which receive the value carried over from the
					// previous row.
					row.getRunningTotalRecord().setValue(fieldIndex, value, false);
				}
			}
		}
	}

	private void apply(RecordNodeRow row, ArrayList<RecordNodeGroup> groups)
	{
		boolean first = !started;
		started = true;

		// reset first: the row that starts the new field value or group is counted after it
		boolean reset = false;
		if (field.getResetInfo().getType() == RunningTotalResetType.ResetOnChangeOfField)
		{
			String current = fieldValue(row, field.getResetInfo().getOnChangeField());
			// Reset field values A, A, B: the second row keeps the total, and the third clears it
			// before it is itself evaluated.
			reset = lastResetValue != null && !lastResetValue.equals(current);
			lastResetValue = current;
		}
		else if (field.getResetInfo().getType() == RunningTotalResetType.ResetOnChangeOfGroup)
		{
			reset = !first && groupChanged(groups, field.getResetInfo().getOnChangeGroupLevel());
		}
		// Resetting before evaluating lets the row that starts a new value or group be the first
		// one counted.
		if (reset)
		{
			evaluatedRows = new RecordNodeList();
		}

		boolean evaluate = true;
		if (field.getEvaluateInfo().getType() == RunningTotalEvaluateType.OnChangeOfField)
		{
			String current = fieldValue(row, field.getEvaluateInfo().getOnChangeField());
			// Evaluate field values A, A, B: only the first and third rows are added.
			evaluate = lastEvaluateValue == null || !lastEvaluateValue.equals(current);
			lastEvaluateValue = current;
		}
		else if (field.getEvaluateInfo().getType() == RunningTotalEvaluateType.OnChangeOfGroup)
		{
			evaluate = first || groupChanged(groups, field.getEvaluateInfo().getOnChangeGroupLevel());
		}

		// A copy is needed, because walk keeps changing the list it passes in.
		lastGroups = new ArrayList<RecordNodeGroup>(groups);

		if (evaluate)
		{
			evaluatedRows.add(row);
		}
		// A reset without an evaluation gives the summary of an empty list.
		if (evaluate || reset)
		{
			value = SummaryCalcurate.getValue(evaluatedRows, field.getSummary(), recordSetViewManager);
		}
	}

	private String fieldValue(RecordNodeRow row, FormReferenceField reference)
	{
		return SummaryField.string(row, reference, recordSetViewManager, false);
	}

	/**
	 * True when the row lies in another group at the given level (or any level above it) than the
	 * row before.
	 */
	private boolean groupChanged(ArrayList<RecordNodeGroup> groups, int level)
	{
		// Index 0 is the outermost group, and the level is inclusive. A level missing on one side
		// counts as null, so depths of 1 and 2 differ at index 1.
		for (int index = 0; index <= level; index++)
		{
			RecordNodeGroup current = index < groups.size() ? groups.get(index) : null;
			RecordNodeGroup last = index < lastGroups.size() ? lastGroups.get(index) : null;
			if (current != last)
			{
				return true;
			}
		}
		return false;
	}
}
