/*
 * Runs formula scripts against the current grouped row and returns each result as a string, or
 * null. The constructor calls ready(), which takes this thread's ScriptCache or builds one with a
 * new Context, then copies its context and scope into this instance. Each run call makes this
 * instance the cache owner, so the rexpert host object works with this calculator while the script
 * executes. getFieldValue resolves references against currentRow or the RecordSetViewManager. If a
 * field formula fails, the thread's cache is dropped and rebuilt, and the formula is retried once.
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

/**
 * Evaluates formula scripts for grouping. Each thread shares one ScriptCache (context, scope,
 * "rexpert" host object), and the instance that last called ready() or run() owns it.
 */
public class FormulaCalculaterForGrouping {
	private static final ThreadLocal<ScriptCache> ScriptCacheLocal = new ThreadLocal<ScriptCache>();
	private static final Object WorldMonitor = new Object();

	/**
	 * Releases references; the shared cache is detached only if this instance still owns it. After
	 * a script error the flag is reset and the cache reference is kept; otherwise it is dropped.
	 */
	public void deleteMe() {
		cx = null;
		scope = null;
		recordSetViewManager = null;
		if(cache != null && cache.owner == this) cache.setFormulaCalculater(null);
		if (isScriptError == true) {
			isScriptError = false;
		} else {
			cache = null;
		}
	}

	private boolean ready() {
		try {
			cache = ScriptCacheLocal.get();
			Context context = null;
			if (cache == null) {
				// Context.enter() is serialized across all threads by the one static monitor; the
				// rest of cache setup runs outside the lock.
				synchronized (WorldMonitor) {
					context = Context.enter();
				}
				cache = ScriptCache.newInstance(context);
			}

			// Stores the cache, whether found or new, so later calls on this thread reuse it.
			ScriptCacheLocal.set(cache);
			cache.setFormulaCalculater(this);
			cx = cache.context;
			scope = cache.scriptable;
			return true;
		} catch (IllegalAccessException e) {
			// These three exceptions are the ones declared by ScriptCache construction; on any of
			// them cx and scope keep their previous values and false is returned.
			if (log != null) log.debug("The method is called in the wrong way.", e);
			return false;
		} catch (InstantiationException e) {
			if (log != null) log.debug("The instance can't be used.", e);
			return false;
		} catch (InvocationTargetException e) {
			if (log != null) log.debug("There are two or more  classes with the same name.", e);
			return false;
		}
	}

	public String run(Script script, RecordNodeRow currentRow, String fieldName) {
		this.currentRow = currentRow;
		if(cache != null) cache.setFormulaCalculater(this);
		try {
			// Any exception is logged with the field name and ends in the null below.
			Object result = cx.evaluateString(scope, script);
			if (Context.getUndefinedValue().equals(result)) {
				return null;
			} else {
				return Context.toString(result);
			}
		} catch (Exception e) {
			if (log != null) {
				String message = LogStringTable.getInstance().getValue(LogObject.Error_Engine_FieldFormulaExecError, new Object[] { fieldName });
				log.error(message, e);
			}
		}
		return null;
	}

	/**
	 * Compiled scripts are keyed by their full source text, so identical formulas compile once and
	 * are then reused by every ScriptCache.
	 */
	private Script obtainScript(String strScript) {
		Script script = null;
		script = cache.getScript(strScript);
		if (script == null) {
			script = cx.compileString(strScript, "<cmd>", 1, null);
			if (script != null) cache.putScript(strScript, script);
		}
		return script;
	}

	public String run(FormFieldFormula field, RecordNodeRow currentRow){
		this.currentRow = currentRow;
		if(cache != null) cache.setFormulaCalculater(this);

		if(field.getScriptType() == ScriptType.JavaScript){
			try{
				StringBuilder sb = new StringBuilder();
				// Wraps the body in a function and calls it, so a body such as "return 1+2;"
				// produces the value 3, which is then converted with Context.toString.
				sb.append("function formula() {\r\n");
				sb.append(field.getScript());
				sb.append("\r\n}\r\n");
				sb.append("formula();");

				String script = sb.toString();
				Script scriptEle = obtainScript(script);

				Object result = scriptEle.exec(cx, scope);
				if (Context.getUndefinedValue().equals(result)) {
						return null;
				} else {
					return Context.toString(result);
				}
			}catch(Throwable e){
				isScriptError = true;
				if (log != null) {

					String message = LogStringTable.getInstance().getValue(LogObject.Error_Engine_FieldFormulaExecError, new Object[] { field.getName() });
					log.warning(message, e);
				}
				// Removing the thread-local first makes ready() create a new ScriptCache instead
				// of reusing the one that failed.
				ScriptCacheLocal.remove();
				ready();

				return reTryRun(field, currentRow);
			}
		}

		return null;
	}

