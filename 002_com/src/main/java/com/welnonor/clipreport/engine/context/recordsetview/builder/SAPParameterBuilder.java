/*
 * Fills an SAPParameterManager for an SAP JCo function call from SAP form data. It runs three
 * steps in a fixed order. First it registers the form's import parameter names and values. Then it
 * reads the function's import metadata from the destination's repository to set each parameter's
 * type. Last it adds the result paths. The manager is shared state and collects entries from every
 * step.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.data.sap.SAPParameterManager;
import com.welnonor.clipreport.common.util.data.sap.SAPResultPath;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.data.parameter.GlobalParameterManager;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.FormDataSAP;
import com.welnonor.clipreport.engine.form.data.FormParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldWebParameter;
import com.sap.conn.jco.JCoDestination;

import java.util.ArrayList;

public class SAPParameterBuilder implements RecordSetParameterBuilder {

	/**
	 * Source of the repository used to look up the function metadata by name.
	 */
	private JCoDestination destination;

	/**
	 * Receives the import parameters and result paths, and supplies the function name that is
	 * looked up.
	 */
	private SAPParameterManager sapParameterManager;

	private Log log;

	public SAPParameterBuilder(JCoDestination destination, SAPParameterManager sapParameterManager, Log log) {

		this.destination = destination;
		this.sapParameterManager = sapParameterManager;
		this.log = log;
	}

	@Override
	public void buildParameters(FormData formData,
			GlobalParameterManager globalParameterManager, RecordSetView recordSetView) {

		try {
			// The form data must be a FormDataSAP. Otherwise the cast throws, the exception is
			// only printed, and no step runs. A failure in a later step likewise skips the steps
			// after it.
			FormDataSAP dataSAP = (FormDataSAP) formData;

			// Values are registered before types because the type builder reads the manager's
			// record-set parameter list back by position.
			buildParameterValues(dataSAP.getImportParameterList());
			buildParameterTypes();
			buildResultTypes(dataSAP.getResultParameterPathList());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void buildParameterValues(ArrayList<FormFieldWebParameter> importParameterList) {

		int count = importParameterList.size();
		FormParameter parameter;
		for (int index = 0; index < count; index++) {
			parameter = importParameterList.get(index);
			sapParameterManager.addSAPImportParameter(parameter.getName(),
					parameter.getValue());
		}
	}

	private void buildParameterTypes() throws Exception {

		String functionName = sapParameterManager.getFunctionName();
		// If the repository yields no function for the name, the type builder does nothing.
		SAPParameterTypeBuilder typeBuilder = new SAPParameterTypeBuilder(
				destination.getRepository().getFunction(functionName),
				sapParameterManager);
		typeBuilder.buildTypes(log);
	}

	private void buildResultTypes(ArrayList<FormParameter> resultParameterPathList) {

		// resultIndex is used only to test whether the list is empty. Each path keeps its name and
		// link field index.
		int resultIndex = resultParameterPathList.size() - 1;
		if (resultIndex >= 0) {
			int count = resultParameterPathList.size();
			FormParameter resultParameter;
			for (int index = 0; index < count; index++) {
				resultParameter = resultParameterPathList.get(index);
				sapParameterManager.getResultPathList().add(
						new SAPResultPath(resultParameter.getName(),
								resultParameter.getLinkFieldIndex()));
			}
		} else {
			log.warning("ResultPamereters Empty....");
		}
	}
}
