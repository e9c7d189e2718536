/*
 * Compiles and runs JavaScript formulas for report fields, and exposes summary, global-value and
 * field-reference lookups to them through the RecordSetViewManager. Each thread reuses one
 * ScriptCache holding the script Context, a standard scope and a "rexpert" host object that points
 * back to the current calculator. Compiled scripts are kept in one table shared by all threads and
 * keyed by their full source text. When a run throws, the thread's cache is replaced by a fresh
 * one and the script is executed once more.
 */
package com.welnonor.clipreport.engine.data.formula;

import com.welnonor.clipreport.base.enums.ScriptType;
import com.welnonor.clipreport.base.enums.SummaryDistinctMethod;
import com.welnonor.clipreport.base.enums.SummaryFunctionType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.LogStringTable;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldFormula;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.data.function.FormGlobalFunction;
import com.welnonor.clipreport.engine.form.enums.FormSummaryType;
import com.welnonor.clipreport.engine.form.functions.FormSummary;
import com.welnonor.jsEngine.javascript.Context;
import com.welnonor.jsEngine.javascript.Script;
import com.welnonor.jsEngine.javascript.Scriptable;
import com.welnonor.jsEngine.javascript.ScriptableObject;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class FormulaCalculater {
	/**
	 * Holds one ScriptCache per thread, so calculators created on the same thread share one
	 * context and scope.
	 */
	private static final ThreadLocal<ScriptCache> ScriptCacheLocal = new ThreadLocal<ScriptCache>();
	/**
	 * Serializes the Context.enter call across all threads that build a new cache.
	 */
	private static final Object WorldMonitor = new Object();
	
	private ScriptCache cache = null;
	private String scriptCode = null;
	private RecordSetViewManager recordSetViewManager;
	/**
	 * Set when a run fails. deleteMe then keeps scriptCode and cache for this one call and clears
	 * the flag.
	 */
	private boolean isScriptError = false;
	private Context cx = null;
	private Scriptable scope = null;
	private Log log;
	
	/**
	 * The context, the scope and the "rexpert" object belong to one thread. scriptCacheTable is
	 * static, so its compiled scripts are shared by every instance.
	 */
	public static class ScriptCache {
		private Scriptable scriptable = null;
		private Context context;
		private RexpertObject myTarget = null;
		
		private static Hashtable<String, Script> scriptCacheTable = new Hashtable<String, Script>();
		
		private Script putScript(String strScript, Script script) {
			return scriptCacheTable.put(strScript, script);
		}

		private Script getScript(String strScript) {
			return scriptCacheTable.get(strScript);
		}

		private void setFormulaCalculater(FormulaCalculater forGrouping) {
			myTarget.setFormulaCalculater(forGrouping);
		}

		private static ScriptCache newInstance(Context cx) throws IllegalAccessException, InstantiationException, InvocationTargetException {
			return new ScriptCache(cx);
		}
		/**
		 * Creates standard objects, registers RexpertObject as a script class and stores a
		 * "rexpert" instance in the scope, so scripts can reach the calculator set through
		 * setFormulaCalculater.
		 */
		public ScriptCache(Context cx) throws IllegalAccessException, InstantiationException, InvocationTargetException {
			context = cx;
			scriptable = cx.initStandardObjects();
			ScriptableObject.defineClass(scriptable, RexpertObject.class);
			myTarget = (RexpertObject) cx.newObject(scriptable, "rexpert", null);
			scriptable.put("rexpert", scriptable, myTarget);
		}

		/**
		 * Finds the source text of a compiled script by a linear scan of the shared table by
		 * value. It returns null when the script is no longer stored.
		 */
		public String findStringScript(Script script) {
			synchronized (scriptCacheTable) {
				Iterator<String> keySets = scriptCacheTable.keySet().iterator();
				while (keySets.hasNext()) {
					String strScript = keySets.next();
					Script compareValue = scriptCacheTable.get(strScript);
					if (compareValue.equals(script)) {
						return strScript;
					}
				}
			}
			return null;

		}
	}
	
	/**
	 * ready runs at once. If it fails, cache, cx and scope stay null.
	 */
	public FormulaCalculater(RecordSetViewManager recordSetViewManager, Log log) {
		this.recordSetViewManager = recordSetViewManager;
		this.log = log;
		ready();
	}
	
	/**
	 * Detaches this calculator from the thread's "rexpert" object so the cached scope stops
	 * pointing at it.
	 */
	public void deleteMe() {
		cx = null;
		scope = null;
		recordSetViewManager = null;
		if(cache != null)
			cache.setFormulaCalculater(null);
		
		if(isScriptError) {
			isScriptError = false;
		} else {
			scriptCode = null;
			cache = null;
		}
	}
	
	/**
	 * Reuses the thread's cache or builds one. It then binds this calculator to the "rexpert"
	 * object and copies the context and scope into the fields. It returns false and logs when
	 * creation fails.
	 */
	private boolean ready() {
		try {
			cache = ScriptCacheLocal.get();
			if (cache == null) {//1. Thread에 바인딩된 스크립트 엔진 객체를 가져온다.
				Context context=null;
				synchronized (WorldMonitor) {//2. 같은 세계로 들어온 쓰레드를 LOCK을 걸고 잠근다.
					context = Context.enter();//3. Context객체를 구해서 scriptCache를 생성한다.
				}
				
				cache = ScriptCache.newInstance(context);
			}

			ScriptCacheLocal.set(cache);
			cache.setFormulaCalculater(this);
			cx=cache.context;
			scope=cache.scriptable;
		} catch (Exception e) {
			e.printStackTrace();
			if(log != null)
				log.error(LogObject.Error_Engine_ScriptEngineInitError.getId(), e);
			
			return false;
		}
		return true;
	}
	
	/**
	 * The source text itself is the cache key, so identical formulas compile once for all threads.
	 * scriptCode records the last source requested.
	 */
	private Script obtainScript(String strScript) {
		Script script = null;
		scriptCode = strScript;
		script = cache.getScript(strScript);
		if(script == null) {//Script 캐시가 없으면 새로 컴파일한다.
			script = cx.compileString(strScript,"<cmd>", 1, null);
			if(script != null)
				cache.putScript(strScript, script);
		}
		
		return script;
	}
	
	public Script getCompileScript(FormFieldFormula field) {
		if(field.getScriptType() == ScriptType.JavaScript) {
			// Wrapping the body in a function lets a formula end with a return statement. The
			// call's value becomes the script's result.
			String scriptString = String.format("function formula() {\r\n%s\r\n}\r\nformula();", field.getScript());
			
			Script script = null ;
			
			try {
				script = obtainScript(scriptString);
			} catch (Exception e) {
				if(log != null)
					log.error(LogObject.Error_Engine_FieldFormulaComileError.getId(), field.getName(), e);
			}

			return script;
		}
		
		return null;
	}
	/**
	 * Global function definitions are placed before the wrapped formula. The cache key therefore
	 * changes whenever the function list changes.
	 */
	public Script getCompileScript(FormFieldFormula field, ArrayList<FormGlobalFunction> functionList) {
		if(field.getScriptType() == ScriptType.JavaScript) {
			String scriptString = "";
			if(functionList != null) {
				int funcCount = functionList.size();
				for (int fIndex = 0; fIndex < funcCount; fIndex++) {
					FormGlobalFunction function = functionList.get(fIndex);
					scriptString += function.getScriptString();
				}
			}
			scriptString += String.format("function formula() {\r\n%s\r\n}\r\nformula();", field.getScript());
			
			Script script = null ;
			
			try {
				script = obtainScript(scriptString);
			} catch (Exception e) {
				if(log != null)
					log.error(LogObject.Error_Engine_FieldFormulaComileError.getId(), field.getName(), e);
			}

			return script;
		}
		
		return null;
	}

	/**
	 * Returns an empty string for a null script, a null result or undefined. Any other result goes
	 * through Context.toString.
	 */
	public String run(Script script, String fieldName) {
		if(script == null) {
			return "";
		}

		try {
			Object jsResult = script.exec(cx, scope);
			
			if (jsResult == null) {
				if (log != null) {
					String message = String.format("The result of the formula field null. FieldName : %s", fieldName);
					log.debug(message);
				}

				return "";
			}

			if (Context.getUndefinedValue().equals(jsResult)) {
				return "";
			} else {
				return Context.toString(jsResult);
			}
		} catch (Throwable e) {
			if(log != null) {
				
				String message = LogStringTable.getInstance().getValue(LogObject.Error_Engine_FieldFormulaExecError, new Object[] {fieldName});
				
				log.warning(message, e);
			}
				
			// Recovery: the thread's cache is dropped and ready builds a new context and scope for
			// this calculator.
			isScriptError = true;
			ScriptCacheLocal.remove();
			ready();
			
			if(script != null) {
				// The source is looked up by the failed Script object. obtainScript then normally
				// returns that same compiled script from the shared table, and it runs again in
				// the new scope.
				scriptCode = cache.findStringScript(script);
				if(scriptCode != null) {
					script = obtainScript(scriptCode);
					return reTryRun(script, fieldName);
				}
			}
			
			return "";
		}
	}
	
	/**
	 * Runs like run, but a second failure is logged and returns an empty string without any
	 * further retry.
	 */
	public String reTryRun(Script script, String fieldName) {
		if(script == null) {
			return "";
		}

		try {
			Object jsResult = script.exec(cx, scope);
			
			if (jsResult == null) {
				if (log != null) {
					String message = String.format("The result of the reTry formula field null. FieldName : %s", fieldName);
					log.debug(message);
				}

				return "";
			}

			if (Context.getUndefinedValue().equals(jsResult)) {
				return "";
			} else {
				return Context.toString(jsResult);
			}
		} catch (Exception e) {
			if(log != null) {
				
				String message = LogStringTable.getInstance().getValue(LogObject.Error_Engine_FieldFormulaExecError, new Object[] {fieldName});
				log.error(message+"::::::ReTry", e);
			}
			
			return "";
		}
	}

	
	/**
	 * Compiles the text as a whole script, with no formula wrapper, and uses the text itself as
	 * the name in log messages.
	 */
	public String runFunction(String funcScript) {
		Script script = getCompileScript(funcScript);
		
		return run(script, funcScript);
	}

	public Script getCompileScript(String funcScript) {
		Script script = null;
		try {
			script = obtainScript(funcScript);
		} catch (Exception e) {
			if(log != null)
				log.error(LogObject.Error_Engine_FieldFormulaComileError.getId(), "function", e);
		}
		
		return script;
	}
		
	public String runFunction(ArrayList<FormGlobalFunction> functionList, String callFunc) {
		Script script = getCompileScript(functionList, callFunc);
		
		return run(script, callFunc);
	}
	
	/**
	 * The global functions come first, then callFunc plus ";". The last expression statement, the
	 * call, supplies the result.
	 */
	public Script getCompileScript(ArrayList<FormGlobalFunction> functionList, String callFunc) {
		String scriptString = "";
		if(functionList != null) {
			int funcCount = functionList.size();
			for (int fIndex = 0; fIndex < funcCount; fIndex++) {
				FormGlobalFunction function = functionList.get(fIndex);
				scriptString += function.getScriptString();
			}
		}
		
		scriptString += callFunc;
		scriptString += ";";
		
		Script script = null;
		try {
			script = obtainScript(scriptString);
		} catch (Exception e) {
			if(log != null)
				log.error(LogObject.Error_Engine_FieldFormulaComileError.getId(), "function", e);
		}
		
		return script;
	}
	
	public RecordSetViewManager getRecordSetViewManager() {
		return recordSetViewManager;
	}
	/**
	 * The summary condition string is parsed with ConditionParser. The manager's string result is
	 * read as a double, so a non-numeric result throws NumberFormatException.
	 */
	public double getSummaryValue(SummaryFunctionType function, int summaryRange, String summaryFieldIndicator, int distinctType, String distinctFieldIndicator, String summaryCondtion) {
		FormSummary summary = createSummary(function,summaryRange,summaryFieldIndicator,distinctType,distinctFieldIndicator,summaryCondtion);

		FormulaCondition condition = ConditionParser.parse(summaryCondtion, recordSetViewManager);

		return Double.parseDouble(recordSetViewManager.calculateSummaryValue(summary,condition));
	}
	public String getGlobalValue(String name) {
		return recordSetViewManager.getGlobalValue(name);
	}

	public void setGlobalValue(String name, String value) {
		recordSetViewManager.setGlobalValue(name,value);
	}

	private FormSummary createSummary(SummaryFunctionType function, int summaryRange, String summaryFieldIndicator, int distinctType, String distinctFieldIndicator, String summaryCondtion) {
		FormSummary summary = new FormSummary();
		setSummaryRange(summary,summaryRange);
		recordSetViewManager.setReferenceFieldForFormula(summary.getSummaryField(),summaryFieldIndicator);
		summary.setFunction(function);
		setDistinctMethod(summary,distinctType);
		recordSetViewManager.setReferenceFieldForFormula(summary.getDistinctField(),distinctFieldIndicator);

		return summary;
	}

	private void setSummaryRange(FormSummary summary,int summaryRange) {
		// 0 means the whole report at group level -1, and n>0 means group level n-1; for example,
		// 2 gives level 1. A negative range sets neither value.
		if(summaryRange == 0) {
			summary.setType(FormSummaryType.Report);
			summary.setGroupLevel(-1);
		} else if(summaryRange > 0) {
			summary.setType(FormSummaryType.Group);
			summary.setGroupLevel(summaryRange-1);
		}
	}

	private void setDistinctMethod(FormSummary summary, int distinctType) {
		// 0, 1 and 2 map to None, ComparePreviousAllData and ComparePreviousOneData. Any other
		// value leaves the distinct method unset.
		switch(distinctType) {
			case 0:
				summary.setDistinctMethod(SummaryDistinctMethod.None);
				break;
			case 1:
				summary.setDistinctMethod(SummaryDistinctMethod.ComparePreviousAllData);
				break;
			case 2:
				summary.setDistinctMethod(SummaryDistinctMethod.ComparePreviousOneData);
				break;
		}
	}

	/**
	 * The indicator is resolved by the view manager. If it matches no field, the returned
	 * reference is left as the manager leaves it.
	 */
	public FormReferenceField createReferenceField(String fieldIndicator) {
		FormReferenceField fieldRef = new FormReferenceField();
		recordSetViewManager.setReferenceFieldForFormula(fieldRef, fieldIndicator);

		return fieldRef;
	}
}
