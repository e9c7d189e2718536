package com.welnonor.clipreport.engine.form.creator;

import com.welnonor.clipreport.base.reports.ReportData;
import com.welnonor.clipreport.engine.form.creator.function.FormConditionCreator;
import com.welnonor.clipreport.engine.form.data.FormData;

/**
 * Copies the report data's filter conditions into the form data; the record set view keeps only
 * the rows that meet all of them.
 */
public final class FormDataFilterCreator {

	public static void set(FormData formData, ReportData reportData) {
		int count = reportData.getDataFilterConditionList().size();
		for (int index = 0; index < count; index++) {
			formData.getDataConditionFilterList().add(FormConditionCreator.create(reportData.getDataFilterConditionList().get(index)));
		}
	}
}
