/*
 * Runs JavaScript formulas for grouped rows inside a script engine scope that is reused per
 * thread. A thread-local ScriptCache holds an entered engine context, a standard-object scope with
 * a "rexpert" object set as a global, and a table of compiled scripts keyed by source text that
 * all caches share. The constructor calls ready(), which binds the cache's rexpert object to this
 * calculator, and every run binds it again before executing. Each run stores the current row and
 * returns a string, or null for an undefined result or a failure. When a formula throws, the
 * thread's cache is dropped and rebuilt, and the formula is tried once more.
 */
package com.welnonor.clipreport.engine.data.formula;

import com.welnonor.clipreport.base.enums.ScriptType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.LogStringTable;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldFormula;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.jsEngine.javascript.Context;
import com.welnonor.jsEngine.javascript.Script;
import com.welnonor.jsEngine.javascript.Scriptable;
import com.welnonor.jsEngine.javascript.ScriptableObject;

import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;

public class FormulaCalculaterForGrouping {

	/**
	 * Copied from the thread's cache in ready(); they stay null if ready() fails.
	 */
	private Context cx = null;
	private Scriptable scope = null;

	private ScriptCache cache = null;
	/**
	 * Holds at most one cache per thread, so every calculator built on a thread shares its
	 * context, scope and rexpert object.
	 */
	private static final ThreadLocal<ScriptCache> ScriptCacheLocal = new ThreadLocal<ScriptCache>();

	/**
	 * Set when a formula run fails, so that the next deleteMe keeps the cache reference once and
	 * clears the flag.
	 */
	private boolean isScriptError = false;

	/**
	 * Serializes Context.enter across threads while a new cache is created.
	 */
	private static final Object WorldMonitor = new Object();

	public static class ScriptCache {

		private Scriptable scriptable = null;
		private Context context;
		private RexpertObjectForGrouping myTarget = null;
		private FormulaCalculaterForGrouping owner = null;

		/**
		 * Static, so it is shared by every cache and thread. The key is the full wrapped source,
		 * so the same formula body is compiled only once. Hashtable methods are synchronized.
		 */
		private static Hashtable<String, Script> scriptCacheTable = new Hashtable<String, Script>();

		private Script putScript(String scriptCode, Script script) {
			return scriptCacheTable.put(scriptCode, script);
		}

		private Script getScript(String scriptCode) {
			return scriptCacheTable.get(scriptCode);
		}

		/**
		 * Passing null detaches the rexpert object from any calculator.
		 */
		private void setFormulaCalculater(FormulaCalculaterForGrouping formulaCalculater) {
			owner = formulaCalculater;
			myTarget.setFormulaCalculater(formulaCalculater);
		}

		private static ScriptCache newInstance(Context c) throws IllegalAccessException, InstantiationException,
				InvocationTargetException {
			return new ScriptCache(c);
		}

		/**
		 * The class is registered before newObject asks the scope for a "rexpert" constructor. The
		 * instance is then stored as the global "rexpert" so that scripts can call its functions.
		 */
		public ScriptCache(Context c) throws IllegalAccessException, InstantiationException, InvocationTargetException {
			this.context = c;
			this.scriptable = c.initStandardObjects();
			ScriptableObject.defineClass(scriptable, RexpertObjectForGrouping.class);
			myTarget = (RexpertObjectForGrouping) c.newObject(scriptable, "rexpert", null);
			scriptable.put("rexpert", this.scriptable, this.myTarget);
		}
	}

	private RecordSetViewManager recordSetViewManager = null;
	/**
	 * Set by each run and read by getFieldValue, so field reads only make sense during or after a
	 * run.
	 */
	private RecordNodeRow currentRow = null;

	private Log log = null;

	public FormulaCalculaterForGrouping(RecordSetViewManager recordSetViewManager, Log log) {
		this.recordSetViewManager = recordSetViewManager;
		this.log = log;
		ready();

	}

	/**
	 * Detaches this calculator from the shared rexpert object if it still holds it, so later
	 * script calls on this thread no longer reach it.
	 */
	public void deleteMe() {

		cx = null;
		scope = null;
		recordSetViewManager = null;
		// Only the current owner detaches. A newer calculator on the same thread may already have
		// rebound the shared object.
		if (cache != null && cache.owner == this) {
			cache.setFormulaCalculater(null);
		}
		if (isScriptError) {
			isScriptError = false;
		} else {
			cache = null;
		}
	}

	/**
	 * Reuses or creates this thread's cache and points its rexpert object at this calculator. Each
	 * run points it back at the calculator that runs. Returns false if class registration or
	 * instantiation fails.
	 */
	private boolean ready() {

		try {

			cache = ScriptCacheLocal.get();
			if (cache == null) {

				Context cx = null;
				synchronized (WorldMonitor) {
					cx = Context.enter();
				}

				// Runs only on the first call on a thread, or after a failed formula has removed
				// the thread's cache.
				cache = ScriptCache.newInstance(cx);

			}
			ScriptCacheLocal.set(cache);

			cache.setFormulaCalculater(this);

			this.cx = cache.context;
			scope = cache.scriptable;

			return true;
		} catch (IllegalAccessException e) { // 실행하는 method가 해당 method  호출을
			// 잘못하였을 경우
			if (log != null)
				log.debug("The method is called in the wrong way.", e);

			return false;
		} catch (InstantiationException e) { // 추상 클래스나 인테페이스의 인스턴스를
			// 할당하려 할때
			if (log != null)
				log.debug("The instance can't be used.", e);

			return false;
		} catch (InvocationTargetException e) { // 동일한 클래스가 두개이상 있을경우
			if (log != null)
				log.debug("There are two or more  classes with the same name.", e);

			return false;
		}
	}

