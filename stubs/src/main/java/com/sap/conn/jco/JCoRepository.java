/*
 * Part of the SAP JCo 3 stand-in: an SAP system is a host that cannot be had here. Destinations are
 * looked up by name from their .jcoDestination files, and each destination's repository holds the
 * functions (their parameter lists, structures and tables, with the rows they answer with) that a
 * test or a try puts into it. Executing a function contacts no system.
 */
package com.sap.conn.jco;

import java.util.LinkedHashMap;
import java.util.Map;

public class JCoRepository {

	private final Map<String, JCoFunction> functions = new LinkedHashMap<String, JCoFunction>();

	/** Puts a function into the repository, as a system would define it. */
	public void addFunction(JCoFunction function) {
		functions.put(function.getName(), function);
	}

	/** The function of that name, or null where the repository has none. */
	public JCoFunction getFunction(String name) {
		JCoFunction function = functions.get(name);
		if (function != null)
			for (JCoParameterList list : new JCoParameterList[] { function.getExportParameterList(), function.getChangingParameterList(), function.getTableParameterList() })
				JCoFunction.firstRows(list);
		return function;
	}

	/** The fields of the structure or table type of that name, as a parameter of a function names it. */
	public JCoMetaData getStructureDefinition(String name) throws JCoException {
		for (JCoFunction function : functions.values()) {
			for (JCoParameterList list : new JCoParameterList[] { function.getImportParameterList(), function.getExportParameterList(), function.getChangingParameterList(), function.getTableParameterList() }) {
				JCoMetaData found = find(list == null ? null : list.getMetaData(), name);
				if (found != null)
					return found;
			}
		}
		throw new JCoException("structure " + name + " not found");
	}

	private static JCoMetaData find(JCoMetaData metaData, String name) {
		if (metaData == null)
			return null;
		for (int i = 0; i < metaData.getFieldCount(); i++) {
			JCoMetaData record = metaData.getRecordMetaData(i);
			if (record != null && (metaData.getName(i).equals(name) || name.equals(record.getName())))
				return record;
			JCoMetaData inner = find(record, name);
			if (inner != null)
				return inner;
		}
		return null;
	}
}
