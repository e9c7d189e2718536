/*
 * Formula field holding a script, its script type and a fixed flag that starts true. Setting a
 * script that contains the subreport-data call clears fixed, while setFixed can set the flag
 * either way.
 */
package com.welnonor.clipreport.engine.form.data.fields;

import com.welnonor.clipreport.base.enums.ScriptType;

/**
 * <p>수식 데이터</p>
 *
 */
public class FormFieldFormula extends FormField {
	private String script;
	private ScriptType scriptType;
	private boolean fixed;

	public FormFieldFormula() {
		script = "";
		scriptType = ScriptType.NotScript;
		fixed = true;
	}
	
	@Override
	public void deleteMe() {
		super.deleteMe();
		script = null;
	}	

	@Override
	public FormFieldType getType() {
		return FormFieldType.Formula;
	}

	public String getScript() {
		return this.script;
	}

	/**
	 * The search is case-sensitive and can only clear the flag: a later script without the call
	 * leaves fixed false. A null script throws on indexOf.
	 */
	public void setScript(String script) {
		this.script = script;
		// A script that fetches subreport data cannot be treated as a fixed value
		int inof = this.script.indexOf("rexpert.getsubreportdata");
		if(inof != -1)
			this.fixed = false;
	}

	public ScriptType getScriptType() {
		return this.scriptType;
	}

	public void setScriptType(ScriptType scriptType) {
		this.scriptType = scriptType;
	}

	public boolean isFixed() {
		return this.fixed;
	}

	public void setFixed(boolean fixed) {
		this.fixed = fixed;
	}
}
