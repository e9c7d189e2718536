/*
 * Copies SAP JCo import-field metadata (type string and Java class name) onto the
 * SAPImportParameter entries already held by an SAPParameterManager. Entries are matched to the
 * function's import fields by position only.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.data.parameter.RecordSetParameter;
import com.welnonor.clipreport.common.util.data.parameter.SAPImportParameter;
import com.welnonor.clipreport.common.util.data.sap.SAPParameterManager;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoMetaData;

import java.util.ArrayList;

public class SAPParameterTypeBuilder {

	private JCoFunction function;

	private SAPParameterManager sapParameterManager;

	public SAPParameterTypeBuilder(JCoFunction function,
			SAPParameterManager sapParameterManager) {

		this.function = function;
		this.sapParameterManager = sapParameterManager;
	}

	/**
	 * Any exception is printed and swallowed, so entries set before the failure keep their types.
	 */
	public void buildTypes(Log log) {

		try {
			buildSAPParameterTypes(log);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null function does nothing. No import list logs a warning when a log is given.
	 */
	private void buildSAPParameterTypes(Log log) {

		if (function != null) {

			JCoMetaData importMetaData = function.getFunctionTemplate()
					.getImportParameterList();

			if (importMetaData != null) {
				ArrayList<RecordSetParameter> list = sapParameterManager
						.getRecordSetParameterList();
				SAPImportParameter parameter;
				// Entry i must be an SAPImportParameter for import field i. A shorter list throws
				// IndexOutOfBoundsException, which is caught in buildTypes.
				for (int index = 0; index < importMetaData.getFieldCount(); index++) {
					parameter = (SAPImportParameter) list.get(index);
					parameter.setType(importMetaData.getTypeAsString(index));
					parameter.setClassName(importMetaData
							.getClassNameOfField(index));
				}

			} else {
				if (log != null) {
					log.warning("There is no import parameters.");
				}
			}
		}
	}
}
