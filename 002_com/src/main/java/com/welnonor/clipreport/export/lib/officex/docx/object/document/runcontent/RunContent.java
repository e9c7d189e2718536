/*
 * Base type for any item placed inside a run; each subclass names its own kind by returning a
 * constant from getContentType.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent;

public abstract class RunContent {
	public abstract RunContentType getContentType(); 
}
