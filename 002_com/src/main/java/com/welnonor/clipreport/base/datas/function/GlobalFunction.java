/*
 * Holds a callable script function as a name, a script text and a list of parameters. The name and
 * script are plain properties. The parameter list is made once per instance through createObject
 * and returned by reference, so callers add or remove parameters on that list itself.
 */
package com.welnonor.clipreport.base.datas.function;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * A script function of the form that fields and scripts may call: its name, script and
 * parameters.
 */
public class GlobalFunction extends RexRefObject {

	private String name = "";
	private String script = "";
	/**
	 * The unchecked cast relies on this list ID producing a list meant for GlobalFunctionParameter
	 * items.
	 */
	@SuppressWarnings("unchecked")
	private final RexObjectList<GlobalFunctionParameter> parameterList = (RexObjectList<GlobalFunctionParameter>) createObject(ObjectID.OID_GlobalFunctionParameterList);

	@Override
	public int getObjectID() {
		return ObjectID.OID_GlobalFunction;
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getScript() { return script; }
	public void setScript(String script) { this.script = script; }

	public RexObjectList<GlobalFunctionParameter> getParameterList() {
		return parameterList;
	}
}
