/*
 * Calls the running-total calculation directly, with no report file. It builds a CSV form's field
 * list (amount as a number, dept as a string) and one summing total that resets on dept. It then
 * wraps four string records as row nodes and hands them to RunningTotalFieldManager.calculate with
 * a record set view manager, and reads each row's stored total back by its index. The manager gets
 * a current record set view over the same form data before calculate runs.
 */
package com.welnonor.clipreport.engine.data;

import static org.junit.Assert.assertEquals;

import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.base.enums.RunningTotalResetType;
import com.welnonor.clipreport.base.enums.SummaryFunctionType;
import com.welnonor.clipreport.engine.context.EngineOption;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.recordset.RecordToString;
import com.welnonor.clipreport.engine.form.data.FormDataCSV;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldData;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldRunningTotal;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

import org.junit.Test;

/**
 * A running total field sums its field over the rows read so far and starts again where its reset
 * field changes, as the record set view fills it after building the rows.
 */
public class RunningTotalFieldManagerTest {

	@Test
	public void sumsRowByRowAndResetsWhenTheFieldChanges() {
		FormDataCSV formData = new FormDataCSV();
		// The positions 0 and 1 given here match the record columns set below and the indexes the
		// total's reference fields point at: data 0 is amount, data 1 is dept.
		formData.getDataFieldList().add(new FormFieldData("amount", 0, "", DataType.Number, 0));
		formData.getDataFieldList().add(new FormFieldData("dept", 1, "", DataType.String, 0));

		FormFieldRunningTotal total = new FormFieldRunningTotal();
		total.setName("total");
		// Index 0 is the slot that getRunningTotalValue(0) reads from each row at the end.
		total.setIndex(0);
		total.getSummary().setFunction(SummaryFunctionType.Sum);
		total.getSummary().getSummaryField().set(new FormReferenceField(FormFieldType.Data, 0));
		total.getResetInfo().setType(RunningTotalResetType.ResetOnChangeOfField);
		total.getResetInfo().getOnChangeField().set(new FormReferenceField(FormFieldType.Data, 1));
		formData.getRunningTotalFieldList().add(total);

		// Worked through: 10 for the first A row, then 10 + 20 = 30; dept changes to B, so the sum
		// starts again at 5, then 5 + 7 = 12.
		String[][] data = { { "10", "A" }, { "20", "A" }, { "5", "B" }, { "7", "B" } };
		RecordNodeList rows = new RecordNodeList();
		for (String[] values : data) {
			RecordToString record = new RecordToString(2);
			record.setValue(0, values[0]);
			record.setValue(1, values[1]);
			rows.add(new RecordNodeRow(record, 1, 0));
		}

		RecordSetViewManager manager = new RecordSetViewManager(null, new EngineOption(), null);
		manager.setCurrentRecordSetView(new RecordSetView(formData));

		RunningTotalFieldManager.calculate(rows, formData, manager);

		// Totals are compared as text, so a whole-number sum must come back as "30" and not as a
		// decimal form.
		String[] expected = { "10", "30", "5", "12" };
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], ((RecordNodeRow) rows.get(i)).getRunningTotalValue(0));
		}
	}
}
