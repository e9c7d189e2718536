package com.welnonor.clipreport.export.util.data;

import com.welnonor.jsEngine.javascript.Context;

/**
 * Evaluates report formula scripts in a script scope that holds one "rexpert" object, whose
 * field() calls read the page values stored on this instance.
 */
public class FormulaCalculater 
{
	private com.welnonor.jsEngine.javascript.Context cx = null;
	private com.welnonor.jsEngine.javascript.Scriptable scope = null;
	
	String pageIndex;
	String pageCount;
	String totalPageIndex;
	String totalPageCount;
	
	public void deleteMe()
	{
		if(cx != null)
		{
			Context.exit();
			cx = null;
		}
	}
	public FormulaCalculater()
	{
		ready();
	}
	
	private boolean ready()
	{
		try 
		{
			cx = com.welnonor.jsEngine.javascript.Context.enter();
			scope = cx.initStandardObjects();
			// The class must be defined in the scope before newObject can create an instance under
			// the name "rexpert".
			com.welnonor.jsEngine.javascript.ScriptableObject.defineClass(scope, RexpertObject.class); 
			RexpertObject myTarget = (RexpertObject)cx.newObject(scope, "rexpert", null);
			// This back-reference lets script calls such as rexpert.field(...) read this
			// instance's page fields.
			myTarget.setFormulaCalculater(this);
			scope.put("rexpert", scope,myTarget);	
			
		} catch(Exception e)
		{
			return false;
		}
		return true;
	}

	/**
	 * Returns null when compilation fails, and run() turns a null script into an empty result.
	 */
	public com.welnonor.jsEngine.javascript.Script getCompileScript(String scriptString)
	{
		com.welnonor.jsEngine.javascript.Script script = null;
		try 
		{
			script = cx.compileString(scriptString, "<cmd>", 1, null);
		}
		catch(Exception e)
		{
			
		}
		
		return script;
	}
	public String run(com.welnonor.jsEngine.javascript.Script script)
	{
		Object result = null;
		try
		{
			if(script != null)
			{
				result = script.exec(cx, scope);
			}
		}catch(Exception e)
		{
			return "";
		}
		
		// Both null and the script's undefined value become "", so callers never receive the text
		// "undefined".
		if(result== null || Context.getUndefinedValue().equals(result)  )
		{
			result = "";			
		}  
		
		String formulaString = "";
		try
		{
			formulaString = Context.toString(result);
		}catch(Exception e)
		{
			return "";
		}
		return formulaString;
	}
	/**
	 * 페이지 일련번호를 얻는다.
	 * @return 페이지 일련번호
	 */
	public String getPageIndex() {
		return pageIndex;
	}
	/**
	 * 페이지 일련번호 지정한다.
	 * @param pageIndex 페이지 일련번호
	 */
	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}
	/**
	 * 전체 페이지 개수를 얻는다.
	 * @return 전체 페이지 개수
	 */
	public String getPageCount() {
		return pageCount;
	}
	/**
	 * 전체 페이지 개수를 지정한다.
	 * @param pageCount 전체 페이지 개수
	 */
	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
	/**
	 * 누적 페이지 일련번호를 얻는다.
	 * @return 누적 페이지 일련번호
	 */
	public String getTotalPageIndex() {
		return totalPageIndex;
	}
	/**
	 * 누적 페이지 일련번호를 지정한다.
	 * @param totalPageIndex 누적 페이지 일련번호
	 */
	public void setTotalPageIndex(String totalPageIndex) {
		this.totalPageIndex = totalPageIndex;
	}
	/**
	 * 누적 전체 페이지 개수를 얻는다.
	 * @return 누적 전체 페이지 개수
	 */
	public String getTotalPageCount() {
		return totalPageCount;
	}
	/**
	 * 누적 전체 페이지 개수를 지정한다.
	 * @param totalPageCount 누적 전체 페이지 개수
	 */
	public void setTotalPageCount(String totalPageCount) {
		this.totalPageCount = totalPageCount;
	}
	
}
