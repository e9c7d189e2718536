/*
 * Lets formulas run by the JavaScript engine read page numbers through the script object named
 * "rexpert". field matches a system key without regard to case and returns the page text held by
 * the linked FormulaCalculater, and fieldbyint turns that text into a number. setFormulaCalculater
 * must be called before a script calls either function, because both read from that object.
 */
package com.welnonor.clipreport.export.util.data;

public class RexpertObject extends com.welnonor.jsEngine.javascript.ScriptableObject{
	private static final long serialVersionUID = 28651644L;
	private FormulaCalculater formulaCalculater;

	@com.welnonor.jsEngine.javascript.annotations.JSConstructor
	public RexpertObject() 
	{
	}
	
	public String getClassName() 
	{
		return "rexpert";
	}
	
	/**
	 * The key is lowercased first, so "System.PageNofM" and "system.pagenofm" match the same
	 * branch; any unknown key gives "". The NofM keys join index and count, for example "3/10".
	 */
	@com.welnonor.jsEngine.javascript.annotations.JSFunction
	public String field(String field)
	{		
		field = field.toLowerCase();
		
		if(field.equals("system.pagecount"))
		{
			return formulaCalculater.getPageCount();
		}
		if(field.equals("system.pagenofm"))
		{
			return formulaCalculater.getPageIndex() +"/" + formulaCalculater.getPageCount();
		}
		if(field.equals("system.pagenumber"))
		{
			return formulaCalculater.getPageIndex();
		}		
		if(field.equals("system.totalpagecount"))
		{			
			return formulaCalculater.getTotalPageCount();
		}		
		if(field.equals("system.totalpagenofm"))
		{			
			return formulaCalculater.getTotalPageIndex() + "/" + formulaCalculater.getTotalPageCount();
		}
		if(field.equals("system.totalpagenumber"))
		{
			return formulaCalculater.getTotalPageIndex();
		}		
		return "";
	}
	
	@com.welnonor.jsEngine.javascript.annotations.JSFunction
	public double fieldbyint(String field)
	{
		// field never returns null for an unknown key, but it can pass on a null page value that
		// FormulaCalculater never set.
		String value = field(field);
		value.trim();
		double intValue = 0;
		// An empty value gives 0, and text that Double.parseDouble rejects also gives 0, so a
		// script cannot tell a missing page value from a real zero.
		if(value.length() == 0)
		{
			intValue = 0;
		}
		else
		{
			try
			{				
				intValue = Double.parseDouble(value);				
			}
			catch(Exception e)
			{				
				intValue = 0;
			}
		}
		return intValue;
	}
	public void setFormulaCalculater(FormulaCalculater formulaCalculater) 
	{
		this.formulaCalculater = formulaCalculater;
	}
}
