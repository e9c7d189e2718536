package com.welnonor.clipreport.engine.context;

/**
 * Subreport contexts implement these no-argument callbacks, changePage and changeColumn.
 */
public interface IContextSubReport {
	void changePage();
	void changeColumn();
	
}
