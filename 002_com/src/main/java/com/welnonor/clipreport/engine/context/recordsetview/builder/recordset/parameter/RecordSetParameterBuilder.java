/*
 * Contract for filling a record-set view's statement parameters from form data, global parameters
 * and the parent record-set view.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder.recordset.parameter;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.data.parameter.GlobalParameterManager;
import com.welnonor.clipreport.engine.form.data.FormData;

public interface RecordSetParameterBuilder {
	public void buildParameters(FormData formData, GlobalParameterManager globalParameterManager, RecordSetView recordSetView);
}
