/*
 * Compiles JavaScript formula scripts for report fields and runs them to strings, and builds
 * summary values and field references from plain parameters. Each thread keeps one ScriptCache
 * holding an engine context and a scope with a "rexpert" host object, which points back at the
 * calculator currently using it. Compiled scripts are shared across threads in a static table
 * keyed by their full source text. Scripts are built by prefixing global function sources and
 * either wrapping a field body in a formula() function or appending a call expression. A failed
 * run rebuilds the thread's cache and retries once.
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

public class FormulaCalculater {
    /**
     * One instance per thread through ScriptCacheLocal: context, scriptable and myTarget belong to
     * that thread, while scriptCacheTable is static and shared by all instances.
     */
    public static class ScriptCache {
        private Context context;
        private Scriptable scriptable = null;
        private RexpertObject myTarget = null;
        /**
         * Keyed by the complete script source, so identical text shares one compiled Script and a
         * different function list makes a new key. Nothing in this code removes entries.
         */
        private static Hashtable<String, Script> scriptCacheTable = new Hashtable<String, Script>();

        private Script putScript(String scriptCode, Script script) {
            return scriptCacheTable.put(scriptCode, script);
        }

        private Script getScript(String scriptCode) {
            return scriptCacheTable.get(scriptCode);
        }

        /**
         * Repoints the thread's host object at the calculator now using this cache; deleteMe
         * passes null to detach it.
         */
        private void setFormulaCalculater(FormulaCalculater forGrouping) {
            myTarget.setFormulaCalculater(forGrouping);
        }

        private static ScriptCache newInstance(Context cx) throws IllegalAccessException, InstantiationException, InvocationTargetException {
            ScriptCache cache = new ScriptCache(cx);
            return cache;
        }

        /**
         * Creates the standard objects, defines RexpertObject as a scriptable class, and binds one
         * new instance as the global "rexpert" in the scope that every script on this thread runs
         * in.
         */
        public ScriptCache(Context cx) throws IllegalAccessException, InstantiationException, InvocationTargetException {
            context = cx;
            scriptable = cx.initStandardObjects();
            ScriptableObject.defineClass(scriptable, RexpertObject.class);
            myTarget = (RexpertObject) cx.newObject(scriptable, "rexpert", null);

            scriptable.put("rexpert", scriptable, myTarget);
        }

        // Finds the source code a cached script was compiled from
        public String findStringScript(Script script) {
            // Holds the table's lock for the whole key iteration, since Hashtable synchronizes
            // only single calls. Returns the first source whose cached Script equals the given
            // one, or null.
            synchronized (scriptCacheTable) {
                for (String strScript : scriptCacheTable.keySet()) {
                    if (scriptCacheTable.get(strScript).equals(script))
                        return strScript;
                }
            }
            return null;
        }
    }

    /**
     * Serialises Context.enter across all threads.
     */
    private static final Object WorldMonitor = new Object();
    /**
     * Holds each thread's ScriptCache, so calculators created on the same thread reuse its context
     * and scope.
     */
    private static final ThreadLocal<ScriptCache> ScriptCacheLocal = new ThreadLocal<ScriptCache>();

    private RecordSetViewManager recordSetViewManager = null;
    private Context cx = null;
    private Scriptable scope = null;

    private ScriptCache cache = null;
    private String scriptCode = null;
    private Log log;
    /**
     * Set when a run fails; it makes the next deleteMe keep scriptCode and cache, and that
     * deleteMe then clears the flag.
     */
    private boolean isScriptError = false;

    public FormulaCalculater(RecordSetViewManager recordSetViewManager, Log log) {
        cx = null;
        scope = null;
        this.recordSetViewManager = recordSetViewManager;
        this.log = log;
        // ready fills cx and scope from this thread's cache; its false result on failure is not
        // checked here.
        ready();
    }

    public void deleteMe() {
        cx = null;
        scope = null;
        recordSetViewManager = null;
        // Detaches this calculator from the thread's shared host object, so scripts run later on
        // this thread no longer reach it.
        if (cache != null) {
            cache.setFormulaCalculater(null);
        }
        // After a script error, only the flag is cleared; the cache and the last source are kept.
        if(isScriptError){
            isScriptError = false;
            return;
        }else{
            scriptCode = null;
            cache = null;
        }
    }

    private boolean ready() {
        try {
            // Reuses this thread's cache when present; otherwise it enters a new context under the
            // global lock and builds a cache on it.
            cache = ScriptCacheLocal.get();
            if (cache == null) {
                Context context=null;
                synchronized (WorldMonitor) {
                    context = Context.enter();
                }
                cache = ScriptCache.newInstance(context);
            }
            ScriptCacheLocal.set(cache);
            // The host object now refers to this calculator, replacing whichever calculator on
            // this thread used it before.
            cache.setFormulaCalculater(this);

            cx = cache.context;
            scope = cache.scriptable;
        } catch (Exception e) {
            e.printStackTrace();
            if (log != null) {
                log.error(LogObject.Error_Engine_ScriptEngineInitError.getId(),e);
            }
            return false;
        }
        return true;
    }

    private Script obtainScript(String strScript) {
        Script script = null;
        scriptCode = strScript;
        script = cache.getScript(strScript);
        if (script == null) {
            // Compiles only on a cache miss. A compile error throws out of here and is caught by
            // the getCompileScript callers, which log it and return null.
            script = cx.compileString(strScript, "<cmd>", 1, null);
            if (script != null) {
                cache.putScript(strScript, script);
            }
        }
        return script;
    }

    public Script getCompileScript(FormFieldFormula field) {
        // Only JavaScript formulas compile; any other script type returns null, which run turns
        // into an empty string.
        if (field.getScriptType() == ScriptType.JavaScript) {
            // Wrapping lets a body use return, and the value of the trailing formula() call
            // becomes the script's result, e.g. a body "return 1;" yields 1.
            String scriptString = "function formula() {\r\n" + field.getScript() + "\r\n}\r\n" + "formula();";
            Script script = null;
            try {
                script = obtainScript(scriptString);
            } catch (Exception e) {
                if (log != null) {
                    log.error(LogObject.Error_Engine_FieldFormulaComileError.getId(),field.getName(), e);
                }
            }
            return script;
        }
        return null;
    }

    // Formula Field with function list
    public Script getCompileScript(FormFieldFormula field, ArrayList<FormGlobalFunction> functionList) {
        if (field.getScriptType() == ScriptType.JavaScript) {
            String scriptString = "";
            if (functionList != null) {
                int funcCount = functionList.size();
                for (int fIndex = 0; fIndex < funcCount; fIndex++) {
                    FormGlobalFunction function = functionList.get(fIndex);
                    // Function sources are concatenated in list order with no separator between
                    // them.
                    scriptString += function.getScriptString();
                }
            }
            scriptString += "function formula() {\r\n" + field.getScript() + "\r\n}\r\n" + "formula();";

            Script script = null;
            try {
                script = obtainScript(scriptString);
            } catch (Exception e) {
                if (log != null) {
                    log.error(LogObject.Error_Engine_FieldFormulaComileError.getId(),field.getName(), e);
                }
            }
            return script;
        }
        return null;
    }

    public String run(Script script, String fieldName) {
        if (script != null) {
            try {
                // Runs in the thread's shared scope, so globals left by one script stay visible to
                // later scripts on the same thread.
                Object result = script.exec(cx, scope);

                if (result == null) {
                    if (log != null) {
                        String message = String.format("The result of the formula field null. FieldName : %s", fieldName);
                        log.debug(message);
                    }
                    return "";
                }
                // An undefined result is shown as an empty string rather than the text
                // "undefined".
                if (Context.getUndefinedValue().equals(result)) {
                    return "";
                }
                return Context.toString(result);
            } catch (Throwable e) {
                if (log != null) {
                    String message = LogStringTable.getInstance().getValue(LogObject.Error_Engine_FieldFormulaExecError, new Object[]{fieldName});
                    log.warning(message, e);
                }

                // rebuild the script cache and retry once
                isScriptError = true;
                // Drops this thread's cache and builds a new context, scope and host object;
                // compiled scripts in the static table survive this.
                ScriptCacheLocal.remove();
                ready();
                if(script != null){
                    // Finds the failed script's source in the shared table; obtainScript then gets
                    // that same compiled Script from the table, so the retry reruns it in the
                    // fresh scope.
                    scriptCode = cache.findStringScript(script);
                    if(scriptCode != null){
                        script = obtainScript(scriptCode);
                        // The retry happens once only; a second failure is logged as an error and
                        // yields an empty string.
                        return reTryRun(script, fieldName);
                    }
                }
                return "";
            }
        }
        return "";
    }

    /**
     * Same result rules as run, but it catches only Exception and never retries.
     */
    public String reTryRun(Script script, String fieldName){
        if(script != null){
        	try{
        		Object result = script.exec(cx, scope);
        		if (result == null) {
        			if (log != null) {
        				String message = String.format("The result of the reTry formula field null. FieldName : %s", fieldName);
        				log.debug(message);
        			}
        			return "";
        		}
        		if (Context.getUndefinedValue().equals(result)) {
        			return "";
        		}
        		return Context.toString(result);
        	}catch(Exception e){
	       		if (log != null) {
	       	       String message = LogStringTable.getInstance().getValue(LogObject.Error_Engine_FieldFormulaExecError, new Object[] { fieldName });
	       	       log.error(message+"::::::ReTry",e);
	       	   }
	       	   return "";
        	}
        }
        return "";
    }

    public String runFunction(String funcScript) {
        Script script = getCompileScript(funcScript);
        // The script source doubles as the field name in log messages.
        return run(script, funcScript);
    }

    public Script getCompileScript(String funcScript) {
        Script script = null;
        try {
            script = obtainScript(funcScript);
        } catch (Exception e) {
            if (log != null) {
                log.error(LogObject.Error_Engine_FieldFormulaComileError.getId(),"function", e);
            }
        }
        return script;
    }

    // Function Formual
    public String runFunction(ArrayList<FormGlobalFunction> functionList, String callFunc) {
        Script script = getCompileScript(functionList, callFunc);
        return run(script, callFunc);
    }

    // Function Formual compiler
    public Script getCompileScript(ArrayList<FormGlobalFunction> functionList, String callFunc) {
        String scriptString = "";
        if (functionList != null) {
            int funcCount = functionList.size();
            for (int fIndex = 0; fIndex < funcCount; fIndex++) {
                FormGlobalFunction function = functionList.get(fIndex);
                scriptString += function.getScriptString();
            }
        }
        // The call expression goes after the function sources, e.g. "sum(1,2)" becomes the
        // functions followed by "sum(1,2);", and its value is the result.
        scriptString += callFunc;
        scriptString += ";";

        Script script = null;

        try {
            script = obtainScript(scriptString);
        } catch (Exception e) {
            if (log != null) {
                log.error(LogObject.Error_Engine_FieldFormulaComileError.getId(),"function", e);
            }
        }
        return script;
    }

    public RecordSetViewManager getRecordSetViewManager() {
        return recordSetViewManager;
    }

    public double getSummaryValue(SummaryFunctionType function, int summaryRange, String summaryFieldIndicator, int distinctType, String distinctFieldIndicator, String summaryCondtion) {
        FormSummary summary = createSummary(function, summaryRange, summaryFieldIndicator, distinctType, distinctFieldIndicator, summaryCondtion);
        // A blank condition parses to null, and that null is passed on to the manager as it is.
        FormulaCondition condition = ConditionParser.parse(summaryCondtion, recordSetViewManager);

        // The manager returns the summary as a string, and Double.parseDouble throws on an empty
        // or non-numeric result.
        return Double.parseDouble(recordSetViewManager.calculateSummaryValue(summary, condition));
    }

    private FormSummary createSummary(SummaryFunctionType function, int summaryRange, String summaryFieldIndicator, int distinctType, String distinctFieldIndicator, String summaryCondtion) {
        FormSummary summary = new FormSummary();

        setSummaryRange(summary, summaryRange);
        recordSetViewManager.setReferenceFieldForFormula(summary.getSummaryField(), summaryFieldIndicator);

        summary.setFunction(function);
        setDistinctMethod(summary, distinctType);
        // The distinct field is resolved even when the distinct method is None.
        recordSetViewManager.setReferenceFieldForFormula(summary.getDistinctField(), distinctFieldIndicator);

        return summary;
    }

    private void setSummaryRange(FormSummary summary, int summaryRange) {
        // Range 0 means the whole report, with group level -1. A range n above 0 means group level
        // n-1, e.g. 2 gives level 1. A negative range sets neither type nor level.
        if (summaryRange == 0) {
            summary.setType(FormSummaryType.Report);
            summary.setGroupLevel(-1);
        } else if (summaryRange > 0) {
            summary.setType(FormSummaryType.Group);
            summary.setGroupLevel(summaryRange - 1);
        }
    }

    private void setDistinctMethod(FormSummary summary, int distinctType) {
        // Any value other than 0, 1 or 2 leaves the summary's distinct method unset.
        switch (distinctType) {
            case 0: // None
                summary.setDistinctMethod(SummaryDistinctMethod.None);
                break;
            case 1: // Compare All
                summary.setDistinctMethod(SummaryDistinctMethod.ComparePreviousAllData);
                break;
            case 2: // Compare previous one
                summary.setDistinctMethod(SummaryDistinctMethod.ComparePreviousOneData);
                break;
        }
    }

    /**
     * Builds a stand-alone field reference from an indicator string, using the same lookup that
     * conditions and summaries use.
     */
    public FormReferenceField createReferenceField(String fieldIndicator) {
        FormReferenceField fieldRef = new FormReferenceField();
        recordSetViewManager.setReferenceFieldForFormula(fieldRef, fieldIndicator);
        return fieldRef;
    }
}
