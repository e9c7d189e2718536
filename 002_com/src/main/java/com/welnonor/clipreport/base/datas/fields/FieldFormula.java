/*
 * Keeps a script text and the type of that script as plain properties, and returns the formula
 * field's own object ID.
 */
package com.welnonor.clipreport.base.datas.fields;

import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.ScriptType;

/**
 * A formula field: its value is computed from its script.
 */
public class FieldFormula extends Field {

	/**
	 * The default type is whatever ScriptType.valueOf returns for code 0.
	 */
	private ScriptType scriptType = ScriptType.valueOf((short) 0);
	private String script = "";

	@Override
	public int getObjectID() {
		return ObjectID.OID_FieldFormula;
	}

	public ScriptType getScriptType() {
		return scriptType;
	}

	public void setScriptType(ScriptType scriptType) {
		this.scriptType = scriptType;
	}

	public String getScript() {
		return script;
	}

	public void setScript(String script) {
		this.script = script;
	}
}
