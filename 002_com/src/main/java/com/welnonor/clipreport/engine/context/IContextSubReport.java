package com.welnonor.clipreport.engine.context;

/**
 * Subreport contexts implement this single no-argument callback, changePage.
 */
public interface IContextSubReport {
	void changePage();
	
}