	/**
	 * Single retry: failures here are logged with a ReTry suffix and return null without further
	 * attempts. Ownership was already set by the ready() call before it.
	 */
	public String reTryRun(FormFieldFormula field, RecordNodeRow currentRow){
		this.currentRow = currentRow;

		if(field.getScriptType() == ScriptType.JavaScript){
			try{
				StringBuilder sb = new StringBuilder();
				sb.append("function formula() {\r\n");
				sb.append(field.getScript());
				sb.append("\r\n}\r\n");
				sb.append("formula();");

				String script = sb.toString();
				Script scriptEle = obtainScript(script);

				Object result = scriptEle.exec(cx, scope);
				if (Context.getUndefinedValue().equals(result)) {
						return null;
				} else {
					return Context.toString(result);
				}
			}catch(Exception e){
				if (log != null) {
					String message = LogStringTable.getInstance().getValue(LogObject.Error_Engine_FieldFormulaExecError, new Object[] { field.getName() });
					log.error(message + "::::::ReTry" , e);
				}
				return null;
			}
		}

		return null;
	}

	public static class ScriptCache {
		private Scriptable scriptable = null;
		private Context context;
		private RexpertObjectForGrouping myTarget = null;
		private FormulaCalculaterForGrouping owner = null;
		/**
		 * Static, so compiled scripts are shared by every ScriptCache on every thread; Hashtable
		 * synchronizes each put and get.
		 */
		private static Hashtable<String, Script> scriptCacheTable = new Hashtable<String, Script>();

		private Script putScript(String scriptCode, Script script) {
			return scriptCacheTable.put(scriptCode, script);
		}

		private Script getScript(String scriptCode) {
			return scriptCacheTable.get(scriptCode);
		}

		/**
		 * Also forwards the calculator to the rexpert host object, which requires the constructor
		 * to have created it.
		 */
		private void setFormulaCalculater(FormulaCalculaterForGrouping formulaCalculater) {
			owner = formulaCalculater;
			myTarget.setFormulaCalculater(formulaCalculater);
		}

		private static ScriptCache newInstance(Context cx) throws IllegalAccessException, InstantiationException, InvocationTargetException {
			ScriptCache scriptCache = new ScriptCache(cx);
			return scriptCache;
		}

		/** Sets up the standard scope and registers the "rexpert" host object in it */
		public ScriptCache(Context cx) throws IllegalAccessException, InstantiationException, InvocationTargetException {
			this.context = cx;
			this.scriptable = cx.initStandardObjects();

			// define object by class
			ScriptableObject.defineClass(this.scriptable, RexpertObjectForGrouping.class);

			// create the rexpert object and expose it in the scope
			this.myTarget = (RexpertObjectForGrouping) cx.newObject(this.scriptable, "rexpert", null);
			this.scriptable.put("rexpert", this.scriptable, this.myTarget);
		}

	}

	/**
	 * cx and scope are copied from the cache by ready() and cleared by deleteMe().
	 */
	private Context cx = null;
	private Scriptable scope = null;
	private RecordSetViewManager recordSetViewManager = null;
	/**
	 * Set by each run call and read by getFieldValue, so field lookups refer to the row being
	 * evaluated.
	 */
	private RecordNodeRow currentRow = null;
	private ScriptCache cache = null;
	/**
	 * Set only when the first attempt of a field formula fails; deleteMe() reads and resets it.
	 */
	private boolean isScriptError = false;
	private Log log = null;

	public FormulaCalculaterForGrouping(RecordSetViewManager rsViewManager, Log engineLog) {
		this.cx = null;
		this.scope = null;
		this.recordSetViewManager = rsViewManager;
		this.log = engineLog;
		// The boolean result is ignored; if setup fails, cx and scope stay null.
		this.ready();
	}

	public FormReferenceField createReferenceField(String fieldIndicator) {
		FormReferenceField fieldRef = new FormReferenceField();

		recordSetViewManager.setReferenceFieldForFormula(fieldRef, fieldIndicator);
		return fieldRef;
	}

	public String getFieldValue(FormReferenceField fieldRef) {
		// Data, RunningTotal and Formula values are read by index from the records of currentRow,
		// so a run call must have set it. Other listed types go to the manager, and any other type
		// yields an empty string.
		switch(fieldRef.getType()){
		case Data:
			return currentRow.getDataRecord().getValue(fieldRef.getIndex());
		case GlobalParameter:
		case ReportParameter:
		case GlobalSpecial:
			// The formula-field flag is set only for the duration of this one lookup.
			recordSetViewManager.setFormulaField(true);
			String value = recordSetViewManager.getFieldValue(fieldRef);
			recordSetViewManager.setFormulaField(false);
			return value;
		case RunningTotal:
				return currentRow.getRunningTotalRecord().getValue(fieldRef.getIndex());
		case Formula:
			return currentRow.getFormulaRecord().getValue(fieldRef.getIndex());
		default:
			return "";
		}
	}


}
