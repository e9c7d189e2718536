package com.welnonor.clipreport.base14.datas.fields;

import com.welnonor.clipreport.base14.enums.ObjectID;

/**
 * A formula field: its value is computed from its script; scriptType is the script language code.
 */
public class FieldFormula extends Field {

	private int scriptType = 0;
	private String script = "";

	@Override
	public int getObjectID() {
		return ObjectID.OID_FieldFormula;
	}

	public int getScriptType() {
		return scriptType;
	}

	public void setScriptType(int scriptType) {
		this.scriptType = scriptType;
	}

	public String getScript() {
		return script;
	}

	public void setScript(String script) {
		this.script = script;
	}
}