	/**
	 * Executes an already compiled script. Failures are logged as errors and yield null, with no
	 * retry and no change to isScriptError.
	 */
	public String run(Script script, RecordNodeRow currentRow, String fieldName) {

		this.currentRow = currentRow;
		if (cache != null) {
			cache.setFormulaCalculater(this);
		}
		try {
			Object res = script.exec(cx, scope);

			// An undefined result, such as from a script whose last statement has no value,
			// becomes null. A result of 3 becomes "3".
			if (Context.getUndefinedValue().equals(res)) {
				return null;
			} else {
				return Context.toString(res);
			}
		} catch (Exception e) {

			if (this.log != null) {
				String msg = LogStringTable.getInstance().getValue(LogObject.Error_Engine_FieldFormulaExecError,
						new Object[] { fieldName });
				log.error(msg, e);
			}

		}

		return null;
	}

	private Script obtainScript(String strScript) {

		Script script = null;
		script = cache.getScript(strScript);
		if (script == null) {
			script = cx.compileString(strScript, "<cmd>", 1, null);
			if (script != null) {
				cache.putScript(strScript, script);
			}
		}

		return script;
	}

	public String run(FormFieldFormula field, RecordNodeRow currentRow) {

		this.currentRow = currentRow;
		if (cache != null) {
			cache.setFormulaCalculater(this);
		}
		if (field.getScriptType() == ScriptType.JavaScript) {
			try {
				// The body is wrapped in a function so it can use return. For example, "return
				// 1+2;" runs as formula() and yields "3".
				String strScript = "function formula() {\r\n" + field.getScript() + "\r\n}\r\nformula();";
				Script scriptEle = obtainScript(strScript);
				Object res = scriptEle.exec(cx, scope);

				if (Context.getUndefinedValue().equals(res)) {
					return null;
				} else {
					return Context.toString(res);
				}

			} catch (Throwable e) {

				// Catches Throwable, so engine errors as well as exceptions lead to the rebuild
				// and retry below.
				isScriptError = true;
				if (this.log != null) {
					String msg = LogStringTable.getInstance().getValue(LogObject.Error_Engine_FieldFormulaExecError,
							new Object[] { field.getName() });
					log.warning(msg, e);
				}

				// Removing the thread's cache forces ready() to build a fresh context, scope and
				// rexpert object. The static compiled-script table survives this.
				ScriptCacheLocal.remove();

				ready();

				return reTryRun(field, currentRow);

			}

		} else {
			// Formulas of any other script type are not executed.
			return null;
		}

	}

	/**
	 * Retries without rebinding the owner, because ready() has just done it. A second failure is
	 * logged with a "ReTry" suffix and yields null.
	 */
	public String reTryRun(FormFieldFormula field, RecordNodeRow currentRow) {

		this.currentRow = currentRow;
		if (field.getScriptType() == ScriptType.JavaScript) {
			try {
				String strScript = "function formula() {\r\n" + field.getScript() + "\r\n}\r\nformula();";
				Script scriptEle = obtainScript(strScript);
				Object res = scriptEle.exec(cx, scope);
				if (Context.getUndefinedValue().equals(res)) {
					return null;
				} else {
					return Context.toString(res);
				}

			} catch (Exception e) {
				if (this.log != null) {
					String msg = LogStringTable.getInstance().getValue(LogObject.Error_Engine_FieldFormulaExecError,
							new Object[] { field.getName() });
					log.error(msg + "::::::ReTry", e);
				}
			}

		}
		return null;
	}

	public FormReferenceField createReferenceField(String fieldIndicator) {

		FormReferenceField fieldRef = new FormReferenceField();
		// The view manager fills in the reference's type and index from the indicator text.
		recordSetViewManager.setReferenceFieldForFormula(fieldRef, fieldIndicator);

		return fieldRef;

	}

	public String getFieldValue(FormReferenceField fieldRef) {

		// Record types read the current row at the reference index. Parameter types go through the
		// view manager with the formula-field flag on, and the flag is turned off again
		// afterwards. Other types give "".
		switch (fieldRef.getType()) {
		case Data:
			return currentRow.getDataRecord().getValue(fieldRef.getIndex());
		case RunningTotal:
			return currentRow.getRunningTotalRecord().getValue(fieldRef.getIndex());
		case Formula:
			return currentRow.getFormulaRecord().getValue(fieldRef.getIndex());
		case GlobalSpecial:
		case GlobalParameter:
		case ReportParameter:
			recordSetViewManager.setFormulaField(true);
			String parameterValue = recordSetViewManager.getFieldValue(fieldRef);
			recordSetViewManager.setFormulaField(false);
			return parameterValue;
		default:
			return "";
		}

	}

	public String getGlobalValue(String name) {
		return recordSetViewManager.getGlobalValue(name);
	}

	public void setGlobalValue(String name, String value) {
		recordSetViewManager.setGlobalValue(name, value);
	}
}
